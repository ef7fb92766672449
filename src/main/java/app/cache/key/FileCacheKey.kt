/*
 * Makes Coil cache keys from a file's path, suffixed with its last-modified time when
 * includeModified is set, so an edited file gets a new key.
 */
package app.cache.key

import java.io.File
import coil.key.Keyer
import coil.request.Options as LoadContext

class FileCacheKey(private val includeModified: Boolean) : Keyer<File> {

    override fun key(data: File, loadContext: LoadContext): String {
        return if (includeModified) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
    }
}
