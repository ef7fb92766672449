/*
 * A readable function from an input to a value, convertible to a reader sink.
 */
package ui.binding

interface Binding<T, V> : Readable<V>, (T) -> V {
    fun get(input: T): V

    fun asReader(): Reader<T, V>

    interface Reader<T, V> : Sink<V>, (T) -> V
}
