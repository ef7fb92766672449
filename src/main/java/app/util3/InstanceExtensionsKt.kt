package app.util3

/**
 * The receiver is never read; every call returns the shared DrivingPreferences instance.
 */
fun DrivingPreferencesProvider.getInstanceFor(): DrivingPreferences =
    DrivingPreferences.getInstance()
