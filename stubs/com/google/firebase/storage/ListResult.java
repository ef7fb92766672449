// Stand-in for Cloud Storage for Firebase (not served by the registry here): the objects and
// objects directly under a reference, as StorageReference.listAll answers.
package com.google.firebase.storage;

import java.util.List;

public final class ListResult {
    private final List<StorageReference> items;

    ListResult(List<StorageReference> items) {
        this.items = items;
    }

    public List<StorageReference> getItems() {
        return items;
    }
}
