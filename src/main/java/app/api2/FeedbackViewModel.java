/*
 * Sends user feedback to the server and reports the outcome through one LiveData held for the
 * object's lifetime. The controller fields are filled from the app component in the constructor.
 * submitFeedback checks connectivity, waits for one token from the account controller and then
 * enqueues the request. FeedbackCallback posts status 1 on success, or -1 with the HTTP code
 * otherwise. The user passed to onUserChanged is only stored.
 */
package app.api2;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.AppSession;
import app.auth.Authentication;
import app.auth.TokenData;
import app.auth.TokenObserver;
import app.util.AppLog;
import app.util.ConnectivityObserver;
import app.util.Resource;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.model.server.FeedbackRequest;
import com.oblazo.zenefleet.utils.network.NetworkUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackViewModel implements AccountController.SessionListener {
    private static final String TAG = AppLog.tagFor(FeedbackViewModel.class);

    /**
     * Filled by injection during construction; submitFeedback needs it to obtain the token.
     */
    AccountController authController;

    UserAccountController profileController;

    protected Context context;
    /**
     * Shared by every submission, so a later submit replaces the value an earlier one posted, and
     * every returned reference is this same object.
     */
    protected MutableLiveData<Resource<Void>> resultLiveData;

    private ApiClient apiClient;
    protected Authentication authentication;


    public FeedbackViewModel(Context context) {
        // Keeps the application context, so a passed Activity is not held by this object.
        this.context = context.getApplicationContext();
        this.apiClient = ApiClient.getInstance();
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
        if (resultLiveData == null) {
            resultLiveData = new MutableLiveData<>();
        }
    }

    private void sendFeedback(String feedback, FeedbackRequest request, TokenData tokenData) {
        // A missing token object and a null token string are both reported as a connectivity error
        // with code -1000.
        if (tokenData != null && tokenData.getToken() != null) {
            String token = tokenData.getToken();

            apiClient.getApi().createFeedback(token, feedback, request,
                    "3.0.2", ApiClient.getDeviceLocale(),
                    AppSession.getAppType().toString(), AppSession.hasAppType(),
                    AppSession.getVendor(),
                    AppSession.getDefaultVendor()).enqueue(new
                    FeedbackCallback(resultLiveData));
        } else {
            postNoConnectivityError();
        }
    }



    /**
     * Code -1000 marks errors raised before any request is sent. It keeps them apart from the HTTP
     * codes that FeedbackCallback posts.
     */
    private void postNoConnectivityError() {
        Resource<Void> resource = new Resource<>(-1);
        resource.setErrorCode(-1000);
        resource.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_no_connectivity));
        resultLiveData.setValue(resource);
    }

    @Override
    public void onUserChanged(Authentication user) {
        this.authentication = user;
    }

    public LiveData<Resource<Void>> submitFeedback(FeedbackRequest request, String feedback) {
        if (ConnectivityObserver.isNetworkConnected()) {
            TokenObserver.observeTokenOnce(authController, tokenData -> sendFeedback(feedback, request, tokenData));
        } else {
            postNoConnectivityError();
        }
        return resultLiveData;
    }

    private class FeedbackCallback implements Callback<ResponseBody> {
        MutableLiveData<Resource<Void>> liveData;

        public FeedbackCallback(MutableLiveData<Resource<Void>> liveData) {
            this.liveData = liveData;
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable error) {
            // Every failure, including a cancelled call, posts -1 with no code or message.
            AppLog.logInfo(TAG, "FeedbackCallback.onFailure error: " + call.toString());
            Resource<Void> resource = new Resource<>(-1);
            liveData.postValue(resource);
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // A successful response posts status 1; any other response posts status -1.
            if (NetworkUtils.isSuccessful(response)) {
                AppLog.logIfInitialized(TAG, "FeedbackCallback.onResponse: success - feedback created");
                Resource<Void> resource = new Resource<>(1);
                liveData.postValue(resource);
            } else {
                Resource<Void> resource = new Resource<>(-1);
                // For example, a 400 response posts status -1 with error code 400 and no message.
                resource.setErrorCode(response.code());
                liveData.postValue(resource);
            }
        }
    }
}
