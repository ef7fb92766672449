/*
 * Supplies the log tag used by auth logging, built from the AuthPrefs class.
 */
package app.auth

import app.util.AppLog

object AuthLog {
    private val TAG = AppLog.tagFor(AuthPrefs::class.java)
    val tag: String
        get() = TAG
}
