/*
 * A readable zero-argument function that supplies its value through get.
 */
package ui.binding

interface Provider<V> : Readable<V>, () -> V {
    fun get(): V
}
