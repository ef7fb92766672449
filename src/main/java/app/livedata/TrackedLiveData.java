package app.livedata;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Livedata which we can track
 *
 * @param <T> Type of the livedata
 */
public abstract class TrackedLiveData<T> extends MutableLiveData<T> {
    /**
     * Becomes true on any set or post and is cleared only through setValueSet.
     */
    protected boolean valueSet;
    protected List<Observer<T>> observers = new ArrayList<>();

    /**
     * Observe the value forever and track the observer.
     */
    public void observeAndTrack(final Observer<T> observer) {
        // The list holds each observer once, but observeForever is still called on every attempt.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }

        observeForever(observer);
    }

    /**
     * Remove the observer and stop tracking it.
     */
    public void removeAndTrack(final Observer<T> observer) {
        // Removes the observer from both the list and the LiveData, so the two stay in step.
        if (observers.contains(observer)) {
            observers.remove(observer);
        }
        removeObserver(observer);
    }

    public boolean isValueSet() {
        return valueSet;
    }

    public void setValueSet(final boolean valueSet) {
        this.valueSet = valueSet;
    }

    @Override
    public void postValue(T t) {
        // Flagged at post time, before the value has been dispatched to the main thread.
        valueSet = true;
        super.postValue(t);
    }

    @Override
    public void setValue(T t) {
        valueSet = true;
        super.setValue(t);
    }
}
