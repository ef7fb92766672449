package com.oblazo.zenefleet;

import android.app.Activity;
import android.view.View;

import java.util.List;

/** AppStart's helpers for tests outside its package. */
public final class AppStartAccess {
    private AppStartAccess() {
    }

    public static Activity launch() throws ClassNotFoundException {
        return AppStart.launch();
    }

    public static Activity settle(Activity activity) throws ClassNotFoundException {
        return AppStart.settle(activity);
    }

    public static void run(long millis) {
        AppStart.run(millis);
    }

    public static List<String> visibleTexts(View view) {
        return AppStart.visibleTexts(view);
    }
}
