package app.util

// Replaces the first seven characters (or all, if fewer) with asterisks.
fun String.maskPrefix(): String = replaceRange(0, minOf(7, length), "*".repeat(minOf(7, length)))
