// Stand-in for Cloud Storage for Firebase (not served by the registry here): metadata of a stored
// object (the app passes it empty).
package com.google.firebase.storage;

public class StorageMetadata {

    public static class Builder {
        public StorageMetadata build() {
            return new StorageMetadata();
        }
    }
}
