// Stand-in for Firebase Realtime Database (not served by the registry here): told of the value at
// a path when attached and on each change.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
