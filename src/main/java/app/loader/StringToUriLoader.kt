package app.loader

import android.net.Uri
import app.request.LoadContext

class StringToUriLoader : ModelLoader<String, Uri> {
    override fun load(model: String, loadContext: LoadContext): Uri {
        // Uri.parse does not validate, so malformed text still yields a Uri and never null.
        val parsedUri: Uri = Uri.parse(model)
        return parsedUri

    }
}
