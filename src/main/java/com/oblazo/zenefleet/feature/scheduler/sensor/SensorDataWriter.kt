/*
 * Streams the pending sensor rows of one session into a gzip JSON file, shaped as an object with a
 * data array followed by session detail fields. loadAndWriteSession checks the session's sync
 * status, counts its rows and opens the writer kept in the writer field. It then writes the object
 * start, the items in batches, the array end, the details and the object end, in that order. Each
 * written row is saved back through the SensorDataSource with sync status 3, and the listener
 * hears of every stage and of progress. The outcome is returned as a WriteResult for the caller to
 * act on.
 */
package com.oblazo.zenefleet.feature.scheduler.sensor

import android.os.Build
import com.oblazo.zenefleet.db.entity.DrivingSensorDataEntity
import com.oblazo.zenefleet.driving.analysis.sensor.DrivingSensorData
import app.injection.sensor.SensorDataSource
import app.util.AppLog
import app.util.FileUtils
import app.util.JsonUtils
import java.io.File
import java.io.IOException
import java.io.OutputStreamWriter

class SensorDataWriter(
    private val sessionId: String,
    private val sensorDataSource: SensorDataSource,
    private val listener: SensorDataWriterListener?
) {
    private val gson = JsonUtils.createDefaultGson()
    private var file: File? = null
    private var retryRequested = false
    private var writer: OutputStreamWriter? = null

    /**
     * Keeps the resolved file in the file field even when the writer cannot be created, so the
     * failure branch of loadAndWriteSession can delete it.
     */
    private fun openFile(): Boolean {
        var result = false
        val sessionFile = sensorDataSource.getSessionFile(sessionId)
        file = sessionFile
        if (sessionFile != null) {
            try {
                writer = FileUtils.createGzipWriter(sessionFile, true)
                result = true
            } catch (e: IOException) {
                AppLog.logException(TAG, "initialize: cannot create writer", e)
            }
        }
        return result
    }

    private fun writeEndOfFile(writer: OutputStreamWriter) {
        AppLog.logIfInitialized(TAG,"writeEndOfFile")

        writeSessionDetails(writer)
        JsonUtils.writeObjectEnd(writer)

        listener?.onFileEnd(this)
    }

    /**
     * Leaves a comma after the closing bracket because the session details follow the array as
     * further fields of the same object.
     */
    private fun writeEndOfItems(writer: OutputStreamWriter) {
        AppLog.logIfInitialized(TAG,"writeEndOfItems" )

        JsonUtils.writeArrayEnd(writer)
        JsonUtils.writeComma(writer)

        listener?.onItemsEnd(this)
    }

    /**
     * Adds a trailing comma unless finalValue is true, so the last field before the object end has
     * none.
     */
    @Throws(IOException::class)
    private fun writeNameValue(
        writer: OutputStreamWriter,
        name: String,
        value: Any?,
        finalValue: Boolean
    ) {
        AppLog.logIfInitialized(TAG,"writeNameValue name $name value $value" )

        JsonUtils.writeName(writer, name)
        JsonUtils.writeValue(gson, writer, value)

        if (!finalValue) {
            JsonUtils.writeComma(writer)
        }
    }

    /**
     * Always writes and removes the head of the list, so on a normal return the list is empty and
     * the caller counts written rows by how much it shrank. It writes through the writer field,
     * not a parameter.
     */
    @Throws(IOException::class)
    private fun writeItems(list: MutableList<DrivingSensorDataEntity>, finalValue: Boolean) {
        val loopCount = list.size
        for (index in 0 until loopCount) {
            val driveSensorData: DrivingSensorDataEntity = list[0]
            val sensorData: DrivingSensorData = driveSensorData.toData()

            JsonUtils.writeValue(gson, writer, sensorData)

            // Only the last item of the final batch gets no comma. With finalValue true and three
            // items, the first two are followed by a comma, and the third, written when one item
            // remains, is not.
            if (!finalValue || list.size > 1) {
                JsonUtils.writeComma(writer)
            }

            sensorDataSource.updateData(driveSensorData.copy(syncStatus = 3))

            list.removeAt(0)

            listener?.onItemWritten(this, index)
        }
    }

    @Throws(IOException::class)
    private fun writeSessionDetails(writer: OutputStreamWriter) {
        AppLog.logIfInitialized(TAG,"writeSessionDetails" )

        writeNameValue(writer, "driving_session_id", sessionId, false)
        writeNameValue(writer, "deviceModel", Build.MODEL, false)
        writeNameValue(writer, "appVersion", "3.0.2", false)
        writeNameValue(writer, "appBuild", 352, false)
        writeNameValue(writer, "systemVersion", "Android " + Build.VERSION.SDK_INT, true)
    }

    /**
     * Pulls pending rows batch by batch until the source returns none or every unsynced row has
     * been counted as written.
     */
    private fun writeSessionItems(itemCount: Int, unsyncedCount: Int) {
        var countWritten = 0
        // The array is opened only when no row of the session was written before. With 500 items
        // and 500 unsynced, the data array starts here; with 500 items and 200 unsynced, an
        // earlier run already opened it.
        var fileEmpty = itemCount == unsyncedCount

        var loop = true

        AppLog.logIfInitialized("SensorDataWriter", "ACTION: ENTERED")

        while (loop) {
            val sensorData: List<DrivingSensorDataEntity>? = sensorDataSource.getPendingData(sessionId)

            when {
                sensorData == null || sensorData.isEmpty() ->
                    {
                        AppLog.logIfInitialized(TAG,"writeSessionItems: no items to write finish here, $sensorData" )

                        loop = false
                    }
                else ->
                    {
                        if (fileEmpty) {
                            writeStartOfItems(writer!!)
                            fileEmpty = false
                        }

                        // A batch is final when it brings the written count up to the unsynced
                        // count. With 500 unsynced and batches of 200, 200 and 100, only the third
                        // is final, since 100 plus 400 is 500.
                        val finalValue = sensorData.size + countWritten == unsyncedCount
                        val items: MutableList<DrivingSensorDataEntity> = sensorData.toMutableList()

                        writeItems(items, finalValue)
                        countWritten += sensorData.size - items.size

                        listener?.onProgress(this, countWritten, itemCount)

                        // Stops once every unsynced row is written, or when a retry is requested
                        // on a non-final batch. The array is closed only after the final batch, so
                        // a stopped run leaves it open.
                        loop = if (unsyncedCount != countWritten && (!retryRequested || finalValue)) {
                            true
                        } else {
                            AppLog.logIfInitialized("SensorDataWriter", "ACTION: EXITED")

                            if (finalValue) {
                                writeEndOfItems(writer!!)
                            }

                            false
                        }
                    }
            }
        }
    }

    private fun writeStartFile(writer: OutputStreamWriter, start: Boolean): Boolean {
        if (start) {
            AppLog.logIfInitialized(TAG,"writeStartFile start json file" )
            JsonUtils.writeObjectStart(writer)
            listener?.onFileStart(this)
        }
        return start
    }

    private fun writeStartOfItems(writer: OutputStreamWriter) {
        AppLog.logIfInitialized(TAG,"writeStartOfItems" )

        JsonUtils.writeName(writer, "data")
        JsonUtils.writeArrayStart(writer)

        listener?.onItemsStart(this)
    }

    /**
     * A missing session gives FAILURE, and a session with sync status 2 or 3 gives SUCCESS without
     * writing. Any other status except 1 gives FAILURE; only a status 1 session is written.
     */
    fun loadAndWriteSession(): WriteResult {
        AppLog.logIfInitialized(TAG,"loadAndWriteSession: $sessionId" )

        val session = sensorDataSource.getSession(sessionId)

        return when {
            session == null -> {
                AppLog.logIfInitialized(TAG,"loadAndWriteSession: $sessionId not found assume already written" )
                WriteResult.FAILURE
            }
            // Only sessions with sync status 1 are written
            session.syncStatus != 1 -> {
                if (session.syncStatus == 2 || session.syncStatus == 3) {
                    WriteResult.SUCCESS
                } else {
                    WriteResult.FAILURE
                }
            }
            else -> {
                val itemCount = sensorDataSource.countItems(sessionId)
                val unsyncedCount = sensorDataSource.countUnsynced(sessionId)

                AppLog.logIfInitialized(TAG,"loadAndWriteSession: $sessionId item $itemCount unsynced $unsyncedCount" )

                val result: WriteResult

                result = when {
                        openFile() -> {
                            var successfullyWritten = false

                            writer?.use { oWriter ->
                                try {
                                    val startFile = FileUtils.isTrivialFile(file!!)

                                    // This return leaves loadAndWriteSession from inside use,
                                    // which still closes the writer.
                                    if (writeStartFile(oWriter, startFile) && retryRequested) {
                                        return WriteResult.RETRY
                                    }

                                    writeSessionItems(itemCount, unsyncedCount)

                                    // The details, the object end and the session update happen
                                    // only when no retry was requested. The source stores the
                                    // updated session with status 2.
                                    if (!retryRequested) {
                                        writeEndOfFile(oWriter)
                                        sensorDataSource.updateSession(session)
                                    }

                                    successfullyWritten = true

                                } catch (e: IOException) {
                                    AppLog.logException(TAG,"loadAndWriteSession: exception caught while writing batch", e)
                                }
                            }

                            // An IOException leaves successfullyWritten false, which gives
                            // FAILURE_RESET whether or not a retry was requested.
                            if (retryRequested) {
                                if (successfullyWritten) WriteResult.RETRY else WriteResult.FAILURE_RESET
                            } else {
                                if (successfullyWritten) WriteResult.SUCCESS else WriteResult.FAILURE_RESET
                            }
                        }
                        else -> {
                            AppLog.logIfInitialized(TAG,"loadAndWriteSession: can't write file")

                            // Removes the file when no writer could be opened, so the next attempt
                            // does not find it.
                            file?.delete()

                            WriteResult.FAILURE_RESET
                        }
                    }

                result
            }
        }
    }

    /**
     * Only onProgress must be implemented; the other callbacks default to doing nothing.
     */
    interface SensorDataWriterListener {
        fun onFileStart(sensorDataWriter: SensorDataWriter) {}
        fun onFileEnd(sensorDataWriter: SensorDataWriter) {}
        fun onItemWritten(sensorDataWriter: SensorDataWriter, index: Int) {}
        fun onItemsEnd(sensorDataWriter: SensorDataWriter) {}
        fun onItemsStart(sensorDataWriter: SensorDataWriter) {}
        fun onProgress(sensorDataWriter: SensorDataWriter, written: Int, total: Int)
    }

    enum class WriteResult {
        SUCCESS,
        RETRY,
        FAILURE,
        FAILURE_RESET
    }

    companion object {
        private val TAG: String = AppLog.tagFor(SensorDataWriter::class.java)
    }
}
