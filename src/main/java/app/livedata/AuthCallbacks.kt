package app.livedata

import androidx.lifecycle.LiveData

/**
 * Observation helpers for the LiveData the repositories hand out, which have no lifecycle owner.
 */
object AuthCallbacks {

    /**
     * Delivers every value of the LiveData; each call adds another observer.
     */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, callback: (T) -> Unit) {
        liveData.observeChanges(callback)
    }

    /**
     * Delivers the first value of the LiveData only.
     */
    @JvmStatic
    fun <T> observeOnce(liveData: LiveData<T>, callback: (T) -> Unit) {
        liveData.observeOnce(callback)
    }
}
