/*
 * Holds bitmaps per key through weak references, with several entries per key kept in descending
 * priority. get returns the first entry whose bitmap is still reachable, and put adds an entry at
 * its priority slot or replaces one in that slot. trim drops collected entries and emptied keys;
 * it runs every few gets and puts, or when memory runs low.
 */
package app.cache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import java.lang.ref.WeakReference

class BitmapCache : TrimmableCache {

    private var accessCount = 0
    private val entries: LinkedHashMap<CacheKey, ArrayList<Entry>> = linkedMapOf()

    private fun maybeTrim() {
        // The post-increment compares the old value, so the eleventh call after a reset sees 10
        // and trims.
        if (accessCount++ >= TRIM_ACCESS_COUNT) {
            trim()
        }
    }

    @Synchronized
    override fun onTrimMemory(level: Int) {
        // Trims at running-low levels and above, except at the UI-hidden level.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            trim()
        }
    }

    @Synchronized
    override fun get(key: CacheKey): CacheValue? {
        val valueEntries = entries[key] ?: return null
        // Collected entries are skipped here and stay listed until trim removes them.
        val bitmap = valueEntries
            .firstNotNullOfOrNull {
                val bitmap = it.bitmapRef.get()

                if (bitmap != null) {
                    CacheValue(bitmap, it.extras)
                } else {
                    null
                }
            }

        maybeTrim()

        return bitmap
    }

    @Synchronized
    override fun put(
        key: CacheKey,
        bitmap: Bitmap,
        extras: Map<String, Any>,
        priority: Int,
    ) {
        val valueEntries = entries.getOrPut(key) { arrayListOf() }

        val identityHash = System.identityHashCode(bitmap)
        val entry = Entry(identityHash, WeakReference(bitmap), extras, priority)

        // Entries stay sorted by descending priority.
        var inserted = false
        for (i in valueEntries.indices) {
            val existingEntry = valueEntries[i]

            // A new entry goes before the first entry of equal or lower priority, so [5, 3, 1]
            // plus a new 3 gives [5, new 3, 3, 1].
            if (priority < existingEntry.priority) {
                continue
            }

            // The identity hash is a cheap first check before the referents are compared, so the
            // same bitmap in that slot is replaced, not duplicated.
            if (existingEntry.identityHash == identityHash &&
                existingEntry.bitmapRef.get() == bitmap
            ) {
                valueEntries[i] = entry
            } else {
                valueEntries.add(i, entry)
            }

            inserted = true
            break
        }

        if (!inserted) {
            valueEntries.add(entry)
        }

        maybeTrim()
    }

    fun trim() {
        accessCount = 0

        val keyIterator = entries.iterator()
        while (keyIterator.hasNext()) {
            val valueEntries = keyIterator.next().value

            // A lone entry stays only while its bitmap is alive, and an empty list is removed too.
            if (valueEntries.size <= 1) {
                val bitmap = valueEntries.firstOrNull()?.bitmapRef?.get()

                if (bitmap == null) {
                    keyIterator.remove()
                }

                continue
            }

            var removed = 0
            // For example, with [a, gone, gone, b], index 2 rechecks i = 1 after the first
            // removal, and index 3 then reads b at i = 1.
            for (index in valueEntries.indices) {
                // Shift back by the number of entries already removed.
                val i = index - removed

                if (valueEntries[i].bitmapRef.get() == null) {
                    valueEntries.removeAt(i)

                    removed++
                }
            }

            if (valueEntries.isEmpty()) {
                keyIterator.remove()
            }
        }
    }

    companion object {
        private const val TRIM_ACCESS_COUNT = 10
    }

    private class Entry(
        val identityHash: Int,
        val bitmapRef: WeakReference<Bitmap>,
        val extras: Map<String, Any>,
        val priority: Int,
    )
}
