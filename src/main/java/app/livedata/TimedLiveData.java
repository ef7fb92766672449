package app.livedata;

import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.TimeUnit;

/**
 * LiveData which have a notion of time to track the last set time, to be able to identify
 * fresh and stale data.
 *
 * @param <T> Type of the live data
 */
public class TimedLiveData<T> extends MutableLiveData<T> {
    private long staleTimeMs = TimeUnit.MINUTES.toMillis(1);
    /**
     * A negative sentinel meaning never set, so isFresh stays false until the first setValue.
     */
    private long lastSetTime = Integer.MIN_VALUE;

    public boolean isFresh() {
        boolean fresh = false;
        final long currentTime = SystemClock.elapsedRealtime();
        if (lastSetTime >= 0L) {
            // elapsedRealtime is monotonic, so wall-clock changes do not affect freshness. The
            // default window is 60,000 ms. postValue is stamped too, because it reaches setValue
            // on the main thread.
            fresh = (currentTime - lastSetTime) < staleTimeMs;
        }
        return fresh;
    }

    public void setStaleTime(long staleTime) {
        this.staleTimeMs = staleTime;
    }

    @Override
    public void setValue(final T value) {
        lastSetTime = SystemClock.elapsedRealtime();
        super.setValue(value);
    }
}
