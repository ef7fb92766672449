/*
 * Typed key to value store whose EmptyExtras instance returns null for every key.
 */
package app.extras

abstract class Extras {

    interface Key<T>

    internal val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    abstract operator fun <T> get(key: Key<T>): T?

    object EmptyExtras : Extras() {

        override fun <T> get(key: Key<T>): T? = null
    }
}
