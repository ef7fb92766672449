/*
 * Asks the Firebase database URL for a user's OTP status and exposes the outcome as LiveData
 * holding true or false.
 */
package com.oblazo.zenefleet.utils.network;

import androidx.lifecycle.MutableLiveData;

import com.oblazo.zenefleet.ZeneFleetApplication;

import app.util.AppLog;

import com.google.gson.Gson;

import com.google.firebase.FirebaseApp;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OtpRepository {
    public MutableLiveData<Boolean> verifyOtp(String userId, String authToken) {
        final MutableLiveData<Boolean> result = new MutableLiveData<>();
        String baseUrl = FirebaseApp.getInstance().getOptions().getDatabaseUrl();
        // Without a database URL no request is made, and the result is already false when it is
        // returned.
        if (baseUrl == null) {
            result.setValue(false);
            return result;
        }
        // A new client and Retrofit instance is built on every call, with no cache, so each check
        // reaches the server.
        OkHttpClient noCacheClient =
                NetworkUtils.createNoCacheClient(ZeneFleetApplication.getInstance());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(noCacheClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        OtpApi otpApi = retrofit.create(OtpApi.class);
        try {
            otpApi.requestOtp(userId, authToken).enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    if (NetworkUtils.isSuccessful(response)) {
                        // A null body or false both map to false, so a 200 with an empty body
                        // gives false.
                        boolean status = Boolean.TRUE.equals(response.body());
                        AppLog.logIfInitialized("OTP-Tag: Response boolean", status + ": value");
                        result.setValue(status);
                    }else {
                        result.setValue(false);
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                    // A cancelled call leaves the LiveData unset, so observers see no value at
                    // all.
                    if (call.isCanceled()) {
                        return;
                    }
                    result.setValue(false);
                }
            });
        } catch (Exception ignored) {
            result.setValue(false);
        }
        // The result usually has no value yet when it is returned, so callers must observe it.
        return result;
    }

}
