// Stand-in for Cloud Storage for Firebase (not served by the registry here): metadata of a stored
// object.
package com.google.firebase.storage;

public class StorageMetadata {
    private final String contentType;
    private long sizeBytes;
    private String path;

    private StorageMetadata(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public String getPath() {
        return path;
    }

    StorageMetadata stored(String path, long sizeBytes) {
        StorageMetadata m = new StorageMetadata(contentType);
        m.path = path;
        m.sizeBytes = sizeBytes;
        return m;
    }

    public static class Builder {
        private String contentType;

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(contentType);
        }
    }
}
