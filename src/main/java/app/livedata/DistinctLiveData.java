package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.Objects;

/**
 * Livedata wrapper which only posts changes if data is new.
 *
 * @param <T> Type of the live data
 */
public class DistinctLiveData<T> extends MediatorLiveData<T> implements Observer<T> {
    private T lastValue;
    private boolean valid;

    public DistinctLiveData(LiveData<T> source) {
        addSource(source, this);
    }

    @Override
    public void onChanged(T value) {
        // The first value, even null, is always forwarded; after that, values equal under
        // Objects.equals are dropped. postValue lets sources emit from any thread.
        if (valid) {
            if (Objects.equals(lastValue, value)) {
                return;
            }
            lastValue = value;
        } else {
            valid = true;
            lastValue = value;
        }
        postValue(lastValue);
    }
}
