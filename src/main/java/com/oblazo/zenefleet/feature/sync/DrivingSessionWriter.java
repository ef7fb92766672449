/*
 * Streams driving events from an EventFeeder into a gzip-compressed JSON array file inside a
 * session directory, one batch at a time. Callers set the file name and batch size through the
 * chained setters, then call writeAllEvents. That method opens the file in append mode and writes
 * the array start only when the file was empty or missing. When the feeder asks for it, each batch
 * is marked synced in the database right after it is serialized. A failed database update deletes
 * the output file and notifies the feeder.
 */
package com.oblazo.zenefleet.feature.sync;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingEventEntity;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionLogger;
import com.oblazo.zenefleet.driving.event.DrivingEvent;
import com.oblazo.zenefleet.utils.network.NetworkUtils;

import app.dao.DrivingEventDao;
import app.util.AppLog;
import app.util.FileUtils;
import app.util.JsonUtils;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class DrivingSessionWriter {

    private static final String TAG = AppLog.tagFor(DrivingSessionWriter.class);
    /**
     * Shared by every instance and created lazily; the constructor calls getSerializer so that
     * writeEvents can use this field directly.
     */
    private static Gson serializer = null;

    private File sessionDirectory;
    private File outputFile;
    private int batchSize;
    private DrivingDetectionLogger logger;

    public DrivingSessionWriter(String drivingSessionDir) {
        sessionDirectory = new File(drivingSessionDir);
        getSerializer();
        logger  = DrivingDetectionLogger.getInstance(ZeneFleetApplication.getInstance());
    }

    public static Gson getSerializer() {
        if (null == serializer) {
            serializer = JsonUtils.createGson(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // Only the id field declared on DrivingEventEntity is excluded, which keeps
                    // database keys out of the output file.
                    if (DrivingEventEntity.class.equals(f.getDeclaringClass())) {
                        return "id".equals(f.getName());
                    }
                    return false;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }, true);
        }
        return serializer;
    }

    /**
     * Writes a comma before every element except the first of a new array. Returns the batch
     * length, which the caller adds to its running offset.
     */
    private int writeEvents(EventFeeder feeder, DrivingEventEntity[] entities, Writer writer, boolean newArray) throws IOException {
        AppLog.logIfInitialized(TAG, "writeEvents");
        try {
            DrivingEvent event = new DrivingEvent();
            for (final DrivingEventEntity ent : entities) {
                if (newArray) {
                    newArray = false;
                } else {
                    JsonUtils.writeComma(writer);
                }
                JsonUtils.writeValue(serializer, writer, ent.toDrivingEvent(event));
                // One DrivingEvent is reused for the whole batch, so it is cleared after each
                // entity is written.
                event.clear();
                ent.isSynced = feeder.shouldMarkSynced();
            }
            // This exact message is matched in writeAllEvents' catch block to trigger the file
            // deletion path.
            if (feeder.shouldMarkSynced() && !DrivingEventDao.markEventsSynced(feeder.getDatabase(), entities)) {
                throw new IOException("Database records not updated");
            }
        } catch (JsonIOException e) {
            reportError("writeEvents: exception caught while serializing the list giving up: " + e.getMessage());
            // Converting to IOException routes the failure through writeAllEvents' catch, which
            // stops all further batches.
            throw new IOException(e.getMessage()); // do not go further to write any more events
        }
        return entities.length;
    }

    private void reportError(String message) {
        AppLog.logVerbose(TAG, message);
        logger.logSyncStatus("WRITE_SESSIONS_CANNOT_SAVE" + message);
    }

    /**
     * Returns true when the folder could not be created.
     */
    public boolean isDirectoryMissing() {
        return !FileUtils.createFolderIfMissing(sessionDirectory);
    }


    public File getOutputFile() {
        return outputFile;
    }


    /**
     * Requires setOutputFileName to have been called first, because it renames the current
     * outputFile.
     */
    public boolean renameOutputFile(String newName) {
        return outputFile.renameTo(new File(sessionDirectory, newName));
    }

    public DrivingSessionWriter setBatchSize(int batchSize) {
        this.batchSize = batchSize;
        return this;
    }

    public DrivingSessionWriter setOutputFileName(String outputFileName) {
        this.outputFile = new File(sessionDirectory, outputFileName);
        return this;
    }

    // batches the events, reads them in DB, serialize them add to file
    public boolean writeAllEvents(EventFeeder feeder) {
        OutputStreamWriter writer = null;
        try {
            // Decides whether this call opens a new JSON array or continues an existing file.
            boolean first = FileUtils.isEmptyOrMissing(outputFile);

            writer = FileUtils.createGzipWriter(outputFile, true);
            AppLog.logIfInitialized("DrivingSessionWriter", "ACTION: ENTERED");
            int count = 0;
            // count is the cumulative offset passed as lastCount. For example, with batchSize 100
            // and 250 events, the queries are (100,0), (100,100) and (100,200), returning 100, 100
            // and 50 rows; 50 < 100 ends the loop with count 250.
            do {
                DrivingEventEntity[] entities = feeder.queryEvents(batchSize, count);

                if (null == entities) { // something went wrong while querying the events
                    reportError("writeAllEvents: stopped query failed");
                    return false;
                }

                // Only a fresh file fails on an empty batch; an existing file with no new events
                // falls through and ends the array.
                if (first && entities.length == 0) {
                    reportError("writeAllEvents: stopped no events recorded");
                    return false;
                }

                if (feeder.isStopped()) {
                    writer.flush();
                    writer.close();
                    reportError("writeAllEvents: feeder stopped (v1) for class: " + feeder.getClass().getName());
                    return false;
                }
                boolean newArray = false;

                // Only the first batch of a fresh file opens the array.
                if (first && count==0) {
                    newArray = true;
                }
                if (newArray) {
                    // first op, start json array
                    JsonUtils.writeArrayStart(writer);
                }
                count += writeEvents(feeder, entities, writer, newArray);
                feeder.onEventsWritten(count);
                // A short batch means the feeder is drained, and a batchSize of 0 also ends the
                // loop after one pass.
                if (entities.length < batchSize || batchSize == 0) {
                    break;
                }
                // Stopping between batches returns false without writing the array end.
                if (feeder.isStopped()) {
                    writer.flush();
                    writer.close();
                    reportError("writeAllEvents: feeder stopped (v2) for class: " + feeder.getClass().getName());
                    return false;
                }
            } while (true);

            JsonUtils.writeArrayEnd(writer);
            writer.flush();
            writer.close();
            AppLog.logIfInitialized("DrivingSessionWriter", "ACTION: EXITED");
            return true;
        } catch (IOException x) {
            reportError("writeAllEvents: exception - " + x.getMessage());
            // Only a failed synced-mark deletes the file and calls onWriteFailed; other I/O errors
            // keep the partially written file.
            if ("Database records not updated".equals(x.getMessage())) {
                outputFile.delete();
                feeder.onWriteFailed();
                reportError("writeAllEvents: FATAL ERROR, See error message above");
            }
            return false;
        } finally {
            // Also runs after the explicit close on the success and stop paths.
            NetworkUtils.closeQuietly(writer);
        }
    }
    // supplies the events to write, read from the database
    public interface EventFeeder {
        /**
         * A null result signals a query failure; lastCount is the total number of events written
         * so far in this call.
         */
        DrivingEventEntity[] queryEvents(int batchSize, int lastCount);

        /**
         * Receives the running total after each batch, not the size of that batch.
         */
        void onEventsWritten(int count);

        /**
         * When true, every written batch is marked synced in getDatabase() before the next query.
         */
        boolean shouldMarkSynced();

        AppDatabase getDatabase();

        /**
         * Polled before and after each batch is written.
         */
        boolean isStopped();

        void onWriteFailed();
    }
}
