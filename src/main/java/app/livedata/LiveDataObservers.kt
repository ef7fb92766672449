@file:JvmName("LiveDataObservers")

package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Delivers the first value the LiveData emits, then stops observing it.
 */
fun <T> LiveData<T>.observeOnce(callback: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            callback(value)
        }
    })
}

/**
 * Delivers every value the LiveData emits, without a lifecycle: the observer is never removed.
 */
fun <T> LiveData<T>.observeChanges(callback: (T) -> Unit) {
    observeForever { callback(it) }
}

/**
 * Same as observeChanges; the observation outlives the caller and is never cancelled.
 */
fun <T> LiveData<T>.observeForNoCancel(callback: (T) -> Unit) {
    observeForever { callback(it) }
}

/**
 * Runs the next step once this LiveData has delivered its result.
 */
fun <T> LiveData<T>.then(next: (T) -> Unit) {
    observeOnce(next)
}

/**
 * Lifecycle-bound observation with a plain Kotlin lambda.
 */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(owner, Observer<T> { onChanged(it) })
}

/**
 * Observation without a lifecycle owner: like observeChanges, the observer is never removed.
 */
fun <T> LiveData<T>.observe(onChanged: (T) -> Unit) {
    observeForever { onChanged(it) }
}
