package ui.binding

/**
 * A source of values of type V; Binding, Combiner, Provider and Lookup are all Readable.
 */
interface Readable<V>
