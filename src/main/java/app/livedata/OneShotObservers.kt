package app.livedata

import androidx.lifecycle.LiveData

/**
 * Observation helpers for the LiveData the repositories hand out, which have no lifecycle owner.
 */
object OneShotObservers {

    /**
     * Delivers the LiveData's current (first) value, then stops: callers run one step with it (a
     * request, a save, a refresh of their own LiveData) and call again when they need a fresh value.
     */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, callback: (T) -> Unit) {
        liveData.observeOnce(callback)
    }

    /**
     * Delivers the first value of the LiveData only.
     */
    @JvmStatic
    fun <T> observeOnce(liveData: LiveData<T>, callback: (T) -> Unit) {
        liveData.observeOnce(callback)
    }
}
