/*
 * Pillar turns one driving-score category, identified by its type string, into text and resource
 * ids for display: names, counts, unit labels, icons, analytics keys and help-screen routes. The
 * type picks the name resource through tripDetailPillarNameText, and the event type picks how the
 * score is formatted (getSanitizedCount) and which unit string follows it (sentenceSuffix). The
 * label methods combine those with Context.getString. All lookups compare against the string
 * constants in the companion object. The companion also offers instance-free lookups by type
 * string. The var fields are read again on every call, so changing them changes all later output.
 */
package com.oblazo.zenefleet.model

import android.content.Context

import androidx.annotation.Keep

import com.oblazo.zenefleet.R

import app.AppSession

import app.util.TextFormatUtils

import java.util.Locale

import com.google.gson.annotations.SerializedName

@Keep
data class Pillar(
    var type: String? = null,
    @SerializedName("score") var score: Double? = null,
    var eventType: String? = null,
    @SerializedName("extras") var extras: Any? = null,
    var isHardware: Boolean = false
) {

    /**
     * @return number of events, duration or percentage as String
     */
    fun getSanitizedCount(mContext: Context): String {
        // The score is truncated toward zero, null becomes 0 and negatives are clamped to 0; for
        // example 3.9 gives 3, and -2.5 gives -2 and then 0.
        val count = (score?.toInt() ?: 0).coerceAtLeast(0)
        when (eventType) {
            EVENT_TYPE_EVENTS -> return count.toString()
            EVENT_TYPE_DURATION -> {
                return if (type == Pillar.SW_FATIGUE) {
                    // Only the software fatigue pillar formats its duration as elapsed time; the
                    // truncated, clamped count is passed as a Long to the formatter.
                    TextFormatUtils.formatElapsedHhMm(mContext, count.toLong()).toString()
                } else {
                    count.toString()
                }
            }
            // Percentages use the raw score rather than the clamped count, so they keep one
            // decimal and are not clamped. The default locale sets the separator: 12.34 gives
            // "12.3", or "12,3" in a comma-decimal locale. A null score gives "0.0".
            EVENT_TYPE_PERCENTAGE -> return "%.1f".format(Locale.getDefault(), score ?: 0.0)
            EVENT_TYPE_SCORE -> return count.toString()
        }
        // A null or unrecognised event type falls back to the clamped integer count.
        return count.toString()
    }

    /**
     * @return pillar name in current locale
     */
    fun getLocalizedName(context: Context): String? = getLocalizedName(context, type)

    /**
     * @return trip detail name of the pillar, null if type or score is missing
     */
    fun getScoreLabel(mContext: Context): String? {
        type ?: return null
        score ?: return null
        // A type with no entry in tripDetailPillarNameText also yields null; the score is checked
        // but not otherwise used here.
        val stringSingular = tripDetailPillarNameText ?: return null
        return mContext.getString(stringSingular)
    }

    /**
     * @return pillar name with its event or score label, null if type, score
     * or the pillar name is missing
     */
    fun getEventsLabel(mContext: Context): String? {
        type ?: return null
        score ?: return null
        val stringSingular = tripDetailPillarNameText ?: return null
        // For non-score event types the word is singular only when the truncated score is exactly
        // 1. For example, 1.7 gives 1 and is singular, while 0.4 gives 0 and is plural. Null
        // cannot reach this branch because it was rejected above.
        val countText = when (eventType) {
            EVENT_TYPE_SCORE -> mContext.getString(R.string.hw_event_type_score)
            else -> {
                val formattedScore = score?.toInt() ?: 0
                mContext.getString(
                    when (formattedScore) {
                        1 -> R.string.hw_event_type_event
                        else -> R.string.hw_event_type_event_plural
                    }
                )
            }
        }
        return when (eventType) {
            // The score form ends with a colon and space so that a value can be appended after it.
            EVENT_TYPE_SCORE -> "%s %s: ".format(mContext.getString(stringSingular), countText)
            else -> "%s %s".format(mContext.getString(stringSingular), countText)
        }
    }

    /**
     * @return formatted string with count and pillar name for the trip view,
     * null if event type, type or the pillar name is missing
     */
    fun getEventLabelValueForTripView(mContext: Context): String? {
        // Unlike the other label methods this one does not require a score, because
        // getSanitizedCount treats a null score as 0.
        eventType ?: return null
        type ?: return null
        val stringSingular = tripDetailPillarNameText ?: return null
        val pillarName = mContext.getString(stringSingular)
        val sanitizedCount = getSanitizedCount(mContext)
        // Branch order matters: the fatigue and speeding types are matched before any event type,
        // so they never get a unit suffix. For example, speeding with a percentage score of 12.34
        // gives "12.3% " followed by the pillar name.
        return when {
            type == SW_FATIGUE -> "%s %s".format(sanitizedCount, pillarName)
            type == SW_SPEEDING -> "%s%% %s".format(sanitizedCount, pillarName)
            // Percentage pillars other than speeding put the unit string directly after the number
            // with no space, then the name.
            eventType == EVENT_TYPE_PERCENTAGE ->
                "%s%s %s".format(sanitizedCount, sentenceSuffix?.let { mContext.getString(it) }, pillarName)
            // Score pillars show no number at all, only the name and the score word, ending in a
            // colon like getEventsLabel.
            eventType == EVENT_TYPE_SCORE ->
                "%s %s: ".format(pillarName, mContext.getString(R.string.hw_event_type_score))
            else -> "%s %s %s".format(sanitizedCount, pillarName, sentenceSuffix?.let { mContext.getString(it) })
        }
    }

    /**
     * Unit label for the event type, singular when the score is 1 or missing,
     * null for other event types.
     */
    val sentenceSuffix: Int?
        get() = when (eventType) {
                // Null scores count as singular here, unlike getEventsLabel, which never sees a
                // null score. For example, 1.9 truncates to 1 and is singular, while 0.5 truncates
                // to 0 and is plural.
                EVENT_TYPE_EVENTS -> {
                    val formattedScore = score?.toInt()
                    when (formattedScore) {
                        null, 1 -> R.string.hw_event_type_event
                        else -> R.string.hw_event_type_event_plural
                    }
                }
                // The same singular and plural rule applies to percentages, based on the truncated
                // score, not the one-decimal value shown.
                EVENT_TYPE_PERCENTAGE -> {
                    val formattedScore = score?.toInt()
                    when (formattedScore) {
                        null, 1 -> R.string.hw_event_type_percentage
                        else -> R.string.hw_event_type_percentage_plural
                    }
                }
                // Durations follow the same rule; the result is null for the score event type and
                // for unknown event types.
                EVENT_TYPE_DURATION -> {
                    val formattedScore = score?.toInt()
                    when (formattedScore) {
                        null, 1 -> R.string.hw_event_type_duration
                        else -> R.string.hw_event_type_duration_plural
                    }
                }
                else -> null
            }

    /**
     * Name of the pillar as shown in trip details.
     */
    val tripDetailPillarNameText: Int?
        get() = when (type) {
                // Types without an entry, including OVERVIEW, HW_HOME and HW_TRIPS, give null,
                // which makes every label method return null. Software fatigue and speeding map to
                // folded-description strings rather than the names used by getLocalizedName.
                SW_RISK -> R.string.risk
                SW_DISTRACTION -> R.string.distraction
                SW_FATIGUE -> R.string.trip_details_fatigue_folded_description
                SW_ECO -> R.string.eco
                SW_SPEEDING -> R.string.trip_details_speed_folded_description
                SW_ACCELERATION -> R.string.eco_harsh_acceleration_title
                SW_BRAKING -> R.string.eco_harsh_braking_title
                HW_FATIGUE -> R.string.hw_fatigue
                HW_ECO -> R.string.hw_eco
                HW_SPEED -> R.string.hw_speeding
                HW_EXCESSIVE_SPEED -> R.string.hw_excessive_speed
                HW_FOOD_AND_DRINK -> R.string.hw_food_and_drink
                HW_DISTRACTION -> R.string.hw_distraction
                HW_CELL_PHONE_USE -> R.string.hw_cell_phone_use
                HW_SMOKING -> R.string.hw_smoking
                HW_BRAKING -> R.string.hw_braking
                HW_ACCELERATION -> R.string.hw_acceleration
                HW_CORNERING -> R.string.hw_cornering
                HW_SEATBELT -> R.string.hw_seatbelt
                HW_COLLISION -> R.string.hw_collision
                HW_CLOSE_FOLLOWING -> R.string.hw_close_following
                HW_BACKING_AT_START -> R.string.hw_backing_at_start
                HW_LANE_DEPARTURE -> R.string.hw_lane_departure
                HW_IDLE -> R.string.hw_idle
                HW_ADAS -> R.string.hw_adas
                else -> null
            }

    /**
     * This delegates to the companion getIcon so that instance and type-string lookups always
     * agree.
     */
    val icon: Int?
        get() = getIcon(type)

    /**
     * Only braking and acceleration, software or hardware, get trip-details drawables here; every
     * other type uses the same drawable as icon.
     */
    val tripDetailsExtraIcon: Int?
        get() = when (type) {
                SW_BRAKING,
                HW_BRAKING -> R.drawable.ic_harsh_braking
                SW_ACCELERATION,
                HW_ACCELERATION -> R.drawable.ic_harsh_acceleration
                else -> icon
            }

    /**
     * Overview and the software pillars map to fixed names; every other type, including all
     * hardware types, passes through as its raw type string, and a null type stays null.
     */
    val analyticsKey: String?
        get() = when (type) {
            OVERVIEW -> "Overview"
            SW_RISK -> "Risk"
            SW_DISTRACTION -> "Distraction"
            SW_FATIGUE -> "Fatigue"
            SW_ECO -> "Eco"
            SW_SPEEDING -> "Speeding"
            else -> type
        }

    /**
     * This returns the same resource regardless of type or score.
     */
    val appendedScoreTitle: Int?
        get() = R.string.weekly_score

    companion object {
        /**
         * PAGE and PILLAR are the only values getHelpScreenUrlType returns.
         */
        const val PAGE = "page"
        const val PILLAR = "pillar"

        // software pillars
        const val SW_SPEEDING = "sw_speeding"
        const val SW_ECO = "sw_eco"
        const val SW_DISTRACTION = "sw_distraction"
        const val SW_BRAKING = "sw_braking"
        const val SW_ACCELERATION = "sw_acceleration"
        const val SW_FATIGUE = "sw_fatigue"
        const val SW_RISK = "sw_risk"

        // hardware pillars
        const val HW_HOME = "hw_home"
        /**
         * OVERVIEW lacks the hw_ prefix, so getHelpScreen handles it in its own branch rather than
         * the prefix rule.
         */
        const val OVERVIEW = "overview"
        const val HW_TRIPS = "hw_trips"
        const val HW_FATIGUE = "hw_fatigue"
        const val HW_SPEED = "hw_speed"
        const val HW_EXCESSIVE_SPEED = "hw_excessive_speed"
        const val HW_CORNERING = "hw_cornering"
        const val HW_FOOD_AND_DRINK = "hw_food_and_drink"
        const val HW_ADAS = "hw_adas"
        const val HW_LANE_DEPARTURE = "hw_lane_departure"
        const val HW_DISTRACTION = "hw_distraction"
        const val HW_CELL_PHONE_USE = "hw_cell_phone_use"
        const val HW_SMOKING = "hw_smoking"
        const val HW_BRAKING = "hw_braking"
        const val HW_ACCELERATION = "hw_acceleration"
        const val HW_COLLISION = "hw_collision"
        const val HW_CLOSE_FOLLOWING = "hw_close_following"
        const val HW_SEATBELT = "hw_seatbelt"
        const val HW_BACKING_AT_START = "hw_backing_at_start"
        const val HW_IDLE = "hw_idle"
        const val HW_ECO = "hw_eco"

        /**
         * These values are compared against eventType to choose count formatting, unit suffix and
         * label layout.
         */
        const val EVENT_TYPE_DURATION = "duration"
        const val EVENT_TYPE_PERCENTAGE = "percentage"
        const val EVENT_TYPE_EVENTS = "events"
        const val EVENT_TYPE_SCORE = "score"

        /**
         * Several hardware types reuse the software drawables; collision, lane departure and ADAS
         * share the risk icon. OVERVIEW and unknown types give null.
         */
        fun getIcon(pillarId: String?): Int? = when (pillarId) {
            OVERVIEW -> null
            SW_RISK -> R.drawable.ic_pillar_risk
            SW_DISTRACTION, HW_DISTRACTION -> R.drawable.ic_pillar_distraction
            SW_FATIGUE, HW_FATIGUE -> R.drawable.ic_pillar_fatigue
            SW_ECO -> R.drawable.ic_pillar_eco
            SW_SPEEDING, HW_SPEED -> R.drawable.ic_pillar_speed
            SW_BRAKING, HW_BRAKING -> R.drawable.ic_hw_pillar_harsh_braking_2
            SW_ACCELERATION, HW_ACCELERATION -> R.drawable.ic_hw_pillar_hash_acceleration_2
            HW_FOOD_AND_DRINK -> R.drawable.ic_food_and_drink
            HW_SMOKING -> R.drawable.ic_smoking
            HW_CELL_PHONE_USE -> R.drawable.ic_cell_phone_use
            HW_COLLISION -> R.drawable.ic_pillar_risk
            HW_CLOSE_FOLLOWING -> R.drawable.ic_close_following
            HW_SEATBELT -> R.drawable.ic_hw_pillar_seatbelt_2
            HW_BACKING_AT_START -> R.drawable.ic_backing_at_start
            HW_LANE_DEPARTURE -> R.drawable.ic_pillar_risk
            HW_IDLE -> R.drawable.ic_hw_pillar_idling
            HW_ADAS -> R.drawable.ic_pillar_risk
            HW_ECO -> R.drawable.ic_pillar_eco
            HW_CORNERING -> R.drawable.ic_hw_pillar_harsh_cornering_2
            HW_EXCESSIVE_SPEED -> R.drawable.ic_hw_pillar_excessive_speeding
            else -> null
        }

        /**
         * This differs from tripDetailPillarNameText: it covers OVERVIEW, and it uses plain names
         * for software fatigue, speeding, acceleration and braking.
         */
        fun getLocalizedName(context: Context, pillar: String?): String? {
            return when (pillar) {
                SW_RISK -> context.getString(R.string.risk)
                SW_DISTRACTION -> context.getString(R.string.distraction)
                SW_FATIGUE -> context.getString(R.string.fatigue)
                SW_ECO -> context.getString(R.string.eco)
                SW_SPEEDING -> context.getString(R.string.speeding)
                SW_ACCELERATION -> context.getString(R.string.hw_acceleration)
                SW_BRAKING -> context.getString(R.string.hw_braking)
                HW_BRAKING -> context.getString(R.string.hw_braking)
                HW_SEATBELT -> context.getString(R.string.hw_seatbelt)
                HW_FOOD_AND_DRINK -> context.getString(R.string.hw_food_and_drink)
                HW_ECO -> context.getString(R.string.hw_eco)
                HW_CORNERING -> context.getString(R.string.hw_cornering)
                HW_FATIGUE -> context.getString(R.string.hw_fatigue)
                HW_SPEED -> context.getString(R.string.hw_speeding)
                HW_SMOKING -> context.getString(R.string.hw_smoking)
                HW_BACKING_AT_START -> context.getString(R.string.hw_backing_at_start)
                HW_COLLISION -> context.getString(R.string.hw_collision)
                HW_CLOSE_FOLLOWING -> context.getString(R.string.hw_close_following)
                HW_ACCELERATION -> context.getString(R.string.hw_acceleration)
                HW_DISTRACTION -> context.getString(R.string.hw_distraction)
                HW_CELL_PHONE_USE -> context.getString(R.string.hw_cell_phone_use)
                HW_EXCESSIVE_SPEED -> context.getString(R.string.hw_excessive_speed)
                HW_LANE_DEPARTURE -> context.getString(R.string.hw_lane_departure)
                HW_IDLE -> context.getString(R.string.hw_idle)
                HW_ADAS -> context.getString(R.string.hw_adas)
                OVERVIEW -> context.getString(R.string.overview)
                else -> null
            }
        }

        fun getHelpScreenUrlType(helpScreen: String?): String {
            // Only the hardware home and trips screens count as pages; any other value, including
            // null, is treated as a pillar.
            return if (helpScreen == HW_HOME || helpScreen == HW_TRIPS) {
                PAGE
            } else {
                PILLAR
            }
        }

        fun getHelpScreen(type: String): String? {
            return when (type) {
                SW_RISK -> "RiskHelpScreen"
                SW_DISTRACTION -> "DistractionHelpScreen"
                SW_FATIGUE -> "FatigueHelpScreen"
                SW_ECO -> "EcoHelpScreen"
                SW_SPEEDING -> "SpeedingHelpScreen"
                SW_ACCELERATION -> "AccelerationHelpScreen"
                SW_BRAKING -> "BrakingHelpScreen"
                OVERVIEW -> {
                    // The overview route is chosen from the app type read at call time; in
                    // hardware mode it becomes "HardwareHelpScreen/hw_home".
                    if (AppSession.getAppType() == AppSession.AppType.HARDWARE) {
                        "HardwareHelpScreen/$HW_HOME"
                    } else {
                        "OverviewHelpScreen"
                    }
                }
                else -> {
                    val HW_PREFIX = "hw_"
                    // Any other hw_-prefixed type, including HW_TRIPS, routes to the hardware help
                    // path with the type appended. For example, "hw_idle" gives
                    // "HardwareHelpScreen/hw_idle". Unprefixed unknown types give null.
                    if (type.startsWith(HW_PREFIX)) {
                        "HardwareHelpScreen/$type"
                    } else {
                        null
                    }
                }
            }
        }
    }
}
