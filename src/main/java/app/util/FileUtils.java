/*
 * File helpers for copying, moving, deleting and checking files and folders, for opening a gzip
 * text writer, and for reading free space on the data partition. Most of them report failure
 * through a boolean and log it rather than throwing; createGzipWriter throws instead.
 */
package app.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public class FileUtils {

    private static final String TAG = AppLog.tagFor(FileUtils.class);

    public static boolean copyFile(File source, File dest, boolean overwrite) {

        // If the destination exists and overwrite is off, this returns false without touching
        // either file.
        boolean success = true;
        if(dest.exists() && !overwrite) {
            AppLog.logVerbose(TAG, "copyFile: file already exists");
            success = false;
        } else {
            try {
                AppLog.logIfInitialized(TAG, "copyFile: " + source.getAbsolutePath() +
                        " to " + dest.getAbsolutePath());
                try (FileChannel src = new FileInputStream(source).getChannel();
                     FileChannel dst = new FileOutputStream(dest).getChannel()) {
                    // Copies from position 0 for the full source length in one transfer; both
                    // channels are closed when the block ends, even on error.
                    dst.transferFrom(src, 0, src.size());
                }
            } catch (IOException ioException) {
                AppLog.logError(TAG, "exportDb: error while exporting the database", ioException);
                success = false;
            }
        }

        return success;
    }

    public static boolean createFolderIfMissing(File dir) {
        boolean success;
        if(dir.exists()) {
            // An existing plain file at this path counts as failure, not success.
            success = dir.isDirectory();
        } else {
            success = dir.mkdirs();
            if(!success) {
                AppLog.logInfo(TAG, "createFolderIfNotExist: impossible to create the folder");
            }
        }
        return success;
    }

    public static OutputStreamWriter createGzipWriter(File file, boolean append) throws IOException {
        OutputStreamWriter writer;
        if (file.exists() && !file.canWrite()) {
            throw new IOException("createGZIPFileWriter: file is not writable " + file.getAbsolutePath());
        } else {
            // In append mode a new gzip member is written after the existing data. With syncFlush
            // set to true, flush pushes compressed bytes out, so readers can see written text
            // before close.
            GZIPOutputStream outStream = new GZIPOutputStream(new FileOutputStream(file, append), true);
            writer = new OutputStreamWriter(outStream, StandardCharsets.UTF_8);
        }
        return writer;
    }

    public static boolean deleteFile(File file, boolean deleteIfDirectory) {
        return deleteTree(file, deleteIfDirectory, false);
    }

    public static boolean deleteTree(File file, boolean deleteIfDirectory, boolean recursive) {
        boolean success = true;
        if(file.isDirectory()) {
            for (File subFile : file.listFiles()) {
                // Without recursive, a subdirectory is passed to delete, which fails on a
                // non-empty one and clears success. With recursive, the whole subtree is emptied
                // and removed first.
                if(subFile.isDirectory() && recursive) {
                    success &= deleteTree(subFile, true, true);
                } else {
                    success &= subFile.delete();
                }
            }
        }
        // Passing false keeps the directory itself, which is how deleteContents empties a folder
        // but leaves it in place.
        if(deleteIfDirectory) {
            success &= file.delete();
        }
        return success;
    }

    public static boolean deleteContents(File dir, boolean recursive) {
        return deleteTree(dir, false, recursive);
    }

    public static long getAvailableStorageBytes() {
        return new StatFs(Environment.getDataDirectory().getAbsolutePath()).getAvailableBytes();
    }

    public static boolean isTrivialFile(File file) {
        // Example: a file named "log.txt" is 7 bytes in the default charset, so it counts as
        // trivial up to 17 bytes.
        return file.length() <= (file.getName().getBytes().length + 10);
    }

    public static boolean isEmptyOrMissing(File f) {
        // && binds tighter than ||, so this means missing, or an existing empty regular file; an
        // existing directory is never counted.
        return !f.exists() || f.length() == 0 && f.isFile();
    }

    public static boolean moveFile(File from, File to) {
        if(to.exists()) {
            // The result of the delete is ignored; only renameTo's result decides the return
            // value.
            to.delete();
        }
        return from.renameTo(to);
    }
}
