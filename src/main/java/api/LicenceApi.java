/*
 * Retrofit interface with one JSON GET that fetches a licence by imei and orderId under a token,
 * mapping the response's "Content" field onto LicenceBody.content.
 */
package api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface LicenceApi {

    @GET("ValtarioLicence")
    @Headers({"Content-Type: application/json"})
    Call<LicenceBody> getLicence(@Header("Authorization") String authorization, @Query("imei") String imei, @Query("orderId") String orderId);

    public static class LicenceBody {

        @com.google.gson.annotations.SerializedName("Content")
        public String content;
    }
}
