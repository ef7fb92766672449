/*
 * Fetches the two offline licenses a map installation needs and chains the steps through
 * callbacks. downloadLicenses picks the first missing step, and renewValtarioLicense sends a
 * Retrofit request whose body is saved asynchronously. onValtarioLicenseAcquired then starts
 * renewSyterixLicense, whose LiveData answer flows through onSyterixResponse,
 * onSyterixLicenseAcquired and onSyterixLicenseResult. Every step writes a new or copied status
 * into viewModel.installationEntity and posts it to viewModel.statusData, and each successful path
 * ends in viewModel.installMap. syterixSource and valtarioCall hold the request in flight and are
 * cleared when its answer arrives.
 */
package com.oblazo.zenefleet.feature.licensing;

import android.os.Build;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.AppSession;
import api.LicenceApi;
import api.LicenceApi.LicenceBody;
import app.api.RetryInterceptor;
import app.offline.OfflineLicenseManager;
import app.util.AppLog;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.model.server.LicenseResponse;
import com.oblazo.zenefleet.utils.network.NetworkUtils.ConnectionEventListener;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Runs license installation in a fixed order: Valtario first when it is missing or expired, then
 * Syterix if none is stored. Each step is reported through viewModel.statusData, and any failure
 * restores licenses from temp.
 */
public class LicenseDownloader {
    private static final String tag = AppLog.tagFor(LicenseDownloader.class);

    private AccountController controller;
    /**
     * Package-private; read on every step for the phone id, country, context, the installation
     * status and the statusData it is reported through.
     */
    MapInstaller viewModel;

    /**
     * Holds the Valtario request from renewValtarioLicense until one of its callbacks runs, which
     * sets it back to null.
     */
    private Call<LicenceBody> valtarioCall;
    /**
     * Built once by createApi in the constructor and reused for every Valtario request.
     */
    private LicenceApi api;
    /**
     * One observer instance is reused, so the removeObserver in onSyterixResponse detaches exactly
     * the one that renewSyterixLicense registered.
     */
    private Observer<LicenseResponse> syterixObserver;
    /**
     * Set by renewSyterixLicense to the LiveData returned by controller.getLicense and cleared
     * once its first value is handled.
     */
    private LiveData<LicenseResponse> syterixSource;

    /**
     * Builds the API and the Syterix observer up front, because renewValtarioLicense and
     * renewSyterixLicense dereference them as soon as downloadLicenses reaches them.
     */
    public LicenseDownloader(AccountController controller, MapInstaller viewModel) {
        this.controller = controller;
        this.viewModel = viewModel;
        createApi();
        createObserver();
    }

    /**
     * Handles a single Syterix response. The observer is detached after the first value, so a
     * later emission from the same source cannot save or fail a second time.
     */
    private void onSyterixResponse(LicenseResponse l)
    {
        // A null response and a response without a license string both count as failure.
        if(l != null && l.license != null)
        {
            onSyterixLicenseAcquired(l.license);
        }
        else
        {
            onLicenseFailed();
        }
        // This dereferences syterixSource, so it must not be null when a response arrives; it is
        // nulled only here.
        syterixSource.removeObserver(syterixObserver);
        syterixSource = null;
    }
    /**
     * Starts exactly one of three paths per call. With both licenses already present it calls
     * installMap directly and posts no status.
     */
    void downloadLicenses()
    {
        // request both licenses.
        boolean isCdn = viewModel.installationEntity.installationStatus.background;
        // This branch runs when no Valtario license is stored or the stored one has expired. The
        // Syterix step then follows from onValtarioLicenseAcquired.
        if(!needsValtarioLicense())
        {
            AppLog.logIfInitialized(tag, "downloadLicenses: Valtario");
            // The background flag of the status being replaced is carried into each new status
            // object, so it survives the change of step.
            viewModel.installationEntity.installationStatus = new InstallationStatus(InstallationStatus.Step.VALTARIO_LICENSE, InstallationStatus.Status.RUNNING, isCdn);
            viewModel.statusData.postValue(viewModel.installationEntity.installationStatus);
            renewValtarioLicense(viewModel.getPhoneId());
        }
        else if (!hasSyterixLicense())
        {
            AppLog.logIfInitialized(tag, "downloadLicenses: Syterix download");
            viewModel.installationEntity.installationStatus = new InstallationStatus(InstallationStatus.Step.SYTERIX_LICENSE, InstallationStatus.Status.RUNNING, isCdn);
            viewModel.statusData.postValue(viewModel.installationEntity.installationStatus);
            renewSyterixLicense(viewModel.getPhoneId(), viewModel.getCountry());
        }
        else
        {
            viewModel.installMap();
        }
    }
    /**
     * Delegates to OfflineLicenseManager; being protected, it and needsValtarioLicense can be
     * overridden to steer downloadLicenses and onValtarioLicenseAcquired.
     */
    protected boolean hasSyterixLicense()
    {
        return OfflineLicenseManager.hasSyterixLicense();
    }
    /**
     * Returns true when a Valtario license is stored and not expired, so callers negate it to decide
     * whether to download.
     */
    protected boolean needsValtarioLicense()
    {
        // Example: license files present but expired gives true && false = false, so
        // downloadLicenses downloads Valtario again.
        return OfflineLicenseManager.hasValtarioLicenseFiles() && !OfflineLicenseManager.isLicenseExpired();
    }
    /**
     * Builds the Retrofit service for the Valtario endpoint with 30-second connect, write and read
     * timeouts, a RetryInterceptor on every call and a ConnectionEventListener watching connection
     * events.
     */
    void createApi()
    {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        builder.addInterceptor(new RetryInterceptor());
        ConnectionEventListener listener = new ConnectionEventListener();
        builder.eventListener(listener);
        OkHttpClient client = builder.build();
        // The listener is attached before the client exists, so the built client is handed to it
        // afterwards.
        listener.setClient(client);
        // The base URL goes through BackendUrl.resolve before use, and Gson converts response
        // bodies into LicenceBody.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(app.api2.BackendUrl.resolve("https://nexyadsafetynexlicensingprod.azurewebsites.net/api/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        api = retrofit.create(LicenceApi.class);

    }

    void createObserver()
    {
        syterixObserver = this::onSyterixResponse;
    }

    /**
     * Decodes the Base64 payload and compares its text with "invalid" ignoring case. Example: a
     * payload decoding to INVALID goes to onLicenseFailed, while any other payload has its raw
     * decoded bytes, not the string, saved asynchronously.
     */
    protected void onSyterixLicenseAcquired(String licenseEncoded) {
        byte[] content = Base64.decode(licenseEncoded, Base64.DEFAULT);
        // The text is built with the platform default charset and is used only for the comparison
        // and the log.
        String licenseString = new String(content);
        if(!"invalid".equalsIgnoreCase(licenseString)) {
            AppLog.logIfInitialized(tag, "syterixLicenseAcquired: Syterix license acquired ");
            LiveData<Boolean> source = OfflineLicenseManager.saveSyterixLicenseAsync(content);
            // The save result arrives later on the returned LiveData and is handled by
            // onSyterixLicenseResult.
            source.observeForever(this::onSyterixLicenseResult);
        }
        else
        {
            AppLog.logIfInitialized(tag, "syterixLicenseAcquired: Syterix license - " + licenseString);
            onLicenseFailed();
        }
    }

    /**
     * Only an explicit FALSE counts as failure; a null value takes the success branch, since
     * Boolean.FALSE.equals(null) is false.
     */
    void onSyterixLicenseResult(Boolean b)
    {
        if(Boolean.FALSE.equals(b))
        {
            onLicenseFailed();
        }
        else
        {
            // Temp licenses are cleared only once both licenses are stored; the failure paths
            // restore from them instead.
            OfflineLicenseManager.clearTempLicenses();
            // success!
            viewModel.installationEntity.installationStatus = viewModel.installationEntity.installationStatus.copy();
            viewModel.installationEntity.installationStatus.status = InstallationStatus.Status.SUCCESS;
            // Set to 1 on API levels above 28 and 0 otherwise; for example API 29 gives 1 and API
            // 28 gives 0.
            viewModel.installationEntity.licenceAuth = Build.VERSION.SDK_INT > 28 ? 1 : 0;
            viewModel.statusData.postValue(viewModel.installationEntity.installationStatus);
            // installMap runs 500 ms later on the main thread, after the SUCCESS status has
            // been posted.
            AppSession.runOnMainThreadDelayed(viewModel::installMap, 500L);
        }
    }

    /**
     * Shared end point of every failed step. It posts FAILED for whichever step was running and
     * never reaches installMap, so the chain stops there.
     */
    void onLicenseFailed() {
        viewModel.installationEntity.installationStatus = viewModel.installationEntity.installationStatus.copy();
        viewModel.installationEntity.installationStatus.status = InstallationStatus.Status.FAILED;
        AppLog.logIfInitialized(tag, "onLicenseFailed: " + viewModel.installationEntity.installationStatus);
        OfflineLicenseManager.restoreLicensesFromTemp();
        viewModel.statusData.postValue(viewModel.installationEntity.installationStatus);
    }

    /**
     * Receives the Boolean from saveValtarioLicenseAsync; the value is unboxed by !success, so it
     * must not be null.
     */
    protected void onValtarioLicenseAcquired(Boolean success) {
        if(!success)
        {
            onLicenseFailed();
        }
        else
        {
            boolean isCdn = viewModel.installationEntity.installationStatus.background;
            viewModel.installationEntity.installationStatus = new InstallationStatus(InstallationStatus.Step.VALTARIO_LICENSE, InstallationStatus.Status.SUCCESS, isCdn);
            // setValue delivers SUCCESS to observers at once and must run on the main thread. The
            // RUNNING status posted next arrives later, so observers see both instead of only the
            // last posted value.
            viewModel.statusData.setValue(viewModel.installationEntity.installationStatus);
            AppLog.logIfInitialized(tag, "onValtarioLicenseAcquired: Valtario license acquired");
            // On success the flow goes straight on to Syterix, without another call to
            // downloadLicenses.
            if(!hasSyterixLicense())
            {
                AppLog.logIfInitialized(tag, "onValtarioLicenseAcquired: Syterix download");
                viewModel.installationEntity.installationStatus = new InstallationStatus(InstallationStatus.Step.SYTERIX_LICENSE, InstallationStatus.Status.RUNNING, isCdn);
                viewModel.statusData.postValue(viewModel.installationEntity.installationStatus);
                renewSyterixLicense(viewModel.getPhoneId(), viewModel.getCountry());
            }
            else
            {
                // Temp licenses are cleared here as well, because this success path never passes
                // through onSyterixLicenseResult.
                OfflineLicenseManager.clearTempLicenses();
                viewModel.installMap();
            }

        }
    }

    /**
     * The single answer from controller.getLicense reaches onSyterixResponse through
     * syterixObserver.
     */
    protected void renewSyterixLicense(String imei, String country) {
        AppLog.logIfInitialized(tag, "renewNewSyterixLicense: ");
        // The existing Syterix license is deleted before the request, so hasSyterixLicense is
        // false until the new one is saved.
        OfflineLicenseManager.deleteSyterixLicense();
        // observeForever is not tied to a lifecycle, so the observer stays attached until
        // onSyterixResponse removes it.
        syterixSource = controller.getLicense( imei, country);
        syterixSource.observeForever(syterixObserver);
    }

    /**
     * Deletes the stored Valtario license, then requests a new one asynchronously. The body's
     * content string is saved through saveValtarioLicenseAsync, and the save result drives
     * onValtarioLicenseAcquired.
     */
    protected void renewValtarioLicense(final String imei) {

        AppLog.logIfInitialized(tag, "renewValtarioLicense phoneId " + imei);
        OfflineLicenseManager.deleteValtarioLicense();
        String credential = "USERNAME:PASSWORD";
        // NO_WRAP keeps the encoded credential free of line breaks, which a header value cannot
        // contain.
        String base64EncodedCredential = "Basic " + Base64.encodeToString(credential.getBytes(), Base64.NO_WRAP);
        // The phone id is passed as both id arguments of getLicence.
        valtarioCall = api.getLicence(base64EncodedCredential, imei, imei);
        valtarioCall.enqueue(new Callback<LicenceBody>() {
            @Override
            public void onFailure(Call<LicenceBody> call, Throwable t) {
                AppLog.logException(tag, "renewValtarioLicense.onFailure: exception or cancelled " + call.isCanceled(), t);
                // Clearing valtarioCall in both callbacks marks that no request is in flight.
                valtarioCall = null;
                // A cancelled call ends silently: no FAILED status is posted and nothing is
                // restored from temp.
                if(call.isCanceled())
                {
                    // do nothing
                }
                else
                {
                    onLicenseFailed();
                }
            }
            @Override
            public void onResponse(Call<LicenceBody> call, Response<LicenceBody> response) {
                AppLog.logVerbose(tag, "renewValtarioLicense.onResponse:");
                valtarioCall = null;
                // Retrofit gives a null body for non-2xx responses, so such a response fails the
                // step here.
                LicenceBody content = response.body();
                if (content != null) {
                    LiveData<Boolean> source = OfflineLicenseManager.saveValtarioLicenseAsync(viewModel.getContext(), content.content.getBytes());
                    // The save result is observed forever; onValtarioLicenseAcquired then moves on
                    // to Syterix or to installMap.
                    source.observeForever(LicenseDownloader.this::onValtarioLicenseAcquired);
                }
                else {
                    onLicenseFailed();
                }
            }
        });
    }
}
