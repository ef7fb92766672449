/*
 * Loads a mileage report summary and submits mileage reports over the network, publishing each
 * outcome into live data held by MileageReportController. Each public entry point checks
 * connectivity first. When offline it publishes an error at once. When online it builds a callback
 * object that asks for an auth token once, sends the request with that token and receives
 * Retrofit's answer itself. ReportSummaryCallback turns the answer into a MileageReportSummary.
 * SendReportCallback turns it into a Resource<Void>. Both map a missing token, a failed call and a
 * rejected response onto one of two localized error messages.
 */
package app.api2;

import androidx.lifecycle.MutableLiveData;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.MileageReportController;
import com.oblazo.zenefleet.model.server.ApiErrorBody;
import com.oblazo.zenefleet.model.server.MileageReportSummaryResponse;
import com.oblazo.zenefleet.model.server.SendMileageReportBody;
import com.oblazo.zenefleet.model.server.Settings;
import com.oblazo.zenefleet.model.server.Totals;

import app.AppSession;
import app.auth.TokenData;
import app.auth.TokenObserver;
import app.mileage.MileageReportSummary;
import app.util.AppLog;
import app.util.ConnectivityObserver;
import app.util.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MileageReportViewModel extends MileageReportController {

    private static final String logTag = AppLog.tagFor(MileageReportViewModel.class);
    /**
     * Shared ApiClient singleton; both inner callback classes reach it through the enclosing
     * instance.
     */
    private ApiClient apiProvider;

    public MileageReportViewModel(AccountController accountController) {
        super(accountController);
        apiProvider = ApiClient.getInstance();
    }

    /**
     * The vendorId argument fills the callback's driverId slot and is sent as the id argument of
     * getMileageSummary. The offline branch uses setValue, which LiveData accepts only on the main
     * thread, so this method must be called there.
     */
    @Override
    protected void fetchMileageSummary(String vendorId) {
        if (ConnectivityObserver.isNetworkConnected()) {
            ReportSummaryCallback.start(new ReportSummaryCallback(vendorId, reportCache, startDate, endDate, scope));
        } else {
            MileageReportSummary summary = new MileageReportSummary();

            summary.setError(true);
            summary.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_no_connectivity));

            reportCache.setValue(summary);
        }
    }

    /**
     * The offline branch publishes error code -1000, which differs from the -10000 and -20000
     * codes that SendReportCallback posts.
     */
    @Override
    protected void submitMileageReport(String driverId) {
        if (ConnectivityObserver.isNetworkConnected()) {
            SendReportCallback.start(new SendReportCallback(driverId, reportResult, startDate, endDate, scope));
        } else {
            Resource<Void> pub = new Resource<>(-1);
            pub.setErrorCode(-1000);
            pub.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_no_connectivity));
            reportResult.setValue(pub);
        }
    }

    /**
     * Copies the period bounds and scope when the callback is built, so later changes to the
     * controller's startDate, endDate or scope do not alter a request already in flight.
     */
    private abstract class ReportCallback<T> implements Callback<T> {
        String driverId;
        long periodStart;
        long periodEnd;
        String scope;

        public ReportCallback(String driverId, long periodStart, long periodEnd, String scope) {
            this.driverId = driverId;
            this.periodStart = periodStart;
            this.periodEnd = periodEnd;
            this.scope = scope;
        }
    }

    private class SendReportCallback extends ReportCallback<ApiErrorBody> {
        MutableLiveData<Resource<Void>> resultLiveData;

        public SendReportCallback(String driverId, MutableLiveData<Resource<Void>> resultLiveData, long periodStart, long periodEnd, String scope) {
            super(driverId, periodStart, periodEnd, scope);

            this.resultLiveData = resultLiveData;
        }

        /**
         * Control runs start, then requestAuthToken, then callApi, then Retrofit calls onResponse
         * or onFailure on this same object.
         */
        static void start(SendReportCallback callback) {
            callback.requestAuthToken();
        }

        private void requestAuthToken() {
            // Asks the controller inherited from MileageReportController for one token value; a
            // null token is handled in callApi.
            TokenObserver.observeTokenOnce(controller, token -> callApi(token));
        }

        private void callApi(TokenData token) {
            if (token != null) {
                String authToken = token.getToken();
                SendMileageReportBody body = new SendMileageReportBody(periodStart, periodEnd, scope);

                // Passes this object as the Callback, so the fields captured in the constructor
                // stay available when the answer arrives.
                apiProvider.getApi().sendMileageReport(authToken, driverId, body,
                        "3.0.2", ApiClient.getDeviceLocale(),
                        AppSession.getAppType().toString(), AppSession.hasAppType(), AppSession.getVendor(),
                        AppSession.getDefaultVendor())
                        .enqueue(this);
            } else {
                // No token
                publishError(null, false);
            }
        }

        /**
         * Only logs the response body; observers receive a bare Resource with status 1 and no
         * data.
         */
        private void publishAck(ApiErrorBody response) {
            AppLog.logIfInitialized(logTag, "reportSummaryAcquired: Acquired summary " + response);

            Resource<Void> pub = new Resource<>(1);
            resultLiveData.postValue(pub);
        }

        /**
         * The error code depends on whether a throwable exists. A network failure has one and
         * gives -20000; a missing token or rejected response has none and gives -10000.
         * customError picks the report-generation message for server rejections and the download
         * message otherwise.
         */
        private void publishError(Throwable error, boolean customError) {
            AppLog.logWarning(logTag, "reportSummaryFailedToLoad: failed to acquire report.", error);

            Resource<Void> pub = new Resource<>(-1);

            if (error != null) pub.setErrorCode(-20000);
            else pub.setErrorCode(-10000);

            if (customError) {
                pub.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.mileage_report_error_report_generation));
            } else {
                pub.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.mileage_report_error_downloading_report));
            }
            resultLiveData.postValue(pub);
        }

        @Override
        public void onFailure(Call<ApiErrorBody> call, Throwable t) {
            AppLog.logWarning(logTag, "loadMileageReportSummary: Roadmetric API Failed: " + call.toString(), t);

            // A cancelled call publishes nothing, so the live data keeps its previous value.
            if (call.isCanceled()) return;

            publishError(t, false);
        }

        @Override
        public void onResponse(Call<ApiErrorBody> call, Response<ApiErrorBody> response) {
            AppLog.logIfInitialized(logTag, "loadMileageReportSummary: Roadmetric API Response: " + response.toString());

            // A success status with an empty body still counts as a failure and is reported with
            // the report-generation message.
            if (response.isSuccessful() &&
                    response.body() != null) {
                publishAck(response.body());
            } else {
                publishError(null, true);
            }
        }
    }

    /**
     * Same token and request flow as SendReportCallback, but the result is a MileageReportSummary
     * rather than a Resource.
     */
    private class ReportSummaryCallback extends ReportCallback<MileageReportSummaryResponse> {
        MutableLiveData<MileageReportSummary> summaryLiveData;

        public ReportSummaryCallback(String driverId, MutableLiveData<MileageReportSummary> summaryLiveData, long periodStart, long periodEnd, String scope) {
            super(driverId, periodStart, periodEnd, scope);

            this.summaryLiveData = summaryLiveData;
        }

        static void start(ReportSummaryCallback callback) {
            callback.requestAuthToken();
        }

        private void requestAuthToken() {
            TokenObserver.observeTokenOnce(controller, token -> callApi(token));
        }

        private void callApi(TokenData token) {
            if (token != null) {
                String authToken = token.getToken();

                apiProvider.getApi().getMileageSummary(authToken, driverId, periodStart, periodEnd, scope,
                        "3.0.2", ApiClient.getDeviceLocale(),
                        AppSession.getAppType().toString(), AppSession.hasAppType(), AppSession.getVendor(),
                        AppSession.getDefaultVendor())
                        .enqueue(this);
            } else {
                // No token
                publishError(null, false);
            }
        }

        /**
         * The expense total is always copied. Mileage and trip count are copied only when totals
         * is present. Units, currency and cost per mile are copied only when settings is present.
         * Any missing section leaves the MileageReportSummary defaults in place.
         */
        private void publishSummary(MileageReportSummaryResponse summary) {
            AppLog.logIfInitialized(logTag, "reportSummaryAcquired: Acquired summary");

            MileageReportSummary summaryPub = new MileageReportSummary();

            summaryPub.setExpenseTotal(summary.getExpense());
            Totals totals = summary.getTotals();
            if (totals != null) {
                summaryPub.setMileage(totals.getMileage());
                summaryPub.setTripCount(totals.getTripCount());
            }
            Settings settings = summary.getSettings();
            if (settings != null) {
                // The settings' expense code becomes the units, and its expense symbol becomes the
                // currency.
                summaryPub.setUnits(settings.getExpenseCode());
                summaryPub.setCurrency(settings.getExpenseSymbol());
                summaryPub.setCostPerMile(settings.getExpenseNum());
            }

            summaryPub.setError(false);

            summaryLiveData.postValue(summaryPub);
        }

        /**
         * Unlike the send path, no error code is set here; observers rely on the error flag and
         * the message.
         */
        private void publishError(Throwable error, boolean customError) {
            AppLog.logWarning(logTag, "reportSummaryFailedToLoad: failed to acquire report.", error);

            MileageReportSummary summaryPub = new MileageReportSummary();

            summaryPub.setError(true);

            if (customError) {
                summaryPub.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.mileage_report_error_report_generation));
            } else {
                summaryPub.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.mileage_report_error_downloading_report));
            }

            summaryLiveData.postValue(summaryPub);
        }

        @Override
        public void onFailure(Call<MileageReportSummaryResponse> call, Throwable t) {
            AppLog.logWarning(logTag, "loadMileageReportSummary: Roadmetric API Failed: " + call.toString(), t);

            if (call.isCanceled()) return;

            publishError(t, false);
        }

        @Override
        public void onResponse(Call<MileageReportSummaryResponse> call, Response<MileageReportSummaryResponse> response) {
            AppLog.logIfInitialized(logTag, "loadMileageReportSummary: Roadmetric API Response: " + response.toString());

            if (response.isSuccessful() &&
                    response.body() != null) {
                publishSummary(response.body());
            } else {
                publishError(null, true);
            }
        }
    }
}
