/*
 * A binding from an input to a value that is also readable.
 */
package ui.binding

interface Lookup<T, V> : Binding<T, V>, Readable<V>
