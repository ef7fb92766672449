package app.util

/**
 * Kotlin entry to AppLog.tagFor: the log tag for [cls].
 */
fun tagFor(cls: Class<*>): String = AppLog.tagFor(cls)
