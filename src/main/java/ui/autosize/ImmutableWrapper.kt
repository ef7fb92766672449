/*
 * Holds one value in a read-only, covariant data wrapper.
 */
package ui.autosize

internal data class ImmutableWrapper<out T>(val value: T)
