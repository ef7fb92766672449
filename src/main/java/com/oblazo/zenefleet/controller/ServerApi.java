/*
 * Declares the server calls the app makes outside the controllers' own sessions: sign-up and
 * password flows, country lists, content URLs, device optimisation data and a user status check.
 * Every method returns LiveData, so results arrive asynchronously and callers observe them rather
 * than blocking. Methods taking an AccountController get it from the caller instead of holding
 * one.
 */
package com.oblazo.zenefleet.controller;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;

import app.auth.AuthType;
import app.util.Resource;

import com.oblazo.zenefleet.model.DeviceOptimisationData;
import com.oblazo.zenefleet.model.server.FaqUrlResponse;
import com.oblazo.zenefleet.model.server.FinishSignupRequest;
import com.oblazo.zenefleet.model.server.HelpUrlResponse;
import com.oblazo.zenefleet.model.server.LicenseResponse;
import com.oblazo.zenefleet.model.server.MapUrlResponse;
import com.oblazo.zenefleet.model.server.MissingTripsUrlResponse;
import com.oblazo.zenefleet.model.server.SignUpRequest;

import java.util.List;

public interface ServerApi {
    /**
     * Resource of Void carries only the outcome and error details, with no payload.
     */
    LiveData<Resource<Void>> signUp(SignUpRequest request);

    LiveData<Resource<Void>> resendVerification(AccountController accountController, String email);

    LiveData<Resource<AuthType>> fetchAuthType(String username);

    LiveData<Resource<Void>> resetPassword(String email);

    /**
     * appTypeOverride is passed through alongside the request.
     */
    LiveData<Resource<Void>> finishSignUp(FinishSignupRequest request, String appTypeOverride);

    /**
     * Not wrapped in Resource, so failures can't be reported with error codes through this return
     * type.
     */
    LiveData<List<Pair<String, String>>> getCountries();

    LiveData<Resource<Void>> changePassword(AccountController accountController, String currentPassword, String newPassword, String confirmPassword);

    // urls

    LiveData<LicenseResponse> getLicense(AccountController accountController, String locale, String override);

    /**
     * The URL getters return the raw response types, again without a Resource wrapper.
     */
    LiveData<FaqUrlResponse> getFaqUrl(AccountController accountController);

    LiveData<HelpUrlResponse> getHelpUrl(AccountController accountController, String userId, String locale);

    LiveData<MapUrlResponse> getMapUrl(AccountController accountController, String locale);

    LiveData<MissingTripsUrlResponse> getMissingTripsUrl(AccountController accountController);

    LiveData<DeviceOptimisationData> getDeviceOptimisation(AccountController accountController);

    /**
     * The result pairs a flag with a string; both come from the implementation.
     */
    LiveData<Pair<Boolean, String>> checkUserStatus(String region, String versionName);
}
