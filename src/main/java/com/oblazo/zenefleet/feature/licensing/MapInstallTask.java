/*
 * Installs the downloaded map archive. start hands run to AppSession.runInBackground; run finds
 * the single file in the hybrid data folder whose name contains maps.zip, unpacks it into that
 * folder, deletes it and calls the installer back with success or failure. Success also needs
 * OfflineLicenseManager to report the maps as installed after the extract.
 */
package com.oblazo.zenefleet.feature.licensing;

import app.AppSession;
import app.offline.OfflineLicenseManager;
import app.util.AppLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts the downloaded maps.zip (SyterixRef.db and the hybrid data) into the hybrid data
 * folder on a background thread, deletes the archive and reports the result to the installer.
 */
class MapInstallTask {
    private static final String TAG = AppLog.tagFor(MapInstallTask.class);

    private final MapInstaller installer;

    MapInstallTask(MapInstaller installer) {
        this.installer = installer;
    }

    void start() {
        AppSession.runInBackground(this::run);
    }

    private void run() {
        File folder = new File(OfflineLicenseManager.getHybridDataPath());
        File[] archives = folder.listFiles(file -> file.isFile() && file.getName().contains("maps.zip"));
        // Both zero matches and several matches (for example maps.zip and old_maps.zip) fail;
        // listFiles returns null when the folder is missing or unreadable.
        if (archives == null || archives.length != 1) {
            AppLog.logIfInitialized(TAG, "run: no maps archive in " + folder);
            installer.onMapInstallationFailure();
            return;
        }
        File archive = archives[0];
        boolean extracted = extract(archive, folder);
        // A maps.zip left next to SyterixRef.db reads as a broken extract, so it goes either way.
        archive.delete();
        if (extracted && OfflineLicenseManager.isMapsInstalled()) {
            AppLog.logIfInitialized(TAG, "run: maps extracted");
            installer.onMapInstallationSuccess();
        } else {
            AppLog.logIfInitialized(TAG, "run: maps extraction failed");
            installer.onMapInstallationFailure();
        }
    }

    private boolean extract(File archive, File folder) {
        // One 64 KiB buffer is reused for every entry.
        byte[] buffer = new byte[64 * 1024];
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(new FileInputStream(archive)))) {
            // The trailing separator stops a sibling folder whose name merely starts with the same
            // text from passing the prefix check.
            String root = folder.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(folder, entry.getName());
                // An entry such as "../x" resolves outside the folder and ends the whole extract
                // with false.
                if (!target.getCanonicalPath().startsWith(root)) {
                    AppLog.logIfInitialized(TAG, "extract: entry outside the folder " + entry.getName());
                    return false;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    int read;
                    // zip.read returns -1 at the end of the current entry, not at the end of the
                    // archive.
                    while ((read = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                zip.closeEntry();
            }
            return true;
        } catch (IOException e) {
            AppLog.logException(TAG, "extract: failed", e);
            return false;
        }
    }
}
