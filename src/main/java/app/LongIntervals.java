/*
 * Millisecond constants: eight hours is 28,800,000 and ten minutes is 600,000.
 */
package app;

import java.util.concurrent.TimeUnit;

public class LongIntervals {
    public static final long eightHoursMillis = TimeUnit.HOURS.toMillis(8);
    public static final long tenMinutesMillis = TimeUnit.MINUTES.toMillis(10);
}
