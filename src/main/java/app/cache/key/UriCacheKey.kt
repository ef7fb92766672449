package app.cache.key

import android.net.Uri
import app.request.LoadContext
import app.config.ConfigUtil

/**
 * android.resource Uris get a key part derived from the current configuration.
 */
class UriCacheKey : Keyer<Uri> {

    override fun key(data: Uri, loadContext: LoadContext): String {
        // Resources behind the same android.resource Uri can resolve differently per
        // configuration, so the configuration part keeps those cache entries apart.
        return if (data.scheme == "android.resource") {
            data.toString() + "-" + ConfigUtil.configKey(loadContext.context.resources.configuration)
        } else {
            data.toString()
        }
    }
}
