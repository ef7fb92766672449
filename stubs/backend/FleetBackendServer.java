// Stand-in for the app's REST backend, which is not reachable here: the REST API behind ApiClient
// (api.fleetapp.example, interface api.FleetApi), the journeys host of ApiTripLoader, the journey-log
// and sensor-log upload hosts of DrivingSyncHandler and SensorDataScheduler, and the Valtario licence
// server of LicenseDownloader. A small HTTP server on 127.0.0.1 that loads its fleet (users,
// parameters, scores, trips, trophies, leaderboards, notifications, mileage, odometer readings, page
// URLs ...) from a JSON file, answers each endpoint from it, and keeps what the app posts so that
// later calls see it. The app is pointed at it by the system property app.api2.BackendUrl.PROPERTY.
// Licence requests are always refused. "${baseUrl}" in the data stands for this server's own address.
package backend;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class FleetBackendServer {

    /** Stands for the server's own base URL (no trailing slash) in the data file's strings. */
    public static final String BASE_URL_TOKEN = "${baseUrl}";

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** The data as loaded, for refresh-test-notifications. */
    private final JsonObject original;
    /** The live data; every read and write holds the lock on this server. */
    private final JsonObject data;
    private final List<Route> routes = new ArrayList<>();

    private FleetBackendServer(int port, JsonObject data) throws IOException {
        this.original = data.deepCopy();
        this.data = data;
        addRoutes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "fleet-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Loads dataFile, starts serving on 127.0.0.1:port (0 takes a free port) and seeds the Firebase
     * Auth stand-in with the data's e-mail/password accounts.
     */
    public static FleetBackendServer start(int port, File dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        shiftToThisWeek(data, LocalDate.now());
        FleetBackendServer backend = new FleetBackendServer(port, data);
        backend.seedAuthAccounts();
        return backend;
    }

    /** The users' parts whose dates move with "dataAsOf", and the fields in them that hold dates. */
    private static final String[] DATED_PARTS = {"trips", "journeyPois", "scoresFeed", "scoresCard", "pillarSummary", "detectionAvoidance"};
    private static final List<String> TIME_FIELDS = List.of("start_timestamp", "stop_timestamp", "end_timestamp",
            "timestamp", "created", "edited", "date", "startTimestamp", "endTimestamp", "lastJourney", "lastUpdated");
    private static final List<String> WEEK_FIELDS = List.of("weekNum", "weekNumber");

    /**
     * Serves the data as of today: moves the users' trip, POI, score, detection-avoidance and driving-stats dates by
     * the whole weeks from "dataAsOf" (a Monday) to this week's Monday, so weekdays and times of day stay.
     */
    static void shiftToThisWeek(JsonObject data, LocalDate today) {
        String asOf = str(data, "dataAsOf");
        if (asOf == null) {
            return;
        }
        LocalDate from = LocalDate.parse(asOf);
        long weeks = ChronoUnit.WEEKS.between(from, today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)));
        for (JsonElement u : list(data, "users")) {
            for (String part : DATED_PARTS) {
                JsonElement e = u.getAsJsonObject().get(part);
                if (e != null) {
                    shift(e, weeks, from);
                }
            }
        }
        for (Map.Entry<String, JsonElement> u : obj(obj(data, "realtimeDatabase"), "users").entrySet()) {
            JsonElement stats = u.getValue().getAsJsonObject().get("stats");
            if (stats != null) {
                shift(stats, weeks, from);
            }
        }
    }

    private static void shift(JsonElement e, long weeks, LocalDate from) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(child -> shift(child, weeks, from));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && TIME_FIELDS.contains(f.getKey())) {
                    f.setValue(new JsonPrimitive(v.getAsLong() + weeks * 7 * 24 * 3600_000L));
                } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && WEEK_FIELDS.contains(f.getKey())) {
                    // a week of the year of dataAsOf's (ISO) year, moved as its Monday moves
                    f.setValue(new JsonPrimitive(from.with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, v.getAsLong())
                            .plusWeeks(weeks).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)));
                } else {
                    shift(v, weeks, from);
                }
            }
        }
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:41234/ */
    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * (Re)creates the Auth stand-in's account for each user with an e-mail and password (and the
     * user's "phoneFactor" enrolled as the second factor, if any).
     */
    public synchronized void seedAuthAccounts() {
        for (JsonElement e : users()) {
            JsonObject u = e.getAsJsonObject();
            String email = str(u, "email");
            String password = str(u, "password");
            if (email != null && password != null) {
                FirebaseAuth.putAccount(str(u, "uid"), email, password, displayName(u),
                        u.has("emailVerified") && u.get("emailVerified").getAsBoolean());
                if (str(u, "phoneFactor") != null) {
                    FirebaseAuth.putPhoneFactor(str(u, "uid"), str(u, "phoneFactor"), displayName(u));
                }
            }
        }
    }

    /**
     * Empties the Realtime Database stand-in and fills it with the data's "realtimeDatabase" tree
     * (users/{uid} user properties, settings), "${baseUrl}" expanded.
     */
    public synchronized void seedRealtimeDatabase() {
        FirebaseDatabase.resetForTests();
        for (Map.Entry<String, JsonElement> e : obj(data, "realtimeDatabase").entrySet()) {
            FirebaseDatabase.getInstance().getReference(e.getKey())
                    .setValue(toValue(JsonParser.parseString(expand(e.getValue().toString()))));
        }
        // Each user's trips as the database holds them: driving_sessions/{key}, with the owner's user_id.
        for (JsonElement u : list(data, "users")) {
            for (JsonElement t : list(u.getAsJsonObject(), "trips")) {
                JsonObject trip = t.getAsJsonObject().deepCopy();
                trip.addProperty("user_id", str(u.getAsJsonObject(), "uid"));
                FirebaseDatabase.getInstance().getReference("driving_sessions").child(str(trip, "key"))
                        .setValue(toValue(trip));
            }
        }
    }

    /**
     * The fleet's administrator changes a user's parameters: later parameter requests answer with them,
     * and, as the backend does, the user's "parameters" node in the Realtime Database is stamped with the
     * change time so that the app (listening there) reloads them.
     */
    public synchronized void changeUserParameters(String uid, JsonObject changes) {
        JsonObject user = findUser(data, uid);
        if (!user.has("parameters")) {
            user.add("parameters", new JsonObject());
        }
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            user.getAsJsonObject("parameters").add(e.getKey(), e.getValue().deepCopy());
        }
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/parameters/lastUpdated")
                .setValue(System.currentTimeMillis());
    }

    /** JSON as Realtime Database values: maps, strings, booleans, whole numbers as Long, others as Double. */
    private static Object toValue(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> child : e.getAsJsonObject().entrySet()) {
                map.put(child.getKey(), toValue(child.getValue()));
            }
            return map;
        }
        if (e.isJsonArray()) {
            Map<String, Object> map = new HashMap<>();
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                map.put(String.valueOf(i), toValue(array.get(i)));
            }
            return map;
        }
        if (e.isJsonNull()) {
            return null;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) p.getAsLong() : (Object) d;
        }
        return p.getAsString();
    }

    /** A copy of the current data, with what the app has posted so far. */
    public synchronized JsonObject snapshot() {
        return data.deepCopy();
    }

    /** Usage: FleetBackendServer PORT DATA_FILE (serves until the process ends). */
    public static void main(String[] args) throws IOException {
        FleetBackendServer backend = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println(backend.getBaseUrl());
    }

    // ---------------------------------------------------------------- routes

    private void addRoutes() {
        // REST API (api.FleetApi)
        route("GET", "v1/user/{userId}/parameters", c -> parameters(c.user()));
        route("GET", "v1/user/{userId}/pillar-score-card", c -> ok(or(c.user(), "scoresCard", "{\"weeklyScores\":[]}")));
        route("GET", "v1/user/{userId}/view/scores-feed", this::scoresFeed);
        route("GET", "v1/user/{userId}/view/user-pillar-summary", c -> ok(or(c.user(), "pillarSummary", "{\"fleet\":[],\"user\":[]}")));
        route("GET", "v1/user/{userId}/view/user-detection-avoidance-timespans", c -> ok(or(c.user(), "detectionAvoidance", "[]")));
        route("GET", "v1/user/{userId}/trophies", c -> ok(or(c.user(), "trophies",
                "{\"version\":1,\"currentLevel\":0,\"progress\":[],\"lastUpdated\":0}")));
        route("GET", "v1/user/{userId}/leaderboard", c -> ok(or(c.user(), "leaderboards", "{\"user\":[],\"group\":[]}")));
        route("GET", "v1/user/{userId}/mileage/totals", this::mileageTotals);
        route("POST", "v1/user/{userId}/mileage/send-report", this::sendMileageReport);
        route("GET", "v1/user/{userId}/mileage/odometer-reading", c -> {
            JsonObject result = new JsonObject();
            result.add("result", list(c.user(), "odometerReadings"));
            return ok(result);
        });
        route("POST", "v1/user/{userId}/mileage/odometer-reading", this::addOdometerReading);
        route("GET", "v1/training/{userId}", c -> ok(or(c.user(), "training", "[]")));
        route("GET", "v1/rewards/{userId}/get-prize-state", c -> ok(or(c.user(), "prize", "{\"show\":false,\"won\":false}")));
        route("POST", "v1/forms/{userId}/nps-survey", c -> {
            JsonObject survey = c.body();
            survey.addProperty("receivedAt", System.currentTimeMillis());
            list(c.user(), "npsSurveys").add(survey);
            return ok(result("ok", "Thank you for your feedback"));
        });
        route("GET", "v1/notifications/{userId}/feed", this::notificationFeed);
        route("GET", "v1/notifications/{userId}/refresh-test-notifications", this::refreshNotifications);
        route("POST", "v1/notifications/{userId}/{type}", this::updateNotifications);
        route("POST", "v1/journey/updateHardwareAddresses", this::updateHardwareAddresses);
        route("GET", "v1/journey/{journeyId}/poi", this::journeyPois);
        route("GET", "v1/misc/faq", c -> url(c, "faq"));
        route("GET", "v1/misc/missing-trips", c -> url(c, "missingTrips"));
        route("GET", "v1/misc/hw-help-page", c -> url(c, "hwHelpPage"));
        route("GET", "v1/misc/battery-optimisations", c -> {
            c.user();
            return ok(or(data, "batteryOptimisations", "[]"));
        });
        route("GET", "v1/fivekeysengage/skills-builder-locale", c -> ok(or(c.user(), "skillsBuilderLocale",
                or(data, "skillsBuilderLocale", "{\"locales\":{}}").toString())));
        route("GET", "v1/license/countries", c -> ok(or(data, "countries", "[]")));
        route("GET", "v1/license/map", this::mapUrl);
        route("POST", "v1/license/license", c -> {
            c.user();
            // The licence server refuses every device: the app reads a base64 "invalid" as a refusal.
            JsonObject refused = new JsonObject();
            refused.addProperty("license", Base64.getEncoder().encodeToString("invalid".getBytes(StandardCharsets.UTF_8)));
            return ok(refused);
        });
        route("GET", "v1/auth/check-account", this::checkAccount);
        route("POST", "v1/auth/check-activation-code", this::checkActivationCode);
        route("POST", "v1/user", this::signUp);
        route("POST", "v1/auth/finish-sign-up", this::finishSignUp);
        route("POST", "v1/auth/resetpassword", this::resetPassword);
        route("POST", "v1/auth/change-password", this::changePassword);
        route("POST", "v1/auth/send-verify-email", c -> {
            JsonObject user = c.user();
            JsonObject request = new JsonObject();
            request.addProperty("email", str(c.body(), "email"));
            request.addProperty("requestedAt", System.currentTimeMillis());
            list(user, "verifyEmailRequests").add(request);
            return ok(result("ok", "Verification e-mail sent"));
        });
        route("POST", "v1/auth/geotab-validate-auth", this::geoTabAuth);
        // Realtime Database REST reads (OtpRepository; the app's Firebase database URL is this server): the
        // caller's own users/{uid}/otp, true while the account holds a one-time password that must be changed.
        route("GET", "users/{userId}/otp.json", c -> ok(gson.toJsonTree(FirebaseDatabase.getInstance()
                .getReference("users/" + str(c.user(), "uid") + "/otp").get().getResult().getValue())));
        // Journeys host (ApiTripLoader)
        route("GET", "v1/user/{userId}/journeys", this::journeys);
        // Upload hosts (DrivingSyncHandler, SensorDataScheduler)
        route("POST", "v1/journey/{journeyId}/logs", c -> upload(c, "logs"));
        route("POST", "v1/journey/{journeyId}/sensor-logs", c -> upload(c, "sensor-logs"));
        // Valtario licence server (LicenseDownloader): always refused.
        route("GET", "api/ValtarioLicence", c -> error(403, "licence/refused", "No licence is issued for this device"));
        // Files (trophy images ...) the data holds in base64, and pages the URLs above point at.
        route("GET", "files/{name}", c -> {
            String name = c.path("name");
            String content = str(obj(data, "files"), name);
            if (content == null) {
                return error(404, "file/not-found", "No such file");
            }
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".zip") ? "application/zip" : "application/octet-stream";
            return new Reply(200, type, Base64.getDecoder().decode(content));
        });
        // Federated (SSO) web login host (FederatedSignInFragment opens its root): the page signs the
        // user in with the identity provider and hands the app a custom token for the account.
        route("GET", "", c -> new Reply(200, "text/html; charset=utf-8",
                str(obj(data, "pages"), "federated-login").getBytes(StandardCharsets.UTF_8)));
        route("POST", "federated/sign-in", this::federatedSignIn);
        // Pages the URLs above point at.
        route("GET", "pages/{name}", c -> {
            JsonElement page = obj(data, "pages").get(c.path("name"));
            if (page == null || !page.isJsonPrimitive()) {
                return error(404, "page/not-found", "No such page");
            }
            return new Reply(200, "text/html; charset=utf-8", expand(page.getAsString()).getBytes(StandardCharsets.UTF_8));
        });
        // The web tiles' redirect links (MiscBoxFragment resolves them to the page to show): {"url": page}.
        route("GET", "redirect/{name}", c -> {
            JsonObject response = new JsonObject();
            response.addProperty("url", baseUrl + "pages/" + c.path("name"));
            return ok(response);
        });
    }

    private Reply parameters(JsonObject user) {
        JsonObject merged = obj(obj(data, "fleet"), "parameters").deepCopy();
        for (Map.Entry<String, JsonElement> e : obj(user, "parameters").entrySet()) {
            merged.add(e.getKey(), e.getValue().deepCopy());
        }
        return ok(merged);
    }

    /**
     * The user's weekly scores; a user with none yet gets this week's entry with no score yet (no
     * trips, no pillars), as the backend answers: the app reads the feed's last week as always there.
     */
    private Reply scoresFeed(Call c) {
        JsonObject feed = or(c.user(), "scoresFeed", "{}").getAsJsonObject().deepCopy();
        if (list(feed, "scores").size() == 0) {
            LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            JsonObject week = new JsonObject();
            week.addProperty("userId", c.path("userId"));
            week.addProperty("weekNum", monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
            week.addProperty("timestamp", monday.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
            week.addProperty("fleetId", str(obj(data, "fleet"), "id"));
            week.addProperty("trips", 0);
            week.addProperty("mileage", 0.0);
            list(feed, "scores").add(week);
        }
        return ok(feed);
    }

    /** Sums the driven distance (metres) of the trips started in [from, to]; type BUSINESS counts business trips only. */
    private Reply mileageTotals(Call c) {
        JsonObject user = c.user();
        long from = c.longQuery("from");
        long to = c.longQuery("to");
        boolean businessOnly = !"ALL".equalsIgnoreCase(c.query("type"));
        double metres = 0;
        int count = 0;
        for (JsonElement e : list(user, "trips")) {
            JsonObject trip = e.getAsJsonObject();
            long start = trip.has("start_timestamp") ? trip.get("start_timestamp").getAsLong() : 0;
            String type = str(trip, "type");
            if (start < from || start > to || bool(trip, "hidden")
                    || (businessOnly && type != null && !"BUSINESS".equals(type))) {
                continue;
            }
            JsonObject summary = obj(trip, "event_summary");
            metres += summary.has("totalDistance") ? summary.get("totalDistance").getAsDouble() : 0;
            count++;
        }
        JsonObject settings = obj(user, "mileageSettings").deepCopy();
        if (settings.size() == 0) {
            settings = obj(data, "mileageSettings").deepCopy();
        }
        double rate = settings.has("expenseNum") ? settings.get("expenseNum").getAsDouble() : 0;
        double unit = "km".equals(str(settings, "expenseUnit")) ? 1000.0 : 1609.344;
        JsonObject totals = new JsonObject();
        totals.addProperty("mileage", metres);
        totals.addProperty("tripCount", count);
        JsonObject response = new JsonObject();
        response.addProperty("expense", Math.round(metres / unit * rate * 100) / 100.0);
        response.add("settings", settings);
        response.add("totals", totals);
        return ok(response);
    }

    private Reply sendMileageReport(Call c) {
        JsonObject user = c.user();
        JsonObject body = c.body();
        if (!body.has("from") || !body.has("to")) {
            return error(400, "mileage/invalid-period", "from and to are required");
        }
        body.addProperty("requestedAt", System.currentTimeMillis());
        body.addProperty("sentTo", str(user, "email"));
        list(user, "mileageReports").add(body);
        return ok(result("ok", "The mileage report has been sent to " + str(user, "email")));
    }

    private Reply addOdometerReading(Call c) {
        JsonObject user = c.user();
        JsonObject body = c.body();
        if (!body.has("value")) {
            return error(400, "odometer/invalid-value", "value is required");
        }
        long now = System.currentTimeMillis();
        JsonObject reading = new JsonObject();
        reading.addProperty("userId", str(user, "uid"));
        reading.addProperty("key", "-" + newId(19));
        reading.addProperty("locale", c.query("locale"));
        reading.addProperty("measurementSystem", str(body, "measurementSystem"));
        reading.addProperty("source", str(body, "source"));
        reading.addProperty("timestamp", now);
        reading.addProperty("updatedTimestamp", now);
        reading.addProperty("value", body.get("value").getAsLong());
        list(user, "odometerReadings").add(reading);
        return ok(reading);
    }

    /** The notifications not yet read. */
    private Reply notificationFeed(Call c) {
        JsonArray feed = new JsonArray();
        for (JsonElement e : list(c.user(), "notifications")) {
            if (!bool(e.getAsJsonObject(), "read")) {
                feed.add(e);
            }
        }
        return ok(feed);
    }

    /** type "read" marks the notifications read (they leave the feed); "sent" marks them sent. */
    private Reply updateNotifications(Call c) {
        String type = c.path("type");
        if (!"read".equals(type) && !"sent".equals(type)) {
            return error(400, "notifications/invalid-type", "type must be read or sent");
        }
        JsonObject user = c.user();
        JsonArray ids = c.body().has("notificationIds") ? c.body().getAsJsonArray("notificationIds") : new JsonArray();
        int updated = 0;
        for (JsonElement e : list(user, "notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (ids.contains(n.get("id"))) {
                if ("read".equals(type)) {
                    n.addProperty("read", true);
                } else {
                    JsonObject nd = n.has("data") ? n.getAsJsonObject("data") : new JsonObject();
                    nd.addProperty("sent", true);
                    n.add("data", nd);
                }
                updated++;
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("success", "true");
        response.addProperty("message", updated + " notifications marked " + type);
        return ok(response);
    }

    /** Puts the user's notifications back as the data file has them. */
    private Reply refreshNotifications(Call c) {
        JsonObject user = c.user();
        JsonObject loaded = findUser(original, str(user, "uid"));
        user.add("notifications", loaded == null ? new JsonArray() : list(loaded, "notifications").deepCopy());
        JsonObject response = new JsonObject();
        response.addProperty("success", "true");
        response.addProperty("message", "Test notifications refreshed");
        return ok(response);
    }

    /** Sets the addresses of a GeoTab (hardware) journey of the caller. */
    private Reply updateHardwareAddresses(Call c) {
        JsonObject user = c.user();
        JsonObject body = c.body();
        String journeyId = str(body, "geoTabJourneyId");
        for (JsonElement e : list(user, "trips")) {
            JsonObject trip = e.getAsJsonObject();
            if (journeyId != null && journeyId.equals(str(trip, "key"))) {
                JsonObject summary = trip.has("event_summary") ? trip.getAsJsonObject("event_summary") : new JsonObject();
                summary.add("startAddress", body.get("startAddress"));
                summary.add("endAddress", body.get("endAddress"));
                trip.add("event_summary", summary);
                JsonObject response = new JsonObject();
                response.addProperty("success", "true");
                response.addProperty("message", "Addresses updated");
                return ok(response);
            }
        }
        return error(404, "journey/not-found", "No such journey");
    }

    private Reply journeyPois(Call c) {
        JsonObject user = c.user();
        JsonElement pois = obj(user, "journeyPois").get(c.path("journeyId"));
        return ok(pois == null ? new JsonArray() : pois);
    }

    /** The trips started between from and to, oldest first. */
    private Reply journeys(Call c) {
        JsonObject user = c.user();
        long from = c.longQuery("from");
        long to = c.longQuery("to");
        List<JsonObject> found = new ArrayList<>();
        // The journeys are the user's driving sessions: as the Realtime Database holds them now (the
        // app's edits and manual trips included) where it holds them, else as the data file has them.
        Map<String, JsonObject> trips = new java.util.LinkedHashMap<>();
        for (JsonElement e : list(user, "trips")) {
            trips.put(str(e.getAsJsonObject(), "key"), e.getAsJsonObject());
        }
        Object sessions = FirebaseDatabase.getInstance().getReference("driving_sessions").get().getResult().getValue();
        if (sessions instanceof Map) {
            for (Map.Entry<?, ?> s : ((Map<?, ?>) sessions).entrySet()) {
                JsonObject session = gson.toJsonTree(s.getValue()).getAsJsonObject();
                if (str(user, "uid").equals(str(session, "user_id"))) {
                    session.addProperty("key", s.getKey().toString());
                    trips.put(s.getKey().toString(), session);
                }
            }
        }
        for (JsonObject trip : trips.values()) {
            long start = trip.has("start_timestamp") ? trip.get("start_timestamp").getAsLong() : 0;
            if (start >= from && start <= to) {
                found.add(trip);
            }
        }
        found.sort((a, b) -> Long.compare(a.get("start_timestamp").getAsLong(), b.get("start_timestamp").getAsLong()));
        JsonArray result = new JsonArray();
        found.forEach(result::add);
        return ok(result);
    }

    /** Keeps a record of each uploaded journey log (size and type; the bytes are not kept). */
    private Reply upload(Call c, String kind) {
        JsonObject user = c.user();
        if (c.body.length == 0) {
            return error(400, "upload/empty", "Empty upload");
        }
        JsonObject record = new JsonObject();
        record.addProperty("journeyId", c.path("journeyId"));
        record.addProperty("kind", kind);
        record.addProperty("contentType", c.header("Content-Type"));
        record.addProperty("bytes", c.body.length);
        if ("application/gzip".equals(c.header("Content-Type"))) {
            // the file as the server reads it
            try (InputStream file = new GZIPInputStream(new ByteArrayInputStream(c.body))) {
                record.addProperty("content", new String(file.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                return error(400, "upload/not-gzip", "The upload is not a gzip file");
            }
        }
        record.addProperty("receivedAt", System.currentTimeMillis());
        list(user, "uploads").add(record);
        return new Reply(201, "application/json", gson.toJson(result("ok", "Uploaded")).getBytes(StandardCharsets.UTF_8));
    }

    private Reply url(Call c, String name) {
        c.user();
        String template = str(obj(data, "urls"), name);
        if (template == null) {
            return error(404, "url/not-found", "No URL for " + name);
        }
        String page = c.query("page") == null ? "" : c.query("page");
        String type = c.query("type") == null ? "" : c.query("type");
        JsonObject response = new JsonObject();
        response.addProperty("url", template.replace("{page}", encode(page)).replace("{type}", encode(type)));
        return ok(response);
    }

    private Reply mapUrl(Call c) {
        c.user();
        String url = str(obj(obj(data, "urls"), "maps"), c.query("countryCode") == null ? "" : c.query("countryCode").toUpperCase(Locale.ROOT));
        if (url == null) {
            return error(404, "map/not-found", "No map for this country");
        }
        JsonObject response = new JsonObject();
        response.addProperty("url", url);
        return ok(response);
    }

    /** 404 for an unknown account (the app then falls back to e-mail sign-in). */
    private Reply checkAccount(Call c) {
        JsonObject user = findByEmail(c.query("email"));
        if (user == null) {
            return error(404, "auth/user-not-found", "No account for this e-mail");
        }
        JsonObject response = new JsonObject();
        response.addProperty("authType", str(user, "authType") == null ? "email" : str(user, "authType"));
        if (str(user, "providerId") != null) {
            response.addProperty("providerId", str(user, "providerId"));
        }
        return ok(response);
    }

    private Reply checkActivationCode(Call c) {
        JsonObject code = findActivationCode(str(c.body(), "code"));
        JsonObject response = new JsonObject();
        response.addProperty("code", code == null ? "activation-code/invalid" : "activation-code/valid");
        response.addProperty("message", code == null ? "This activation code is not valid" : "Activation code accepted");
        response.addProperty("valid", code != null);
        return ok(response);
    }

    /** Creates the user (and, as the real backend does, the Firebase account) from a SignUpRequest. */
    private Reply signUp(Call c) {
        JsonObject body = c.body();
        String email = str(body, "email");
        String password = str(body, "password");
        if (email == null || password == null) {
            return error(400, "auth/invalid-request", "email and password are required");
        }
        if (findByEmail(email) != null) {
            return error(409, "auth/account-already-exist", "An account already exists for this e-mail");
        }
        JsonObject code = null;
        if (str(body, "activationCode") != null) {
            code = findActivationCode(str(body, "activationCode"));
            if (code == null) {
                return error(400, "auth/invalid-activation-code", "This activation code is not valid");
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("uid", newId(28));
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("authType", "email");
        for (String field : new String[]{"firstName", "lastName", "company", "country", "locale", "activationCode"}) {
            user.add(field, body.has(field) ? body.get(field) : JsonNull.INSTANCE);
        }
        if (code != null && str(code, "company") != null) {
            user.addProperty("company", str(code, "company"));
        }
        users().add(user);
        FirebaseAuth.putAccount(str(user, "uid"), email, password, displayName(user));
        // as the real backend does, the new user's properties in the fleet the code belongs to
        Map<String, Object> properties = new HashMap<>();
        properties.put("userId", str(user, "uid"));
        properties.put("fleetId", str(obj(data, "fleet"), "id"));
        properties.put("variant", str(obj(obj(data, "fleet"), "parameters"), "variant"));
        properties.put("appType", "software");
        for (String field : new String[]{"email", "firstName", "lastName", "country", "locale"}) {
            properties.put(field, toValue(user.get(field)));
        }
        FirebaseDatabase.getInstance().getReference("users/" + str(user, "uid")).setValue(properties);
        return ok(result("ok", "Account created"));
    }

    /**
     * The web login's sign-in with the identity provider: a known account of that provider and its
     * password get a custom token (a JWT naming the account in "uid") and the fields every account
     * must hold, which the app checks against the user's properties.
     */
    private Reply federatedSignIn(Call c) {
        JsonObject body = c.body();
        JsonObject user = findByEmail(str(body, "email"));
        if (user == null || str(user, "providerId") == null || !str(user, "providerId").equals(str(body, "provider"))
                || str(user, "ssoPassword") == null || !str(user, "ssoPassword").equals(str(body, "password"))) {
            return error(401, "auth/federated-invalid", "The identity provider refused these details");
        }
        JsonObject response = new JsonObject();
        response.addProperty("uid", str(user, "uid"));
        response.addProperty("token", customToken(str(user, "uid")));
        JsonArray required = new JsonArray();
        for (String field : new String[]{"firstName", "lastName", "country", "locale"}) {
            required.add(field);
        }
        response.add("requiredFields", required);
        return ok(response);
    }

    private Reply finishSignUp(Call c) {
        JsonObject user = c.user();
        JsonObject body = c.body();
        Map<String, Object> properties = new HashMap<>();
        for (String field : new String[]{"firstName", "lastName", "company", "country", "locale"}) {
            if (body.has(field)) {
                user.add(field, body.get(field));
                properties.put(field, toValue(body.get(field)));
            }
        }
        // as the real backend does, the user's properties get the fields too (in one update)
        FirebaseDatabase.getInstance().getReference("users/" + str(user, "uid")).updateChildren(properties);
        user.addProperty("signUpFinished", true);
        return ok(result("ok", "Sign-up finished"));
    }

    private Reply resetPassword(Call c) {
        String email = str(c.body(), "email");
        JsonObject user = findByEmail(email);
        if (user == null) {
            return error(404, "auth/user-not-found", "No account for this e-mail");
        }
        JsonObject request = new JsonObject();
        request.addProperty("email", email);
        request.addProperty("requestedAt", System.currentTimeMillis());
        list(user, "passwordResets").add(request);
        return ok(result("ok", "A password reset e-mail has been sent"));
    }

    private Reply changePassword(Call c) {
        JsonObject user = c.user();
        JsonObject body = c.body();
        String current = str(body, "currentPassword");
        String next = str(body, "newPassword");
        if (str(user, "password") != null && !str(user, "password").equals(current)) {
            return error(400, "auth/wrong-password", "The current password is wrong");
        }
        if (next == null || next.isEmpty() || !next.equals(str(body, "confirmPassword"))) {
            return error(400, "auth/password-mismatch", "The new passwords do not match");
        }
        user.addProperty("password", next);
        // the one-time password is gone: the database's otp flag is cleared
        FirebaseDatabase.getInstance().getReference("users/" + str(user, "uid") + "/otp").setValue(false);
        FirebaseAuth.putAccount(str(user, "uid"), str(user, "email"), next, displayName(user));
        return ok(result("ok", "Password changed"));
    }

    /** A custom token for that account: an unsigned JWT naming it in "uid", valid for an hour. */
    private static String customToken(String uid) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("uid", uid);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // Firebase issues custom tokens as RS256 JWTs signed with a service account key, carrying
        // iss, sub and aud claims besides uid. This one is unsigned, with alg none and an empty
        // signature part, and holds only uid, iat and exp.
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    /** Answers a known GeoTab driver with a custom token (a JWT naming the account in "uid"). */
    private Reply geoTabAuth(Call c) {
        JsonObject body = c.body();
        for (JsonElement e : users()) {
            JsonObject user = e.getAsJsonObject();
            JsonObject geotab = obj(user, "geotab");
            String database = str(geotab, "database");
            String username = str(geotab, "username");
            if (database != null && username != null && database.equalsIgnoreCase(str(body, "database"))
                    && username.equalsIgnoreCase(str(body, "username"))) {
                JsonObject auth = new JsonObject();
                auth.addProperty("token", customToken(str(user, "uid")));
                JsonObject response = new JsonObject();
                response.add("auth", auth);
                return ok(response);
            }
        }
        return error(401, "auth/geotab-invalid", "This GeoTab session is not known");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private interface Handler {
        Reply handle(Call call);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        /** The {name} values, or null if the path does not match. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    vars.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static final class HttpError extends RuntimeException {
        final int status;
        final String code;

        HttpError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private final class Call {
        final HttpExchange exchange;
        final Map<String, String> pathVars;
        final Map<String, String> queryVars;
        final byte[] body;

        Call(HttpExchange exchange, Map<String, String> pathVars, byte[] body) {
            this.exchange = exchange;
            this.pathVars = pathVars;
            this.queryVars = parseQuery(exchange.getRequestURI().getRawQuery());
            this.body = body;
        }

        String path(String name) {
            return pathVars.get(name);
        }

        String query(String name) {
            return queryVars.get(name);
        }

        long longQuery(String name) {
            try {
                return Long.parseLong(query(name));
            } catch (NumberFormatException | NullPointerException e) {
                throw new HttpError(400, "request/invalid-" + name, name + " must be a number");
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject body() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // answered below
            }
            throw new HttpError(400, "request/invalid-body", "The body must be a JSON object");
        }

        /**
         * The signed-in caller, from the Firebase ID token in Authorization (or, for the database's REST reads, in the auth query); it must be the user
         * the path names. A caller with a valid token but no data yet (just signed up) gets an
         * empty record.
         */
        JsonObject user() {
            String token = header("Authorization") != null ? header("Authorization") : query("auth");
            if (token == null || token.isEmpty()) {
                throw new HttpError(401, "auth/no-token", "Authorization is required");
            }
            if (token.startsWith("Bearer ")) {
                token = token.substring(7);
            }
            String[] parts = token.split("\\.");
            JsonObject claims;
            try {
                claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new HttpError(401, "auth/invalid-token", "The token cannot be read");
            }
            long exp = claims.has("exp") ? claims.get("exp").getAsLong() : 0;
            if (exp != 0 && exp < System.currentTimeMillis() / 1000) {
                throw new HttpError(401, "auth/token-expired", "The token has expired");
            }
            String uid = str(claims, "user_id") != null ? str(claims, "user_id") : str(claims, "sub");
            if (uid == null) {
                throw new HttpError(401, "auth/invalid-token", "The token names no user");
            }
            String pathUser = path("userId");
            if (pathUser != null && !pathUser.equals(uid)) {
                throw new HttpError(403, "auth/forbidden", "The token is for another user");
            }
            JsonObject user = findUser(data, uid);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("uid", uid);
                if (str(claims, "email") != null) {
                    user.addProperty("email", str(claims, "email"));
                }
                users().add(user);
            }
            return user;
        }
    }

    private void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String[] segments = path.split("/");
            reply = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> vars = r.match(segments);
                if (vars != null) {
                    pathKnown = true;
                    if (r.method.equals(exchange.getRequestMethod())) {
                        synchronized (this) {
                            reply = r.handler.handle(new Call(exchange, vars, body));
                        }
                        break;
                    }
                }
            }
            if (reply == null) {
                reply = pathKnown ? error(405, "request/method-not-allowed", "Method not allowed")
                        : error(404, "request/not-found", "No such endpoint");
            }
        } catch (HttpError e) {
            reply = error(e.status, e.code, e.getMessage());
        } catch (RuntimeException e) {
            reply = error(500, "server/error", String.valueOf(e));
        }
        byte[] bytes = reply.body;
        String accept = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        if (accept != null && accept.contains("gzip") && bytes.length > 0) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
                gz.write(bytes);
            }
            bytes = zipped.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply ok(JsonElement body) {
        return new Reply(200, "application/json; charset=utf-8", expand(gson.toJson(body)).getBytes(StandardCharsets.UTF_8));
    }

    private Reply error(int status, String code, String message) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(result(code, message)).getBytes(StandardCharsets.UTF_8));
    }

    private String expand(String text) {
        return text.replace(BASE_URL_TOKEN, baseUrl.substring(0, baseUrl.length() - 1));
    }

    // ---------------------------------------------------------------- data helpers

    private JsonArray users() {
        return list(data, "users");
    }

    private static JsonObject findUser(JsonObject root, String uid) {
        for (JsonElement e : list(root, "users")) {
            if (uid != null && uid.equals(str(e.getAsJsonObject(), "uid"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject findByEmail(String email) {
        for (JsonElement e : users()) {
            String known = str(e.getAsJsonObject(), "email");
            if (email != null && email.equalsIgnoreCase(known)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject findActivationCode(String code) {
        for (JsonElement e : list(data, "activationCodes")) {
            if (code != null && code.equalsIgnoreCase(str(e.getAsJsonObject(), "code"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String displayName(JsonObject user) {
        String first = str(user, "firstName");
        String last = str(user, "lastName");
        return first == null ? last : last == null ? first : first + " " + last;
    }

    /** The array held under name, created empty if absent. */
    private static JsonArray list(JsonObject parent, String name) {
        JsonElement e = parent.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray array = new JsonArray();
            parent.add(name, array);
            return array;
        }
        return e.getAsJsonArray();
    }

    /** The object held under name, or an empty (detached) one. */
    private static JsonObject obj(JsonObject parent, String name) {
        JsonElement e = parent == null ? null : parent.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonElement or(JsonObject parent, String name, String fallbackJson) {
        JsonElement e = parent.get(name);
        return e != null && !e.isJsonNull() ? e : JsonParser.parseString(fallbackJson);
    }

    private static String str(JsonObject parent, String name) {
        JsonElement e = parent == null ? null : parent.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static boolean bool(JsonObject parent, String name) {
        JsonElement e = parent.get(name);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    private static JsonObject result(String code, String message) {
        JsonObject o = new JsonObject();
        o.add("code", code == null ? JsonNull.INSTANCE : new JsonPrimitive(code));
        o.addProperty("message", message);
        return o;
    }

    private static String newId(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.putIfAbsent(key, value);
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }
}
