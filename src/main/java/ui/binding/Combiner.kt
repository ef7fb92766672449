/*
 * A readable two-argument function producing a value, convertible to a combined sink.
 */
package ui.binding

interface Combiner<D, E, V> : Readable<V>, (D, E) -> V {
    fun combine(d: D, e: E): V

    fun asCombined(): Combined<D, E, V>

    interface Combined<D, E, V> : Sink<V>, (D, E) -> V
}
