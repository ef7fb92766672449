package app.loader

import android.content.res.Resources
import android.net.Uri
import coil.map.Mapper as ModelLoader
import coil.request.Options as LoadContext

class AndroidResourceUriLoader : ModelLoader<Uri, Uri> {
    /**
     * Exactly two path segments are required, so URIs already in numeric form (one segment) are
     * not matched and are left to other mappers.
     */
    private fun isAndroidResourceUri(uri: Uri): Boolean {
        return "android.resource" == uri.scheme &&
                !uri.authority.isNullOrBlank() &&
                uri.pathSegments.size == 2
    }

    override fun map(
        uri: Uri,
        loadContext: LoadContext
    ): Uri? {
        if (!isAndroidResourceUri(uri)) {
            // Returning null tells Coil this mapper does not apply.
            return null
        }

        val packageName = uri.authority.orEmpty()
        // getResourcesForApplication throws NameNotFoundException when the package is not
        // installed.
        val packageResources: Resources = loadContext.context.packageManager.getResourcesForApplication(
            packageName
        )
        val resourceType = uri.pathSegments[0]
        val resourceEntryName = uri.pathSegments[1]
        val resourceId = packageResources.getIdentifier(
            resourceEntryName,
            resourceType,
            packageName
        )
        // getIdentifier returns 0 for an unknown type or name, which makes check throw
        // IllegalStateException.
        check(resourceId != 0) { "Invalid android.resource URI: $uri" }

        return Uri.parse("android.resource://$packageName/$resourceId")
    }
}
