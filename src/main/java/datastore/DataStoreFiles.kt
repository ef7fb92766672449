/*
 * Resolves a DataStore file under the app's files directory, inside datastore/.
 */
package datastore

import android.content.Context
import java.io.File

internal fun Context.dataStoreFile(
  fileName: String,
): File {
  return File(applicationContext.filesDir, "datastore/$fileName")
}
