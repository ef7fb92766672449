/*
 * Five minutes in milliseconds, 300,000.
 */
package app;

import java.util.concurrent.TimeUnit;

public class ShortTimeouts {
    public static final long fiveMinutesMillis = TimeUnit.MINUTES.toMillis(5);
}
