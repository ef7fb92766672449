/*
 * Wraps a list of LocaleItem as a read-only Collection that passes each member on to the list and
 * adds indexed access; two instances are equal when their lists hold equal items in the same
 * order.
 */
package locale

/**
 * The user's preferred locales, most preferred first.
 */
class LocaleItems(val localeList: List<LocaleItem>) : Collection<LocaleItem> {

    operator fun get(i: Int): LocaleItem = localeList[i]

    override val size: Int
        get() = localeList.size

    override fun contains(element: LocaleItem): Boolean = localeList.contains(element)

    override fun containsAll(elements: Collection<LocaleItem>): Boolean = localeList.containsAll(elements)

    override fun isEmpty(): Boolean = localeList.isEmpty()

    override fun iterator(): Iterator<LocaleItem> = localeList.iterator()

    override fun equals(other: Any?): Boolean = other is LocaleItems && localeList == other.localeList

    override fun hashCode(): Int = localeList.hashCode()

    /**
     * Joins the items' own strings with ", ", so an empty list gives an empty string.
     */
    override fun toString(): String = localeList.joinToString()
}
