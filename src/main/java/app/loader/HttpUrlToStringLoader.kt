package app.loader

import okhttp3.HttpUrl
import app.request.LoadContext

class HttpUrlToStringLoader : ModelLoader<HttpUrl, String> {
    /**
     * This is the string form of the HttpUrl. Unlike the other loaders here, the result is never
     * null.
     */
    override fun load(
        url: HttpUrl,
        loadContext: LoadContext
    ): String = url.toString()
}
