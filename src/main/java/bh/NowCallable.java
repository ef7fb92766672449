package bh;

import java.util.concurrent.Callable;

/**
 * Always returns null; only the class-initialization side effect of call() matters.
 */
public final class NowCallable implements Callable {

    public static final NowCallable INSTANCE = new NowCallable();

    @Override
    public final Object call() {
        // Reading the static field forces WalkthroughPopUpState to be initialized.
        int marker = WalkthroughPopUpState.initMarker;
        return null;
    }

    private NowCallable() {
    }
}
