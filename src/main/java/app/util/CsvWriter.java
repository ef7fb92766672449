/*
 * Writes delimited rows to a ".csv" file in a "log" folder under the app's external cache
 * directory and registers that file with the media scanner. open must run before writeRow. On
 * first use it creates the file and writes a header line; if the file already exists, it opens it
 * for appending and writes no header. Each writeRow joins the row's values with the delimiter and
 * flushes at once. close releases the writer and rescans the file.
 */
package app.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class CsvWriter {
    public static final String logTag = AppLog.tagFor(CsvWriter.class);

    private File logDirectory;
    private Context context;
    private String fileName;
    private String delimiter;

    /**
     * Null while no file is open; writeRow returns false in that state.
     */
    private BufferedWriter writer;

    public CsvWriter(Context context) {
        this.context = context;
    }

    /**
     * Gives the same directory that open writes into.
     */
    public static File getLogDirectory(Context context) {
        return new File(context.getExternalCacheDir(), "log");
    }

    public void close() {
        if (writer == null) {
            return;
        }

        try {
            writer.close();
            writer = null;

            // The rescan happens after the writer is closed, so the scanner sees the file with all
            // rows written.
            scanFile();

        } catch (IOException e) {
            AppLog.logException(logTag, "write: failure to close " + fileName, e);
        }
    }

    /**
     * Built from the directory and name set by the most recent open.
     */
    public File getCsvFile() {
        String csvFileName = fileName + ".csv";
        return new File(logDirectory, csvFileName);
    }

    public boolean open(String fileName, String delimiter, String... headerCols) {

        logDirectory = new File(context.getExternalCacheDir(), "log");
        this.fileName = fileName;
        this.delimiter = delimiter;

        File file = getCsvFile();

        // A header is written only when the file is new; an existing file is appended to, and its
        // first line is not compared with headerCols. For example, columns {"a","b","c"} with ","
        // produce the header "a,b,c".
        if (!file.exists()) {
            StringBuilder headerBuilder = new StringBuilder();
            int lastNdx = headerCols.length - 1;

            for (int i = 0; i < headerCols.length; i++) {
                headerBuilder.append(headerCols[i]);

                if (i < lastNdx) {
                    headerBuilder.append(delimiter);
                }
            }

            StringBuilder sb = new StringBuilder(headerBuilder);

            try {
                logDirectory.mkdirs();

                // Closes any writer left over from an earlier open. The field is cleared before
                // close, so a failing close does not leave a closed writer in place.
                if (writer != null) {
                    BufferedWriter previous = writer;
                    writer = null;
                    previous.close();
                }
                // Opens without the append flag, which starts the new file empty before the header
                // is written.
                writer = new BufferedWriter(new FileWriter(file));
                writer.write(sb.toString());
                writer.newLine();
                writer.flush();

                // Scanning right away makes the new file visible even before any rows are added.
                scanFile();

            } catch (IOException e) {
                AppLog.logException(logTag, "init: failure to init the CSV file", e);
                return false;
            }

        } else {
            try {
                // An existing writer is kept as it is, even if an earlier open created it for a
                // different file.
                if (writer == null) {
                    writer = new BufferedWriter(new FileWriter(file, true));
                }

            } catch (IOException e) {
                AppLog.logException(logTag, "init: failure to create the CSV file", e);
                return false;
            }
        }

        return true;
    }

    public void scanFile() {
        // Minimal entries but enough to register file in mediastore
        MediaScannerConnection.scanFile(context, new String[]{
                getCsvFile().getAbsolutePath()}, null, null);
    }

    /**
     * Values are written as given, with no quoting, and flushed per row. For example, {"1","x"}
     * with ";" gives the line "1;x", and a value that contains the delimiter turns into extra
     * columns.
     */
    public final boolean writeRow(CsvRow row) {
        if (writer == null) {
            return false;
        }

        StringBuilder rowBuilder = new StringBuilder();
        int lastNdx = 0;

        String[] values = row.getValues();
        lastNdx = values.length - 1;

        for (int i = 0; i < values.length; i++) {
            rowBuilder.append(values[i]);

            if (i < lastNdx) {
                rowBuilder.append(delimiter);
            }
        }

        try {
            writer.write(rowBuilder.toString());
            writer.newLine();
            writer.flush();

        } catch (IOException e) {
            AppLog.logException(logTag, "write: failure to write to " + fileName, e);
            return false;
        }

        return true;
    }

    public interface CsvRow {
        String[] getValues();
    }
}
