/*
 * Runs the block only when the receiver is null, and returns nothing.
 */
package app.util2

inline fun Any?.runIfNull(block: () -> Unit) {
    if (this == null) block()
}
