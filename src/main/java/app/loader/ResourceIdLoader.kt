/*
 * Coil mapper that turns a numeric resource id into an android.resource URI for this app's
 * package. It returns null when the id names no resource.
 */
package app.loader

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import coil.map.Mapper as ModelLoader
import coil.request.Options as LoadContext

class ResourceIdLoader : ModelLoader<Any, Uri> {
    private fun isValidResource(id: Int, context: Context): Boolean {
        try {
            // getResourceEntryName throws NotFoundException for unknown ids, which is caught and
            // reported as invalid.
            context.resources.getResourceEntryName(id) ?: return false
        } catch (e: Resources.NotFoundException) {
            return false
        }
        return true
    }

    override fun map(
        model: Any,
        loadContext: LoadContext
    ): Uri? {
        // Any non-Number model throws ClassCastException. Long or fractional values are narrowed
        // by toInt.
        val resourceId = (model as Number).toInt()
        return resourceUri(resourceId, loadContext)
    }

    fun resourceUri(
        resourceId: Int,
        loadContext: LoadContext
    ): Uri? {
        return when {
            isValidResource(resourceId, loadContext.context) -> {
                Uri.parse("android.resource://${loadContext.context.packageName}/$resourceId")
            }
            else -> null
        }
    }
}
