package app.auth;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.AppSession;

import com.oblazo.zenefleet.controller.AccountController;

/**
 * Helper class to observe the auth token change and remove the observable when notified.
 */
public class TokenObserver implements Observer<TokenData> {

    public interface TokenCallback {
        void onTokenReceived(TokenData token);
    }

    private LiveData<TokenData> source;
    private TokenCallback callback;
    private Runnable pendingAction;

    /**
     * Instances come only from observeToken, which sets source and callback before attaching.
     */
    private TokenObserver() {

    }

    private void unobserve() {
        source.removeObserver(this);
    }

    /**
     * observeForever has no lifecycle owner, so the observer stays registered until unobserve
     * removes it.
     */
    private static void attach(TokenObserver observer) {
        observer.source.observeForever(observer);
    }

    /**
     * Deliver the next auth token once, without forcing a load
     */
    public static void observeTokenOnce(AccountController controller, TokenCallback callback) {
        observeToken(controller, callback, false);
    }

    /**
     * Deliver the next auth token once, then stop observing
     */
    public static void observeToken(AccountController controller, TokenCallback callback,
                                    boolean forceLoad) {
        TokenObserver tokenObserver = new TokenObserver();
        // getToken is called on the caller's thread. Only the registration is deferred to the
        // main thread.
        tokenObserver.source = controller.getToken(forceLoad);
        tokenObserver.callback = callback;
        // The observer is registered on the main thread
        tokenObserver.pendingAction = () -> TokenObserver.attach(tokenObserver);
        AppSession.runOnMainThread(tokenObserver.pendingAction);
    }

    /**
     * Deliver the next auth token of the signed-in account once; forceLoad reloads the profile
     * first
     */
    public static void observeTokenOnceForAuthenticatedAccount(AccountController controller,
                                                               TokenCallback callback, boolean forceLoad) {
        observeToken(controller, callback, forceLoad);
    }

    @Override
    public void onChanged(TokenData tokenData) {
        callback.onTokenReceived(tokenData);
        // LiveData requires removeObserver on the main thread, so removal goes through
        // runOnMainThread as well.
        AppSession.runOnMainThread(this::unobserve);
    }
}
