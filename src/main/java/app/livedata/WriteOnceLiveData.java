/*
 * Lets a LiveData accept its first value only, and later writes are logged and dropped. UNSET is a
 * sentinel object distinct from any value, so null counts as a real first write. postValue is
 * refused once either a post or a set has happened. setValue checks only currentValue, so one
 * setValue can still follow an earlier postValue.
 */
package app.livedata;

import androidx.lifecycle.LiveData;

import app.util.AppLog;

/**
 * Variant of LiveData allowing you to write only 1 time using .setValue or .postValue.
 *
 * @param <T> Type of the WriteOnceLiveData.
 */
public class WriteOnceLiveData<T> extends LiveData<T> {
    private static final String TAG = AppLog.tagFor(WriteOnceLiveData.class);

    protected static final Object UNSET = new Object();
    protected Object postedValue = UNSET;
    protected Object currentValue = UNSET;

    @Override
    public void postValue(final T t) {
        final boolean alreadySet = this.currentValue != UNSET || this.postedValue != UNSET;

        if (!alreadySet) {
            this.postedValue = t;
            super.postValue(t);
        } else {
            AppLog.logIfInitialized(TAG, "Ignoring post value data already set");
        }
    }

    @Override
    public void setValue(final T t) {
        final boolean alreadySet = this.currentValue != UNSET;

        if (!alreadySet) {
            this.currentValue = t;
            super.setValue(t);
        } else {
            AppLog.logIfInitialized(TAG, "Ignoring set value data already set");
        }
    }
}
