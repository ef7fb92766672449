/*
 * Stand-in for androidx.security:security-crypto's EncryptedSharedPreferences (the library is not served
 * by the registry here). It hands out the named SharedPreferences file itself: values are kept and read
 * back as the app writes them, but not encrypted, since there is no Android Keystore to hold the key.
 */
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

public final class EncryptedSharedPreferences {
    public enum PrefKeyEncryptionScheme { AES256_SIV }

    public enum PrefValueEncryptionScheme { AES256_GCM }

    private EncryptedSharedPreferences() {
    }

    public static SharedPreferences create(Context context, String fileName, MasterKey masterKey,
            PrefKeyEncryptionScheme keyScheme, PrefValueEncryptionScheme valueScheme) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
