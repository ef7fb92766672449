package cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

/**
 * A [Cache] implementation backed by files located in a specified directory.
 *
 * @param maxSize The maximum size of the cache in bytes.
 * @param directory The directory where the cache files will be stored.
 * @param fileSystem The file system to use.
 * @param dispatcher The coroutine dispatcher for background operations.
 */
class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher
) : Cache {

    /**
     * Two values per entry: file 0 holds the metadata and file 1 the data, matching the indices
     * used by RealEditor and RealSnapshot.
     */
    private val lruCache =
        DiskLruCache(
            fileSystem = fileSystem,
            directory = directory,
            cleanupDispatcher = dispatcher,
            maxSize = maxSize,
            appVersion = 1,
            valueCount = 2
        )

    companion object

    /**
     * Hashes [this] using SHA-256 and returns its representation as a 64-character hexadecimal
     * String.
     */
    private fun String.keyFor(): String = encodeUtf8().sha256().hex()

    /**
     * Keys are hashed so any string, whatever its length or characters, becomes a fixed
     * 64-character hex file name.
     */
    override fun edit(key: String): Cache.Editor? = lruCache.edit(key.keyFor())?.let(::RealEditor)

    override fun get(key: String): Cache.Snapshot? =
        lruCache.get(key.keyFor())?.let(::RealSnapshot)

    private class RealEditor(private val editor: DiskLruCache.Editor) : Cache.Editor {
        // Index 0 is metadata and index 1 is data; both must stay below valueCount = 2.
        override val metadata: Path
            get() = editor.file(0)

        override val data: Path
            get() = editor.file(1)

        override fun snapshot(): Cache.Snapshot? = editor.snapshot()?.let(::RealSnapshot)

        override fun abort() {
            editor.abort()
        }
    }

    private class RealSnapshot(private val snapshot: DiskLruCache.Snapshot) : Cache.Snapshot {
        override val metadata: Path
            get() = snapshot.file(0)

        override val data: Path
            get() = snapshot.file(1)

        override fun edit(): Cache.Editor? = snapshot.edit()?.let(::RealEditor)

        override fun close() {
            snapshot.close()
        }
    }
}
