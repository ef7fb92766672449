/*
 * Checks whether every Serializable value in an Intent's extras can be read and its class found by
 * name, and reports false at the first failure.
 */
package app.util

import android.content.Intent

class IntentExtrasHelper {
    companion object {

        private val logger: String = AppLog.tagFor(IntentExtrasHelper::class.java)

        /**
         * Returns false if any serializable extra fails to load or its class cannot be resolved.
         */
        fun extrasClassesResolvable(intent: Intent?): Boolean {
            // A null intent, or one with no extras, counts as resolvable.
            val extras = intent?.extras ?: return true
            val keys = try {
                extras.keySet()
            } catch (e: Exception) {
                return false
            }
            for (key in keys) {
                try {
                    val value = extras.getSerializable(key)
                    if (value != null) {
                        val cls = value.javaClass.name
                        // Looks up the value's runtime class by name; if the class is missing, the
                        // lookup throws and the method returns false.
                        Class.forName(cls)
                    }
                } catch (e: Exception) {
                    return false
                }
            }
            return true
        }
    }
}
