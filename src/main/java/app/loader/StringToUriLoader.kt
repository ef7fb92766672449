/*
 * Coil mapper that parses any string into a Uri; Uri.parse performs no validation.
 */
package app.loader

import android.net.Uri
import coil.map.Mapper as ModelLoader
import coil.request.Options as LoadContext

class StringToUriLoader : ModelLoader<String, Uri> {
    override fun map(model: String, loadContext: LoadContext): Uri {
        return Uri.parse(model)

    }
}
