/*
 * A CountDownLatch that also carries a finished flag, which callers set and read independently of
 * the count.
 */
package app.util;

import java.util.concurrent.CountDownLatch;

public class SignalLatch extends CountDownLatch {
    private boolean finished;

    public SignalLatch(int count) {
        super(count);
    }

    public boolean getFinished() {
        return finished;
    }

    public void setFinished(boolean value) {
        finished = value;
    }
}
