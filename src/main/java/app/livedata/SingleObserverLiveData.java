/*
 * Limits a MutableLiveData to one observer at a time. observe and observeForever both check
 * hasObservers first, and if any observer is already registered they log and return without adding
 * the new one. hasObservers counts lifecycle and forever observers alike, so either kind blocks
 * the other. After the existing observer is removed, the next call registers normally.
 */
package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.AppLog;

/**
 * LiveData that will only
 * allow one observer to subscribe.
 *
 * @param <T> Type of the livedata
 */
public class SingleObserverLiveData<T> extends MutableLiveData<T> {
    private final static String TAG = AppLog.tagFor(SingleObserverLiveData.class);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (hasObservers()) {
            AppLog.logIfInitialized(TAG, "observe: livedata is already observed, ignoring");
            return;
        }
        super.observe(owner, observer);
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        if (hasObservers()) {
            AppLog.logIfInitialized(TAG, "observeForever: livedata is already observed, ignoring");
            return;
        }
        super.observeForever(observer);
    }
}
