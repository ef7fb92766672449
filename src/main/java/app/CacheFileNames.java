/*
 * Lists the shared preferences files that AppSession.clearPreferences wipes when a session stops.
 */
package app;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shared preferences file names.
 */
public class CacheFileNames {
    /**
     * Adding a name here makes that file be cleared on sign-out too.
     */
    public static final ArrayList<String> cacheFileNames = new ArrayList<>(Arrays.asList(
            "FILE_SETTINGS_",
            "trophies_v2_file",
            "trips_file",
            "tooltips_file",
            "timelines_file"
    ));
}
