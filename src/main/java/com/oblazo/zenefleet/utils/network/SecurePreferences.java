/*
 * Opens an encrypted SharedPreferences file named bm_secure_prefs, with an AES256-GCM master key,
 * AES256-SIV encrypted keys and AES256-GCM encrypted values.
 */
package com.oblazo.zenefleet.utils.network;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import android.content.SharedPreferences;

import com.oblazo.zenefleet.ZeneFleetApplication;

import app.util.AppLog;

public class SecurePreferences {
    private static final String TAG = AppLog.tagFor(SecurePreferences.class);
    private final SharedPreferences prefs;

    public SecurePreferences() {
        try {
            ZeneFleetApplication application = ZeneFleetApplication.getInstance();
            prefs = EncryptedSharedPreferences.create(application, "bm_secure_prefs", new MasterKey.Builder(application)
                            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            // Any failure while creating the key or the file is rethrown unchecked, so
            // construction fails and the final prefs field is never left unassigned.
            throw new RuntimeException(e);
        }
    }
}
