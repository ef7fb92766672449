/*
 * Coil mapper that converts an OkHttp HttpUrl into its string form.
 */
package app.loader

import okhttp3.HttpUrl
import coil.map.Mapper as ModelLoader
import coil.request.Options as LoadContext

class HttpUrlToStringLoader : ModelLoader<HttpUrl, String> {
    override fun map(
        url: HttpUrl,
        loadContext: LoadContext
    ): String = url.toString()
}
