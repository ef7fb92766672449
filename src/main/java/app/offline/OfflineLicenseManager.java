/*
 * Keeps licence files and offline map data under the app's external files directory: a lic folder
 * holds valtario.lic, valtario.cer and syterix_kamet.lic, while map data sits in syterixHybridData
 * or, as a fallback, syterixData. Licences and maps can be moved into temp folders, then moved
 * back to the folder above or deleted, and the status checks read the file system afresh on every
 * call since no state is kept in fields. Saves hand their work to AppSession.runInBackground and
 * report true or false through LiveData, and the licence and map deletes are queued the same way
 * without being awaited.
 */
package app.offline;

import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.utils.network.NetworkUtils;

import app.AppSession;

import app.util.AppLog;
import app.util.DateTimeUtils;
import app.util.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The path getters build from ZeneFleetApplication.getInstance() on each call, so the application
 * object must exist before any method here that uses them runs.
 */
public class OfflineLicenseManager {

    private static final String TAG = AppLog.tagFor(OfflineLicenseManager.class);

    /**
     * Used by every folder listing here so that subfolders, each temp folder among them, are
     * neither counted, moved nor restored.
     */
    public static class FileOnlyFilter implements FileFilter {

        @Override
        public boolean accept(File file) {
            return file.isFile();
        }

    }

    /**
     * Only valtario.lic is read. A missing or unreadable file, or one with no parsable expire entry,
     * counts as expired, and so does a licence within 48 hours (172800000 ms) of its expiry.
     */
    public static boolean isLicenseExpired() {
        String lic = readFileAsString(new File(getLicenseFolderPath(), "valtario.lic"));
        Date expireDate = parseExpireDate(lic);
        boolean isExpired = true;
        if (expireDate != null) {
            Date now = new Date();
            // The 48-hour margin must be strictly exceeded: an expiry 72 hours ahead gives
            // 259200000 - 172800000 = 86400000 ms to spare and is valid, while one exactly 48
            // hours ahead is already expired.
            if ((expireDate.getTime() - 172800000L) > now.getTime()) {
                isExpired = false;
            }
        }
        return isExpired;
    }

    /**
     * True only for exactly one non-empty file whose name contains maps.zip; a single zero-length
     * match is deleted right here, so this check can change the folder, while two or more matches
     * are left alone and give false.
     */
    public static boolean hasMapsArchive() {
        File folder = new File(getHybridDataPath());
        if (folder.isDirectory()) {
            File[] files = folder.listFiles(OfflineLicenseManager::isMapsZip);
            if (files != null && files.length == 1) {
                File archive = files[0];
                if (archive.length() > 0) {
                    return true;
                }
                // being here means the archive is broken
                archive.delete();
            }
        }
        return false;
    }

    /**
     * A leftover maps.zip takes priority over everything else: it gives false even when
     * SyterixRef.db is present. Exactly one file named like SyterixRef.db must exist for true.
     */
    public static boolean isMapsInstalled() {
        boolean isInstalled = false;
        File folder = new File(getHybridDataPath());
        if (folder.isDirectory()) {
            // check for the corrupted zip archive
            File[] files = folder.listFiles(OfflineLicenseManager::isMapsZipCandidate);
            // Two or more maps.zip matches do not count as corrupted, so the check goes on to the
            // database; only exactly one match stops it.
            boolean isCorrupted = (files != null && files.length == 1);
            if (isCorrupted) {
                AppLog.logIfInitialized(TAG, "Looks like a corrupted extract");
                return false;
            }
            files = folder.listFiles(OfflineLicenseManager::isSyterixRefDb);
            // Names are matched by substring, so SyterixRef.db together with a
            // SyterixRef.db-journal makes two matches and the maps count as not installed.
            if (files != null && files.length == 1) {
                AppLog.logIfInitialized(TAG, "Maps installed correctly");
                isInstalled = true;
            }
        }
        return isInstalled;
    }

    private static void deleteHybridDataFiles(File file, boolean force) {
        FileUtils.deleteContents(file, force);
    }

    private static void deleteSyterixDataFiles(File file, boolean force) {
        FileUtils.deleteContents(file, force);
    }

    private static boolean isMapsZip(final File file) {
        return file.exists() && !file.isDirectory() && file.getName().contains("maps.zip");
    }

    private static boolean isMapsZipCandidate(final File file) {
        return file.exists() && !file.isDirectory() && file.getName().contains("maps.zip");
    }

    private static boolean isSyterixRefDb(final File file) {
        return file.exists() && !file.isDirectory() && file.getName().contains("SyterixRef.db");
    }

    private static void postSyterixLicense(MutableLiveData<Boolean> liveData, byte[] data) {
        liveData.postValue(saveLicenseFile(data, getLicenseFolderPath(), "syterix_kamet.lic"));
    }

    /**
     * Both writes run even when the first fails, and the result is true only if the .lic save and
     * the copy of the packaged valtario.cer both succeed, so a false can leave one of the two
     * files written.
     */
    private static void postValtarioLicense(byte[] data, Context context, MutableLiveData<Boolean> liveData) {
        boolean result;
        result = saveLicenseFile(data, getLicenseFolderPath(), "valtario.lic");
        boolean certResult = copyRawResourceToFile(context, R.raw.valtario, getLicenseFolderPath(), "valtario.cer");
        liveData.postValue(result && certResult);
    }

    /**
     * A missing licence counts as success; only a failed folder creation or move gives false. The
     * temp folder sits inside lic, which is where restoreLicensesFromTemp moves its files back to.
     */
    private static boolean moveSyterixLicenseToTemp() {
        File tmp = new File(getTempFolderPath());
        if (!FileUtils.createFolderIfMissing(tmp)) {
            AppLog.logIfInitialized(TAG, "moveLicensesToTmpFolder can't create tmp folder " + tmp.getName());
            return false;
        }
        File lic = new File(getSyterixLicensePath());
        if (lic.exists()) {
            File moved = new File(tmp, "syterix_kamet.lic");
            if (!FileUtils.moveFile(lic, moved)) {
                AppLog.logIfInitialized(TAG, "moveLicensesToTmpFolder can't move " + lic.getName());
                return false;
            }
        }
        return true;
    }

    public static boolean moveLicensesToTemp() {
        // The non-short-circuit & runs both moves even when the first fails, so a Syterix license
        // is still moved after a Valtario failure.
        return moveValtarioLicenseToTemp() & moveSyterixLicenseToTemp();
    }

    /**
     * Uses syterixHybridData if it has files, else syterixData. When both are missing or empty
     * there is nothing to move, and that counts as success.
     */
    public static boolean moveMapsToTemp() {
        AppLog.logIfInitialized(TAG, "moveMapsToTmpFolder");
        long timestamp = SystemClock.elapsedRealtime();

        File rootFolder = new File(getHybridDataPath());
        if (!rootFolder.exists() || !hasFiles(rootFolder)) {
            AppLog.logIfInitialized(TAG, "moveMapsToTmpFolder " + rootFolder.getName() + " does not exist or is empty");
            rootFolder = new File(getSyterixDataPath());
            if (!rootFolder.exists() || !hasFiles(rootFolder)) {
                AppLog.logIfInitialized(TAG, "moveMapsToTmpFolder " + rootFolder.getName() + " does not exist or is empty");
                return true;
            }
        }

        // temp is created inside the folder being emptied; the FileOnlyFilter listing below leaves
        // it out, so it is never moved into itself.
        File tmp = new File(rootFolder, "temp");
        // create the empty tmp folder
        if (!FileUtils.createFolderIfMissing(tmp)) {
            AppLog.logIfInitialized(TAG, "moveMapsToTmpFolder can't create tmp folder " + tmp.getName());
            return false;
        }

        // The first failed move returns false at once, leaving earlier files in temp and later
        // ones where they were.
        File[] files = rootFolder.listFiles(new FileOnlyFilter());
        if (files != null) {
            AppLog.logIfInitialized(TAG, "moveMapsToTmpFolder moving files, total = " + files.length);
            for (File f : files) {
                if (!FileUtils.moveFile(f, new File(tmp, f.getName()))) {
                    AppLog.logIfInitialized(TAG, "moveMapsToTmpFolder can't move file " + f.getName());
                    return false;
                }
            }
        }

        timestamp = SystemClock.elapsedRealtime() - timestamp;

        AppLog.logIfInitialized(TAG, "moveMapsToTmpFolder done in " + timestamp + " ms");

        return true;
    }

    /**
     * Same rules as the Syterix move: no licence to move is success, and the file keeps its name
     * inside lic/temp.
     */
    private static boolean moveValtarioLicenseToTemp() {
        File tmp = new File(getTempFolderPath());
        if (!FileUtils.createFolderIfMissing(tmp)) {
            AppLog.logIfInitialized(TAG, "moveLicensesToTmpFolder can't create tmp folder " + tmp.getName());
            return false;
        }

        File lic = new File(getValtarioLicensePath());
        if (lic.exists()) {
            File moved = new File(tmp, "valtario.lic");
            if (!FileUtils.moveFile(lic, moved)) {
                AppLog.logIfInitialized(TAG, "moveLicensesToTmpFolder can't move " + lic.getName());
                return false;
            }
        }
        return true;
    }

    /**
     * Line breaks are dropped while joining, so a file holding "a", a newline and "b" reads as
     * "ab", and bytes are decoded with the platform default charset, UTF-8 on Android. Any
     * exception, a missing file included, gives the empty string, never null.
     */
    public static String readFileAsString(File fileName) {
        try {
            FileInputStream fileInputStream = new FileInputStream(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fileInputStream));
            StringBuilder builder = new StringBuilder();

            String line;
            AppLog.logIfInitialized("MapsFileHelper 2", "ACTION: ENTERED");
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
            AppLog.logIfInitialized("MapsFileHelper 2", "ACTION: EXITED");
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean restoreLicensesFromTemp() {
        AppLog.logIfInitialized(TAG, "restoreLicensesFromTmpFolder");
        long timestamp = SystemClock.elapsedRealtime();

        File tmp = new File(getTempFolderPath());
        if (!tmp.exists()) {
            AppLog.logIfInitialized(TAG, "restoreLicensesFromTmpFolder tmp folder does not exist " + tmp.getName());
            return false;
        }

        // The files go back to lic, the parent of lic/temp, under their own names.
        File rootFolder = tmp.getParentFile();

        File[] files = tmp.listFiles(new FileOnlyFilter());
        if (files != null) {
            for (File f : files) {
                if (!FileUtils.moveFile(f, new File(rootFolder, f.getName()))) {
                    AppLog.logIfInitialized(TAG, "restoreLicensesFromTmpFolder can't move file " + f.getName());
                    return false;
                }
            }
        }

        // File.delete removes only an empty directory, so a subfolder left in temp, which the
        // filter skipped, keeps temp in place without any error.
        tmp.delete();

        timestamp = SystemClock.elapsedRealtime() - timestamp;

        AppLog.logIfInitialized(TAG, "restoreLicensesFromTmpFolder done in " + timestamp + " ms");

        return false;
    }

    public static boolean restoreMapsFromTemp() {
        AppLog.logIfInitialized(TAG, "restoreMapsFromTmpFolder");
        long timestamp = SystemClock.elapsedRealtime();

        // Prefers the syterixHybridData temp folder and only falls back to syterixData when it is
        // absent.
        File tmp = new File(getHybridDataPath(), "temp");
        if (!tmp.exists()) {
            AppLog.logIfInitialized(TAG, "restoreMapsFromTmpFolder tmp folder does not exist " + tmp.getName());

            tmp =new File(getSyterixDataPath(), "temp");
            if (!tmp.exists()) {
                AppLog.logIfInitialized(TAG, "restoreMapsFromTmpFolder tmp folder does not exist " + tmp.getName());
                // Unlike clearTempMaps, finding no temp folder in either place is a failure here.
                return false;
            }
        }

        File rootFolder = tmp.getParentFile();
        FileUtils.deleteTree(rootFolder, false, false);

        // Files go back to whichever folder holds the temp folder found, so a restore from the
        // syterixData temp refills syterixData, not syterixHybridData.
        File[] files = tmp.listFiles(new FileOnlyFilter());
        if (files != null) {
            for (File f : files) {
                if (!FileUtils.moveFile(f, new File(rootFolder, f.getName()))) {
                    AppLog.logIfInitialized(TAG, "restoreMapsFromTmpFolder can't move file " + f.getName());
                    return false;
                }
            }
        }

        // As with licences, an emptied temp is removed, while one still holding a subfolder stays.
        tmp.delete();

        timestamp = SystemClock.elapsedRealtime() - timestamp;

        AppLog.logIfInitialized(TAG, "restoreMapsFromTmpFolder done in " + timestamp + " ms");

        return true;
    }

    /**
     * The LiveData comes back empty straight away; postValue later delivers true or false on the
     * main thread. The array is used as passed, so the caller must not change it before the write
     * runs.
     */
    public static LiveData<Boolean> saveSyterixLicenseAsync(byte[] data) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        AppSession.runInBackground(() -> postSyterixLicense(liveData, data));
        return liveData;
    }

    /**
     * The old file is deleted before the new one is written, so if the write then fails, for
     * example on a null array, the previous licence is gone as well and false is returned.
     */
    public static boolean saveLicenseFile(byte[] byteArray, String directory, String fileName) {
        OutputStream outputStream = null;
        boolean result;

        try {
            File file = new File(directory, fileName);
            if (file.exists()) {
                file.delete();
            }

            file.getParentFile().mkdirs();

            if (!file.exists()) {
                file.createNewFile();
            }

            outputStream = new FileOutputStream(file);
            outputStream.write(byteArray);
            // Closing here lets a failed flush count as failure; closeQuietly in finally covers
            // the paths that skip it, and a second close of a FileOutputStream has no effect.
            outputStream.close();
            result = true;
        } catch (Exception exception) {
            AppLog.logException(TAG, "saveLicenseFile: exception", exception);
            result = false;
        } finally {
            NetworkUtils.closeQuietly(outputStream);
        }

        return result;
    }

    /**
     * The Context is held by the queued task until it runs and is used only to open the packaged
     * certificate resource.
     */
    public static LiveData<Boolean> saveValtarioLicenseAsync(Context context, byte[] data) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        AppSession.runInBackground(() -> postValtarioLicense(data, context, liveData));
        return liveData;
    }

    public static boolean copyRawResourceToFile(Context context, int resId, String directory, String fileName) {
        boolean result;
        OutputStream outputStream = null;

        try {
            File file = new File(directory, fileName);
            if (file.exists()) {
                file.delete();
            }

            // The resource is opened after the old file is deleted, so an unknown resId throws, is
            // caught and gives false with no file left at the target.
            InputStream inputStream = new BufferedInputStream(context.getResources().openRawResource(resId));

            file.getParentFile().mkdirs();

            if (!file.exists()) {
                file.createNewFile();
            }

            outputStream = new FileOutputStream(file);
            // Copies in 2048-byte chunks: a 5000-byte resource may be read as 2048, 2048 and 904
            // bytes, after which read returns -1 and the loop stops.
            byte[] buffer = new byte[2048];
            int bytesRead = inputStream.read(buffer);
            AppLog.logIfInitialized("MapsFileHelper 1", "ACTION: ENTERED");
            while (bytesRead != -1) {
                outputStream.write(buffer, 0, bytesRead);
                bytesRead = inputStream.read(buffer);
            }
            AppLog.logIfInitialized("MapsFileHelper 1", "ACTION: EXITED");

            result = true;
        } catch (Exception e) {
            AppLog.logException(TAG, "saveLicenseFile: exception", e);
            result = false;
        } finally {
            NetworkUtils.closeQuietly(outputStream);
        }

        return result;
    }

    /**
     * exists() is checked on the calling thread, but the delete runs later on the runner and its
     * result is dropped, so the file may still be present when this returns.
     */
    public static void deleteSyterixLicense() {
        File syterixLicense = new File(getSyterixLicensePath());
        if (syterixLicense.exists()) {
            AppSession.runInBackground(syterixLicense::delete);
        }
    }

    /**
     * Only the two .lic files are removed; valtario.cer stays, and both deletes are queued rather
     * than awaited.
     */
    public static void deleteAllLicenses() {
        deleteValtarioLicense();
        deleteSyterixLicense();
    }

    public static void clearRequestedMaps() {
        clearMapsFolders(true);
    }

    /**
     * Each folder is cleared only if hasFiles sees a regular file in it, so one holding just
     * subfolders is left as it is; force goes unchanged to FileUtils.deleteContents, and the two
     * jobs are queued separately, not awaited.
     */
    public static void clearMapsFolders(boolean force) {
        File folder = new File(getHybridDataPath());

        AppLog.logIfInitialized(TAG, "clearRequestedMapsFolder: delete folder content " + folder.getName() + " " + hasFiles(folder));

        if (hasFiles(folder)) {
            AppSession.runInBackground(() -> deleteHybridDataFiles(folder, force));
        }

        File syterixFolder = new File(getSyterixDataPath());

        AppLog.logIfInitialized(TAG, "clearRequestedMapsFolder: delete folder content " + syterixFolder.getName() + " " + hasFiles(syterixFolder));

        if (hasFiles(syterixFolder)) {
            AppSession.runInBackground(() -> deleteSyterixDataFiles(syterixFolder, force));
        }
    }

    public static void deleteValtarioLicense() {
        File valtarioLicense = new File(getValtarioLicensePath());
        if (valtarioLicense.exists()) {
            AppSession.runInBackground(valtarioLicense::delete);
        }
    }

    /**
     * Deletes the whole lic/temp folder, so any licence parked there by moveLicensesToTemp is lost
     * unless restoreLicensesFromTemp ran first; no temp folder counts as success.
     */
    public static boolean clearTempLicenses() {
        AppLog.logIfInitialized(TAG, "clearTempLicenses");
        long timestamp = SystemClock.elapsedRealtime();

        File tmp = new File(getTempFolderPath());
        if (!tmp.exists()) {
            AppLog.logIfInitialized(TAG, "clearTempLicenses tmp folder does not exist " + tmp.getName());
            return true;
        }

        boolean success = FileUtils.deleteFile(tmp, true);

        timestamp = SystemClock.elapsedRealtime() - timestamp;

        AppLog.logIfInitialized(TAG, "clearTempLicenses done in " + timestamp + " ms");

        return success;
    }

    public static boolean clearTempMaps() {
        AppLog.logIfInitialized(TAG, "clearTempMaps");
        long timestamp = SystemClock.elapsedRealtime();

        // Only the first temp folder found is deleted. If the syterixHybridData one exists, the
        // syterixData one is not checked.
        File tmp = new File(getHybridDataPath(), "temp");
        if (!tmp.exists()) {
            AppLog.logIfInitialized(TAG, "clearTempMaps tmp folder does not exist " + tmp.getName());

            tmp = new File(getSyterixDataPath(), "temp");
            if (!tmp.exists()) {
                AppLog.logIfInitialized(TAG, "clearTempMaps tmp folder does not exist " + tmp.getName());
                return true;
            }
        }

        boolean success = FileUtils.deleteFile(tmp, true);

        timestamp = SystemClock.elapsedRealtime() - timestamp;

        AppLog.logIfInitialized(TAG, "clearTempMaps done in " + timestamp + " ms");

        return success;
    }

    /**
     * Null, missing or non-directory input gives false, and so does a folder holding only
     * subfolders, since only regular files count.
     */
    public static boolean hasFiles(File folder) {
        if (folder == null || !folder.exists() || !folder.isDirectory()) {
            return false;
        }
        File[] files = folder.listFiles(new FileOnlyFilter());
        return files != null && files.length > 0;
    }

    /**
     * Only the syterixHybridData copy is used. A missing database counts as success. The
     * timestamped name keeps earlier uploads from being overwritten.
     */
    public static boolean copySyterixDBToUploadFolder() {
        File db = new File(getHybridDataPath(), "SyterixRef.db");
        if (db.exists()) {
            File folder = new File(getSyterixUploadPath());
            if (!FileUtils.createFolderIfMissing(folder)) {
                AppLog.logIfInitialized(TAG, "copySyterixDBToUploadFolder can't create tmp folder " + folder.getName());
                return false;
            }

            String name = String.format(Locale.ENGLISH, "syterix_%s.db", DateTimeUtils.formatFileTimestamp(System.currentTimeMillis()));
            // A copy, not a move: SyterixRef.db stays in syterixHybridData, so isMapsInstalled is
            // unaffected.
            if (!FileUtils.copyFile(db, new File(folder, name), true)) {
                AppLog.logIfInitialized(TAG, "copySyterixDBToUploadFolder can't move " + db.getName());
                return false;
            }
        }
        return true;
    }

    /**
     * getExternalFilesDir(null) is the app's own external directory, which Android removes on
     * uninstall, so licences and maps under it go with the app.
     */
    private static String getLicenseFolderPath() {
        return ZeneFleetApplication.getInstance().getExternalFilesDir(null) + File.separator + "lic";
    }

    public static String getValtarioLicensePath() {
        return getLicenseFolderPath() + File.separator + "valtario.lic";
    }

    public static String getTempFolderPath() {
        return getLicenseFolderPath() + File.separator + "temp";
    }

    public static String getSyterixLicensePath() {
        return getLicenseFolderPath() + File.separator + "syterix_kamet.lic";
    }

    public static String getHybridDataPath() {
        return ZeneFleetApplication.getInstance().getExternalFilesDir(null) + File.separator + "syterixHybridData";
    }

    /**
     * Upload copies go under the Documents subfolder of the external files directory, outside both
     * map folders, so clearMapsFolders and the temp moves leave them alone.
     */
    public static String getSyterixUploadPath() {
        return ZeneFleetApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "syterix_db_upload";
    }

    public static String getSyterixDataPath() {
        return ZeneFleetApplication.getInstance().getExternalFilesDir(null) + File.separator + "syterixData";
    }

    public static boolean hasSyterixLicense() {
        File file = new File(getLicenseFolderPath(), "syterix_kamet.lic");
        if (file.exists()) {
            String fileAsStr = readFileAsString(file);
            // Any content other than the word invalid in any case counts as a licence; a file
            // holding "INVALID" plus a trailing newline reads as "INVALID" and gives false, while
            // an empty or unreadable file reads as "" and gives true.
            return !"invalid".equalsIgnoreCase(fileAsStr);
        }
        return false;
    }

    /**
     * Only the presence of both files is checked; expiry is left to isLicenseExpired.
     */
    public static boolean hasValtarioLicenseFiles() {
        File valtarioCer = new File(getLicenseFolderPath(), "valtario.cer");
        File valtarioLic = new File(getLicenseFolderPath(), "valtario.lic");
        return valtarioCer.exists() && valtarioLic.exists();
    }

    private static Date parseExpireDate(String lic) {
        Date expireDate = null;
        try {
            int index = lic.indexOf("<entry key=\"expire\">");
            int endIndex = lic.indexOf("</entry>", index);
            // The 20 skipped characters are the length of <entry key="expire">. Since index must
            // be above 0, a tag at the very start of the text is not accepted, and because
            // readFileAsString drops line breaks, a tag and value split across lines still match.
            if (index > 0 && endIndex > 0 && endIndex > index) {
                String exp = lic.substring(index + 20, endIndex);
                // The value must read as weekday and month abbreviations in US English, day,
                // 24-hour time, four-digit year and a numeric zone such as +0000;
                // SimpleDateFormat.parse ignores text after a match, and a mismatch throws and
                // leaves null.
                expireDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy Z", Locale.US).parse(exp);
            }
        } catch (Exception ignored) {
        }
        return expireDate;
    }

}
