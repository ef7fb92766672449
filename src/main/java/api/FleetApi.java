/*
 * Retrofit service interface for the fleet backend: each method only describes one HTTP request,
 * and Retrofit generates the implementation, whose methods return an unexecuted Call that the
 * caller runs once with execute() or enqueue(), or clones to run again. Most calls carry a user
 * token in the Authorization header plus a common set of client query parameters (app version,
 * locale, appType, demoMode, vendor, variant). The sign-up and account-check endpoints use an
 * ApiKey header or no header at all, and several calls omit some of the common parameters. The
 * interface holds no state and imposes no order between calls. Retrofit leaves out any @Query or
 * @Header whose value is null, while demoMode is a primitive and so is always sent as true or
 * false.
 */
package api;

import com.oblazo.zenefleet.db.entity.NotificationEntity;
import com.oblazo.zenefleet.model.BlockedDisabledTimelineData;
import com.oblazo.zenefleet.model.DashboardData;
import com.oblazo.zenefleet.model.JourneyPoiResponse;
import com.oblazo.zenefleet.model.OdometerReadingResponse;
import com.oblazo.zenefleet.model.OdometerReadingsResultResponse;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.PillarSummary;
import com.oblazo.zenefleet.model.PrizeData;
import com.oblazo.zenefleet.model.ScoresCardData;
import com.oblazo.zenefleet.model.SkillsBuilderLocale;
import com.oblazo.zenefleet.model.TrainingModule;
import com.oblazo.zenefleet.model.server.ActivationCodeBody;
import com.oblazo.zenefleet.model.server.ActivationCodeResponse;
import com.oblazo.zenefleet.model.server.ApiErrorBody;
import com.oblazo.zenefleet.model.server.ApiErrorResponse;
import com.oblazo.zenefleet.model.server.AuthTypeResponse;
import com.oblazo.zenefleet.model.server.BatteryOptimisationResponse;
import com.oblazo.zenefleet.model.server.ChangePasswordBody;
import com.oblazo.zenefleet.model.server.EmailBody;
import com.oblazo.zenefleet.model.server.FaqUrlResponse;
import com.oblazo.zenefleet.model.server.FeedbackRequest;
import com.oblazo.zenefleet.model.server.FinishSignupRequest;
import com.oblazo.zenefleet.model.server.GenericResponse;
import com.oblazo.zenefleet.model.server.GeoTabAuthRequest;
import com.oblazo.zenefleet.model.server.GeoTabAuthResponse;
import com.oblazo.zenefleet.model.server.GetTrophiesResponse;
import com.oblazo.zenefleet.model.server.HardwareGeoLocationsBody;
import com.oblazo.zenefleet.model.server.HelpUrlResponse;
import com.oblazo.zenefleet.model.server.LeaderboardResponse;
import com.oblazo.zenefleet.model.server.LicenseBody;
import com.oblazo.zenefleet.model.server.LicenseResponse;
import com.oblazo.zenefleet.model.server.MapUrlResponse;
import com.oblazo.zenefleet.model.server.MileageReportSummaryResponse;
import com.oblazo.zenefleet.model.server.MissingTripsUrlResponse;
import com.oblazo.zenefleet.model.server.NotificationIdsUpdateBody;
import com.oblazo.zenefleet.model.server.OdoReadingBody;
import com.oblazo.zenefleet.model.server.SendMileageReportBody;
import com.oblazo.zenefleet.model.server.SignUpRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths beginning with a slash resolve against the host root of the Retrofit base URL and drop any
 * path segments in it, while paths without one are appended to the base URL's path; the two styles
 * reach the same URL only when the base URL's path is just "/".
 */
public interface FleetApi {

    /**
     * Posts the survey form to an absolute path; the userId is URL-encoded into a single path
     * segment, so a "/" in it becomes %2F rather than a new segment. The raw ResponseBody is
     * returned unparsed and must be closed by whoever reads it.
     */
    @POST("/v1/forms/{userId}/nps-survey")
    Call<ResponseBody> createFeedback(
            @Header("Authorization") String authToken,
            @Path("userId") String userId,
            @Body FeedbackRequest feedbackRequest,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * The path keeps its trailing slash, so the request goes to .../training/<userId>/ exactly;
     * the converter is asked for an ArrayList rather than a List.
     */
    @GET("v1/training/{userId}/")
    Call<ArrayList<TrainingModule>> getTrainingData(
            @Header("Authorization") String authToken,
            @Path("userId") String userId,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Needs only the token and the common parameters; no user id appears in the request.
     */
    @GET("v1/misc/battery-optimisations")
    Call<List<BatteryOptimisationResponse>> getBatteryOptimisation(
            @Header("Authorization") String authToken,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /* Gets the locale for the Skills Builder content */
    @GET("/v1/fivekeysengage/skills-builder-locale")
    Call<SkillsBuilderLocale> getSkillsBuilderLocale(@Header("Authorization") String authToken);

    /**
     * Sends no query parameters at all, only the token, the two path segments and the body;
     * Retrofit rejects a null userId, type or body with an IllegalArgumentException before any
     * request is made.
     */
    @POST("v1/notifications/{userId}/{type}")
    Call<GenericResponse> updateNotifications(
            @Header("Authorization") String authToken,
            @Path("userId") String userId,
            @Path("type") String type,
            @Body NotificationIdsUpdateBody notificationIdsUpdateBody
    );

    /**
     * Adds page and type queries to the common set; either may be null, in which case it is simply
     * missing from the URL.
     */
    @GET("v1/misc/hw-help-page")
    Call<HelpUrlResponse> getHelpUrl(
            @Header("Authorization") String authToken,
            @Query("androidAppVersion") String appVersion,
            @Query("page") String page,
            @Query("type") String type,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Sent without any auth header and without demoMode; Retrofit converts the body into
     * ApiErrorResponse only for 2xx responses, while error bodies stay in errorBody().
     */
    @POST("v1/user")
    Call<ApiErrorResponse> signUp(
            @Body SignUpRequest signUpRequest,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * The email travels as a query parameter, so it is part of the request URL; authentication is
     * the ApiKey header instead of a user token.
     */
    @GET("v1/auth/check-account")
    Call<AuthTypeResponse> getAuthType(
            @Header("ApiKey") String apiKey,
            @Query("email") String email,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Despite the get prefix this is a POST carrying a LicenseBody, sent with the user token and
     * the full common parameter set.
     */
    @POST("v1/license/license")
    Call<LicenseResponse> getLicense(
            @Header("Authorization") String authToken,
            @Body LicenseBody licenseBody,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * The Java parameter is named androidAppVersion here, but it fills the same androidAppVersion
     * query key that appVersion fills elsewhere.
     */
    @GET("v1/user/{userId}/view/user-detection-avoidance-timespans")
    Call<List<BlockedDisabledTimelineData>> getBlockedDisabledTimeline(
            @Header("Authorization") String authToken,
            @Path("userId") String userId,
            @Query("androidAppVersion") String androidAppVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Uses the ApiKey header, as getAuthType and resetPassword do.
     */
    @POST("v1/auth/geotab-validate-auth")
    Call<GeoTabAuthResponse> validateGeoTabAuth(
            @Header("ApiKey") String apiKey,
            @Body GeoTabAuthRequest geoTabAuthRequest,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * A GET with no androidAppVersion query, keyed by the token and userId plus the remaining
     * common parameters.
     */
    @GET("v1/notifications/{userId}/refresh-test-notifications")
    Call<GenericResponse> refreshTestNotifications(
            @Header("Authorization") String authToken,
            @Path("userId") String userId,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Absolute path, and no androidAppVersion parameter, as in getScoresCard and getPrizes.
     */
    @GET("/v1/user/{userId}/view/scores-feed")
    Call<DashboardData> getScoresFeed(
            @Header("Authorization") String authToken,
            @Path("userId") String userId,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Like getFaqUrl, takes only the token and the full common parameter set, with no user id.
     */
    @GET("v1/misc/missing-trips")
    Call<MissingTripsUrlResponse> getMissingTripsUrl(
            @Header("Authorization") String authToken,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Relative path under the user view routes, with the same parameter set as
     * getBlockedDisabledTimeline.
     */
    @GET("v1/user/{userId}/view/user-pillar-summary")
    Call<PillarSummary> getPillarSummary(
            @Header("Authorization") String authToken,
            @Path("userId") String userId,
            @Query("androidAppVersion") String androidAppVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Absolute path; the header parameter is named token but still fills the Authorization header.
     * The raw ResponseBody must be closed after use.
     */
    @POST("/v1/auth/change-password")
    Call<ResponseBody> changePassword(
            @Header("Authorization") String token,
            @Body ChangePasswordBody changePasswordBody,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * The only call here with no header and no query parameters; the country strings come back as
     * an array.
     */
    @GET("v1/license/countries")
    Call<String[]> getCountryCodes();

    /**
     * Keyed by journeyId in the path rather than by a user id.
     */
    @GET("v1/journey/{journeyId}/poi")
    Call<List<JourneyPoiResponse>> getJourneyPois(
            @Header("Authorization") String authToken,
            @Path("journeyId") String journeyId,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Absolute path, sent with a token but, as in signUp, without demoMode; both return
     * ApiErrorResponse.
     */
    @POST("/v1/auth/finish-sign-up")
    Call<ApiErrorResponse> finishSignup(
            @Header("Authorization") String authToken,
            @Body FinishSignupRequest finishSignupRequest,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Carries no header of any kind; the activation code goes in the POST body, not the URL.
     */
    @POST("v1/auth/check-activation-code")
    Call<ActivationCodeResponse> postActivationCode(
            @Body ActivationCodeBody activationCodeBody,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Returns the prize state as PrizeData and takes the same parameters as getScoresCard.
     */
    @GET("/v1/rewards/{userId}/get-prize-state")
    Call<PrizeData> getPrizes(
            @Header("Authorization") String authToken, @Path("userId") String userId,
            @Query("locale") String locale, @Query("appType") String appType, @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor, @Query("variant") String variant
    );

    /**
     * No userId is sent in the path; only the token and the body identify the request.
     */
    @POST("v1/journey/updateHardwareAddresses")
    Call<GenericResponse> pushHardwareLocations(
            @Header("Authorization") String authToken,
            @Body HardwareGeoLocationsBody hardwareGeoLocationsBody,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Sends neither androidAppVersion nor locale, and parses the feed straight into
     * NotificationEntity objects, the same type used as a database entity.
     */
    @GET("v1/notifications/{userId}/feed")
    Call<List<NotificationEntity>> getNotificationFeed(
            @Header("Authorization") String authToken,
            @Path("userId") String userId,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * from and to are primitive longs, so both are always present in the URL as decimal text, e.g.
     * from=0&to=100, alongside the type query.
     */
    @GET("v1/user/{userId}/mileage/totals")
    Call<MileageReportSummaryResponse> getMileageSummary(
            @Header("Authorization") String token,
            @Path("userId") String userId,
            @Query("from") long from,
            @Query("to") long to,
            @Query("type") String type,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Same shape as getTrophies: token, userId path segment and the full common parameter set.
     */
    @GET("v1/user/{userId}/parameters")
    Call<Parameters> getParameters(
            @Header("Authorization") String token,
            @Path("userId") String userId,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Uses the ApiKey header; the email goes in the body here, unlike getAuthType.
     */
    @POST("v1/auth/resetpassword")
    Call<ResponseBody> resetPassword(
            @Header("ApiKey") String apiKey,
            @Body EmailBody emailBody,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Absolute path directly under the user, not under view like getPillarSummary.
     */
    @GET("/v1/user/{userId}/pillar-score-card")
    Call<ScoresCardData> getScoresCard(
            @Header("Authorization") String authToken,
            @Path("userId") String userId,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Returns the FAQ address wrapped in FaqUrlResponse; no user id is sent.
     */
    @GET("v1/misc/faq")
    Call<FaqUrlResponse> getFaqUrl(
            @Header("Authorization") String authToken,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Unlike resetPassword, which also posts an EmailBody, this one authenticates with the user
     * token in the Authorization header.
     */
    @POST("v1/auth/send-verify-email")
    Call<ResponseBody> verifyEmail(
            @Header("Authorization") String authToken,
            @Body EmailBody emailBody,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * GET under the user path; the parameter set matches getParameters.
     */
    @GET("v1/user/{userId}/trophies")
    Call<GetTrophiesResponse> getTrophies(
            @Header("Authorization") String authToken,
            @Path("userId") String userId,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Returns ApiErrorBody, a different type from the ApiErrorResponse used by signUp and
     * finishSignup.
     */
    @POST("v1/user/{userId}/mileage/send-report")
    Call<ApiErrorBody> sendMileageReport(
            @Header("Authorization") String authToken,
            @Path("userId") String userId,
            @Body SendMileageReportBody sendMileageReportBody,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Same path as getOdoReadings; only the HTTP method tells the two apart.
     */
    @POST("v1/user/{userId}/mileage/odometer-reading")
    Call<OdometerReadingResponse> pushOdoReading(
            @Header("Authorization") String authToken,
            @Path("userId") String userId,
            @Body OdoReadingBody odoReadingBody,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * countryCode is an ordinary query value; a null one is left out of the URL rather than sent
     * empty.
     */
    @GET("v1/license/map")
    Call<MapUrlResponse> getMapUrl(
            @Header("Authorization") String token,
            @Query("countryCode") String countryCode,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * Absolute path like getScoresCard, yet this one does send androidAppVersion.
     */
    @GET("/v1/user/{userId}/leaderboard")
    Call<LeaderboardResponse> getLeaderboard(
            @Header("Authorization") String authToken,
            @Path("userId") String userId,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );

    /**
     * The header parameter is named authorization but fills the same Authorization header that
     * authToken fills elsewhere.
     */
    @GET("v1/user/{userId}/mileage/odometer-reading")
    Call<OdometerReadingsResultResponse> getOdoReadings(
            @Header("Authorization") String authorization,
            @Path("userId") String userId,
            @Query("androidAppVersion") String appVersion,
            @Query("locale") String locale,
            @Query("appType") String appType,
            @Query("demoMode") boolean demoMode,
            @Query("vendor") String vendor,
            @Query("variant") String variant
    );
}
