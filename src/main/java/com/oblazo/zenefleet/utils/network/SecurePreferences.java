package com.oblazo.zenefleet.utils.network;

import android.content.SharedPreferences;

import com.oblazo.zenefleet.ZeneFleetApplication;

import app.util.AppLog;

public class SecurePreferences {
    private static final String TAG = AppLog.tagFor(SecurePreferences.class);
    private final SharedPreferences prefs;

    /**
     * Any failure creating the encrypted preferences is rethrown unchecked, so constructing this
     * class can crash the caller.
     */
    public SecurePreferences() {
        try {
            ZeneFleetApplication application = ZeneFleetApplication.getInstance();
            prefs = k5.a_2.a(application, "bm_secure_prefs", new k5.b_2.b_3(application)
                            .c(k5.b_2.c_2.AES256_GCM).a(),
                    k5.a_2.d_2.AES256_SIV, k5.a_2.e_2.AES256_GCM);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
