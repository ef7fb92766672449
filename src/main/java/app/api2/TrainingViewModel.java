/*
 * Loads the user's training modules from the API and posts them as TrainingData to
 * trainingDataLiveData. refreshTrainingData checks connectivity, asks for a token once and then
 * calls fetchTrainingData. On every branch the result is posted: the fetched modules on success,
 * otherwise a TrainingData built from an empty list. That includes offline, a missing token, a
 * signed-out user, an empty body and a failed or cancelled call.
 */
package app.api2;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.TrainingManager;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.model.TrainingData;
import com.oblazo.zenefleet.model.TrainingModule;

import app.AppSession;
import app.auth.TokenData;
import app.auth.TokenObserver;
import app.util.AppLog;
import app.util.ConnectivityObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainingViewModel extends TrainingManager {

    private static final String logTag = AppLog.tagFor(TrainingViewModel.class);

    private ApiClient apiProvider;

    public TrainingViewModel(AccountController controller, UserAccountController userController) {
        super(controller, userController);

        apiProvider = ApiClient.getInstance();
    }

    /**
     * A null token and a signed-out user both end in the same empty result as a network failure.
     */
    private void fetchTrainingData(TokenData token) {
        if (token == null) {
            postEmptyTrainingData();
            return;
        }

        String authToken = token.getToken();

        if (AccountController.isSignedIn(user)) {
            String id = user.user.id;

            apiProvider.getApi().getTrainingData(authToken, id,
                    "3.0.2", ApiClient.getDeviceLocale(),
                    AppSession.getAppType().toString(), AppSession.hasAppType(), AppSession.getVendor(),
                    AppSession.getDefaultVendor())
                    .enqueue(new Callback<ArrayList<TrainingModule>>() {
                        @Override
                        public void onResponse(Call<ArrayList<TrainingModule>> call, Response<ArrayList<TrainingModule>> response) {
                            AppLog.logIfInitialized(logTag, "loadRemoteTrainingData: Roadmetric API Response: " + response.toString());

                            // A non-null body is wrapped as is; the HTTP status is not checked
                            // separately.
                            if (response.body() != null) {
                                TrainingData data = new TrainingData(response.body());
                                deliverTrainingData(TrainingViewModel.this, data);
                            } else {
                                AppLog.logVerbose(logTag, "loadRemoteTrainingData: notify failure only if the error is not due to an expired token");
                                deliverEmptyTrainingData(TrainingViewModel.this);
                            }
                        }

                        // Unlike the other view models in this package, a cancelled call is not
                        // filtered out; it also posts empty data.
                        @Override
                        public void onFailure(Call<ArrayList<TrainingModule>> call, Throwable t) {
                            AppLog.logInfo(logTag, "API Failed, Error: " +t.getLocalizedMessage());
                            deliverEmptyTrainingData(TrainingViewModel.this);
                        }
                    });
        } else {
            postEmptyTrainingData();
        }
    }

    /**
     * postValue lets this run from whichever thread delivers the Retrofit callback.
     */
    private void postTrainingData(TrainingData data) {
        AppLog.logIfInitialized(logTag, "parametersAcquired");
        // Post to the live data.
        trainingDataLiveData.postValue(data);
    }

    private void postEmptyTrainingData() {
        AppLog.logInfo(logTag, "Failed to acquire training data");
        // Post to the live data.
        List<TrainingModule> list = Collections.emptyList();
        // Observers always receive a TrainingData object, never null, and it holds an immutable
        // empty list on failure.
        TrainingData data = new TrainingData(list);
        trainingDataLiveData.postValue(data);
    }

    @Override
    protected void refreshTrainingData() {

        // Offline, the empty result is posted at once without asking for a token.
        if (ConnectivityObserver.isNetworkConnected()) {
            TokenObserver.observeTokenOnce(controller, token -> fetchTrainingData(token));
        } else {
            postEmptyTrainingData();
        }
    }

    /**
     * Static forwarders used by the anonymous callback; each posts through the given view model
     * instance.
     */
    private static void deliverTrainingData(TrainingViewModel viewModel, TrainingData data) {
        viewModel.postTrainingData(data);
    }

    private static void deliverEmptyTrainingData(TrainingViewModel viewModel) {
        viewModel.postEmptyTrainingData();
    }
}
