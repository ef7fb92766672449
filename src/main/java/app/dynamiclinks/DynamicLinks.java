package app.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import com.google.firebase.FirebaseApp;

public abstract class DynamicLinks {

    public static synchronized DynamicLinks getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    /**
     * Looks the instance up in the given Firebase app on each call; nothing is cached here.
     */
    public static synchronized DynamicLinks getInstance(FirebaseApp firebaseApp) {
        return firebaseApp.get(DynamicLinks.class);
    }

    // Resolves the dynamic link data attached to the given intent
    public abstract Task<PendingDynamicLinkData> getDynamicLink(Intent intent);
}
