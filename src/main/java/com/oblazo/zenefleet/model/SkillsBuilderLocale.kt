/*
 * Wraps a map of locale keys to strings and round-trips it through JSON with Gson.
 */
package com.oblazo.zenefleet.model

import com.google.gson.Gson

data class SkillsBuilderLocale(val locales: Map<String, String>) {

    fun toJson(): String = Gson().toJson(this)

    companion object {
        fun fromJson(jsonString: String): SkillsBuilderLocale = Gson().fromJson(jsonString, SkillsBuilderLocale::class.java)
    }
}
