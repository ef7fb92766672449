/*
 * Retrofit endpoint that GETs a user's otp.json with an auth query parameter and expects a
 * boolean.
 */
package com.oblazo.zenefleet.utils.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface OtpApi {
    @GET("users/{userId}/otp.json")
    Call<Boolean> requestOtp
            (@Path("userId") String userId, @Query("auth") String auth);;
}
