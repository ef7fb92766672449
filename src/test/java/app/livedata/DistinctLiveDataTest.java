/*
 * Feeds a fixed sequence through a MutableLiveData wrapped by DistinctLiveData and records exactly
 * what one observer receives.
 */
package app.livedata;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The trips list's day data goes through DistinctLiveData: repeats of a value must not reach observers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DistinctLiveDataTest {
    @Test
    public void forwardsTheFirstValueThenOnlyChanges() {
        MutableLiveData<String> source = new MutableLiveData<>();
        DistinctLiveData<String> distinct = new DistinctLiveData<>(source);
        List<String> seen = new ArrayList<>();
        distinct.observeForever(seen::add);

        // The first null is forwarded even though the source starts with no value, the second is
        // dropped, and the last "a" passes because it differs from the "b" before it.
        for (String value : new String[] {null, null, "a", "a", "b", "a"}) {
            source.setValue(value);
            // Idling the main looper lets any posted delivery run before the next value is set.
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Arrays.asList(null, "a", "b", "a"), seen);
    }
}
