package app.util

// Replaces the first seven characters with asterisks.
fun String.maskPrefix(): String = replaceRange(0, 7, "*".repeat(7))
