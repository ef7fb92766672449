// Stand-in for Firebase Realtime Database (not served by the registry here): the log level type
// taken by FirebaseDatabase.setLogLevel.
package com.google.firebase.database;

public interface Logger {
    enum Level {
        DEBUG,
        INFO,
        WARN,
        ERROR,
        NONE
    }
}
