// Stand-in for Firebase Realtime Database (not served by the registry here): thrown when a stored
// value cannot be mapped to the class asked for.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
