package launch;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.oblazo.zenefleet.controller.AccountController;

import app.AppSession;
import app.auth.Authentication;
import app.util.AppLog;
import app.util.Resource;

/**
 * Tells the launch screen whether a user is signed in. The state follows the auth controller's
 * user; until the controller has reported one, no state is emitted.
 */
public class LaunchViewModel extends AndroidViewModel {
    private static final String TAG = AppLog.tagFor(LaunchViewModel.class);

    private final AccountController controller;
    private final MediatorLiveData<SessionState> sessionState = new MediatorLiveData<>();
    private LiveData<Resource<Void>> refreshResult;

    public LaunchViewModel(Application application) {
        super(application);
        controller = AppSession.getInstance().getAuthController();
        sessionState.addSource(controller.observeUser(), this::onUserChanged);
    }

    private void onUserChanged(Authentication authentication) {
        boolean signedIn = AccountController.isSignedIn(authentication);
        AppLog.logIfInitialized(TAG, "onUserChanged: signed in " + signedIn);
        // The same answer again (the start's reload reports the user once more) would open the next screen twice.
        if (sessionState.getValue() != null && Boolean.valueOf(signedIn).equals(sessionState.getValue().isSignedIn())) {
            return;
        }
        sessionState.setValue(new SessionState(signedIn));
    }

    private void onRefreshed(Resource<Void> result) {
        if (result == null) {
            return;
        }
        sessionState.removeSource(refreshResult);
        refreshResult = null;
        AppLog.logIfInitialized(TAG, "onRefreshed: " + result);
        // A reload without a current user settles the state as signed out; otherwise the reload
        // has already updated the observed user.
        if (Resource.isSignedOut(result)) {
            sessionState.setValue(new SessionState(false));
        }
    }

    public LiveData<SessionState> getSessionState() {
        return sessionState;
    }

    /**
     * Reloads the signed-in user, so an account removed or disabled since the last start is seen.
     */
    public void refresh() {
        if (refreshResult != null) {
            sessionState.removeSource(refreshResult);
        }
        refreshResult = controller.refreshUser();
        sessionState.addSource(refreshResult, this::onRefreshed);
    }

    public static class SessionState {
        private final Boolean signedIn;

        public SessionState(Boolean signedIn) {
            this.signedIn = signedIn;
        }

        /**
         * Null while it is not known yet.
         */
        public Boolean isSignedIn() {
            return signedIn;
        }

        @Override
        public String toString() {
            return "SessionState - signed in: " + signedIn;
        }
    }
}
