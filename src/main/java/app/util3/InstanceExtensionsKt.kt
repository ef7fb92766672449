package app.util3

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

/**
 * The receiver is never read; every call returns the shared FirebaseApp instance.
 */
fun Firebase.getInstanceFor(): FirebaseApp =
    FirebaseApp.getInstance()
