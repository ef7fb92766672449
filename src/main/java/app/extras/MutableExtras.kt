/*
 * Writable Extras that starts from a copy of another instance's entries, with get casting stored
 * values unchecked.
 */
package app.extras

import app.extras.Extras.Key

class MutableExtras(
    initialExtras: Extras = Extras.EmptyExtras,
) : Extras() {
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = extras[key] as T?

    operator fun <T> set(key: Key<T>, value: T?) {
        extras[key] = value
    }

    init {
        extras.putAll(initialExtras.extras)
    }
}
