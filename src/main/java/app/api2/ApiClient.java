/*
 * Builds one shared Retrofit FleetApi over an OkHttp client with 30-second timeouts, a 10 MB disk
 * cache in the app cache directory and an interceptor that lets GET requests use cached responses
 * up to one minute old. getInstance creates the single ApiClient lazily, and initServices wires
 * Gson, then OkHttp, then Retrofit, because each step needs the one before it. Gson gets custom
 * handling for Trophy objects and MileageSource values. The Trophy deserializer reuses that same
 * Gson through getGson for nested goal, image and meta objects. Static helpers add app version,
 * locale, app type and vendor query parameters to URLs, and the locale string is cached until the
 * device default changes.
 */
package app.api2;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.model.Goal;
import com.oblazo.zenefleet.model.Meta;
import com.oblazo.zenefleet.model.Trophy;
import com.oblazo.zenefleet.model.TrophyImageContainer;
import com.oblazo.zenefleet.utils.network.NetworkUtils;
import com.oblazo.zenefleet.utils.network.SecurePreferences;

import app.AppSession;
import api.FleetApi;
import app.util.AppLog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Together with defaultLocale this forms the cache that getDeviceLocale fills; both are only
     * touched under that method's class lock.
     */
    private static String readableLocale = null;
    private FleetApi api;
    private static Locale defaultLocale = null;

    private SecurePreferences connectionState = new SecurePreferences();
    private OkHttpClient client;
    private Gson gson;
    /**
     * Filled on the first getInstance call and then returned for every later call.
     */
    private static ApiClient instance = null;
    private static final String TAG = AppLog.tagFor(ApiClient.class);

    /**
     * Gives the inner TrophyDeserializer the class tag for its log lines.
     */
    static String getTag() {
        return TAG;
    }

    private ApiClient() {
        initServices();
    }

    /**
     * Keeps any parameters already in input and appends the new ones after them in a fixed order,
     * so "path?x=1" becomes
     * "path?x=1&androidAppVersion=3.0.2&locale=en-US&appType=…&vendor=…&variant=…". The variant
     * parameter carries AppSession.getDefaultVendor().
     */
    public static String appendQueryParams(String input, boolean includeAppVersion) {
        final Uri.Builder urlBuilder = Uri.parse(input).buildUpon();
        if (includeAppVersion) {
            urlBuilder.appendQueryParameter("androidAppVersion", "3.0.2");
        }
        urlBuilder.appendQueryParameter("locale", getDeviceLocale());
        urlBuilder.appendQueryParameter("appType", AppSession.getAppType().toString());
        urlBuilder.appendQueryParameter("vendor", AppSession.getVendor());
        urlBuilder.appendQueryParameter("variant", AppSession.getDefaultVendor());
        return urlBuilder.build().toString();
    }

    /**
     * Equivalent to appendQueryParams with the app version parameter included.
     */
    public static String appendDefaultParams(String input) {
        return appendQueryParams(input, true);
    }

    /**
     * Gson must exist before Retrofit, because the converter factory takes it. The client must be
     * built before the event listener can be handed a reference to it.
     */
    private void initServices() {
        this.gson = new GsonBuilder()
                .registerTypeAdapter(Trophy.class, new TrophyDeserializer())
                .registerTypeAdapter(MileageSource.class, new EnumTypeAdapter())
                .create();
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor is in the chain but records nothing.
        logging.level(HttpLoggingInterceptor.Level.NONE);
        // The cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes.
        Cache cache = new Cache(ZeneFleetApplication.getInstance().getCacheDir(), 10 * 1024 * 1024);
        final NetworkUtils.ConnectionEventListener eventListener = new NetworkUtils.ConnectionEventListener();
        this.client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cache(cache)
                .addInterceptor(logging)
                .addInterceptor(new CacheControlInterceptor())
                .eventListener(eventListener).build();
        // The listener is created before the client it belongs to, so the finished client is
        // passed to it afterwards.
        eventListener.setClient(this.client);

        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BackendUrl.resolve("https://api.fleetapp.example/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        // Retrofit generates the FleetApi implementation, which sends its calls through the client
        // and Gson set up above.
        this.api = retrofit.create(FleetApi.class);
    }

    public static synchronized String getDeviceLocale() {
        // Recomputes only when the default locale has changed; otherwise it returns the cached
        // string. Synchronized so that concurrent callers never see a partly updated cache.
        if (defaultLocale == null || !defaultLocale.equals(Locale.getDefault())) {
            defaultLocale = Locale.getDefault();
            readableLocale = defaultLocale.getLanguage() + "-" + defaultLocale.getCountry();
            // Java can report the legacy ISO codes "iw" and "in" for Hebrew and Indonesian, so
            // these are rewritten to "he" and "id". For example, iw with country IL gives "he-IL".
            if ("iw".equalsIgnoreCase(defaultLocale.getLanguage())) {
                readableLocale = "he-" + defaultLocale.getCountry();
            }
            if ("in".equalsIgnoreCase(defaultLocale.getLanguage())) {
                readableLocale = "id-" + defaultLocale.getCountry();
            }
            AppLog.logIfInitialized(TAG, "getDeviceLocale: creating readable locale " + readableLocale);
        }
        return readableLocale;
    }

    /**
     * Synchronized so that two threads calling at the same time cannot each build a separate
     * client, cache and Retrofit instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public FleetApi getApi() {
        return api;
    }

    private static class CacheControlInterceptor implements Interceptor {
        private CacheControl cacheControl;

        public CacheControlInterceptor() {
            final CacheControl.Builder builder = new CacheControl.Builder();
            // As a request header, max-age of one minute lets OkHttp answer from the disk cache
            // when the stored response is at most 60 seconds old.
            builder.maxAge(1, TimeUnit.MINUTES);
            this.cacheControl = builder.build();
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            final Request request = chain.request();
            // Only GET requests are rebuilt with the cache header; POST and other methods pass
            // through unchanged.
            return chain.proceed((request.method().equals("GET")) ? request.newBuilder().cacheControl(cacheControl).build() : request);
        }
    }

    private class EnumTypeAdapter extends TypeAdapter<MileageSource> {
        @Override
        public MileageSource read(JsonReader reader) throws IOException {
            // valueOf needs the exact constant name; a JSON null or any other value reads as null.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            final String value = reader.nextString();
            try {
                return MileageSource.valueOf(value);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        @Override
        public void write(JsonWriter jsonWriter, MileageSource mileageSource) throws IOException {
            // Writes the constant name, which read turns back into the same constant through
            // valueOf.
            jsonWriter.value(mileageSource.name());
        }
    }

    private class TrophyDeserializer implements JsonDeserializer<Trophy> {
        @Override
        public Trophy deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Any failure is logged and turns into a null trophy rather than failing the whole
            // response, so lists may contain null entries. Failures include a missing required
            // field, which gives a null from trophyJson.get, and a wrong JSON type. A JSON value that
            // is not an object also yields null.
            try {
                if (json.isJsonObject()) {
                    final JsonObject trophyJson = json.getAsJsonObject();
                    int id = trophyJson.get("trophyId").getAsInt();
                    String type = trophyJson.get("type").getAsString();
                    String key = trophyJson.get("key").getAsString();
                    String name = trophyJson.get("name").getAsString();
                    String description = trophyJson.get("description").getAsString();

                    // A value of -1 marks a trophy whose JSON has no brightCoins field.
                    int brightCoins = -1;
                    if (trophyJson.has("brightCoins")) {
                        brightCoins = trophyJson.get("brightCoins").getAsInt();
                    }

                    String detail = null;
                    // A missing detail and an explicit JSON null both leave detail as null,
                    // instead of throwing as the required fields do.
                    if (trophyJson.has("detail") && !trophyJson.get("detail").isJsonNull()) {
                        detail = trophyJson.get("detail").getAsString();
                    }

                    boolean completed = trophyJson.get("completed").getAsBoolean();
                    String receivedStr = trophyJson.get("received").getAsString();

                    // An empty or non-numeric received string leaves 0; for example "abc" logs and
                    // keeps 0. A JSON null here instead throws in getAsString, and the whole
                    // trophy becomes null.
                    long received = 0L;
                    if (!TextUtils.isEmpty(receivedStr)) {
                        try {
                            received = Long.parseLong(receivedStr);
                        } catch (NumberFormatException e) {
                            AppLog.logVerbose(getTag(), "deserialize: impossible to read received field: " + receivedStr);
                        }
                    }

                    String collectedStr = trophyJson.get("collected").getAsString();
                    long collected = 0L;
                    if (!TextUtils.isEmpty(collectedStr)) {
                        try {
                            collected = Long.parseLong(collectedStr);
                        } catch (NumberFormatException e) {
                            AppLog.logVerbose(getTag(), "deserialize: impossible to read received field: " + collectedStr);
                        }
                    }

                    Goal goal = null;
                    // JsonObject.get returns null for an absent key, which leaves goal null. An
                    // explicit JSON null given to fromJson also yields null.
                    JsonElement goalElement = trophyJson.get("goal");
                    if (goalElement != null) {
                        // Uses the outer client's Gson, so nested objects are parsed with the same
                        // registered adapters.
                        goal = getGson(ApiClient.this).fromJson(goalElement, Goal.class);
                    }

                    TrophyImageContainer imageContainer = null;
                    JsonElement imageElement = trophyJson.get("image");
                    if (imageElement != null) {
                        imageContainer = getGson(ApiClient.this).fromJson(imageElement, TrophyImageContainer.class);
                    }
                    // Color is required: if it is missing, the trophy becomes null through the
                    // catch below.
                    String color = trophyJson.get("color").getAsString();
                    Meta meta = null;
                    JsonElement metaElement = trophyJson.get("meta");
                    if (metaElement != null) {
                        meta = getGson(ApiClient.this).fromJson(metaElement, Meta.class);
                    }
                    return new Trophy(id, key, type, name, description, completed, received, collected, goal, brightCoins, detail, imageContainer, color, meta);
                }
            } catch (Exception e) {
                AppLog.logException(getTag(), "deserialize: trophy exception", e);
            }
            return null;
        }
    }

    /**
     * Static accessor that lets the inner deserializer reach the outer instance's Gson.
     */
    static Gson getGson(ApiClient apiClient) {
        return apiClient.gson;
    }
}
