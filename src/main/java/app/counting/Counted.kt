/*
 * Declares one contract for types that report an integer count.
 */
package app.counting

interface Counted {
    fun count(): Int
}
