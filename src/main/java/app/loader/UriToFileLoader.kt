/*
 * Converts local file URIs or scheme-less paths into File objects. It returns null for URIs that
 * ConfigUtil reports as remote and for any other scheme.
 */
package app.loader

import android.net.Uri
import app.request.LoadContext
import java.io.File
import app.loader.util.ConfigUtil

class UriToFileLoader : ModelLoader<Uri, File?> {
    private fun isFileUri(uri: Uri): Boolean {
        return when {
            ConfigUtil.isRemoteUri(uri) -> false
            // A local path qualifies only if it contains a slash and ConfigUtil finds a last path
            // segment.
            uri.scheme == null || uri.scheme == "file" -> {
                (uri.path.orEmpty()).contains('/') && ConfigUtil.getLastPathSegment(uri) != null
            }
            else -> {
                return false
            }
        }
    }

    override fun load(
        uri: Uri,
        loadContext: LoadContext
    ): File? {
        if (!isFileUri(uri)) {
            return null
        }

        return when {
            // A file scheme uses only the path, while a scheme-less URI uses its whole text, e.g.
            // "/data/a.png".
            uri.scheme == "file" -> uri.path?.let { File(it) }
            else -> File(uri.toString())
        }
    }
}
