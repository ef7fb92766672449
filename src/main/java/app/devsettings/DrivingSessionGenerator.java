/*
 * Builds synthetic driving sessions. generateSession creates one session entity and one event per
 * second, and each event is either a SafetyNex risk event or a screen-touch distraction event. The
 * caller's count array is used up as events are drawn: each category is picked with probability
 * remaining-count over remaining-slots, so the totals come out exact when the sub-counts add up.
 * Every event also gets a random GPS fix near a fixed point, a risk output shaped by the
 * Parameters thresholds, and a reading from one shared sensor simulator. The id counter, random
 * source, simulator and Parameters are static, so event ids keep rising across sessions within a
 * process.
 */
package app.devsettings;

import android.os.SystemClock;

import androidx.core.util.Pair;

import com.oblazo.zenefleet.db.entity.DrivingEventEntity;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.driving.analysis.sensor.SensorReading;
import com.oblazo.zenefleet.driving.detection.DrivingTrigger;
import com.oblazo.zenefleet.model.Parameters;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class DrivingSessionGenerator {

    public static long sessionDuration = TimeUnit.MINUTES.toMillis(25);

    // Base time in milliseconds
    public static long baseTime;

    /**
     * These four are computed once during class initialization, which runs before any outside code
     * can assign baseTime, so baseTime is still 0 here: firstEventTime is 5,000, secondEventTime
     * 10,000, lastEventTime 1,495,000 and penultimateEventTime 1,490,000 ms.
     */
    public static long firstEventTime;
    public static long lastEventTime;
    public static long secondEventTime;
    public static long penultimateEventTime;

    // Base coordinates of London
    public static double baseLongitude;
    public static double baseLatitude;

    /**
     * One generator serves every draw in this class; it is seeded from the current time in
     * milliseconds written as decimal text.
     */
    private final static SecureRandom random;

    /**
     * A single mutable reading, advanced once per event by attachSensorEvent, so consecutive
     * events see successive simulated values.
     */
    static SensorReading sensorSimulator;

    /**
     * Pre-incremented for each event and never reset, so the first event gets 100,000,001 and
     * later sessions continue the sequence.
     */
    static long eventIdCounter;

    // Session parameters
    static Parameters parameters;

    static {

        firstEventTime = baseTime + TimeUnit.SECONDS.toMillis(5);
        lastEventTime = sessionDuration - TimeUnit.SECONDS.toMillis(5);

        secondEventTime = firstEventTime + TimeUnit.SECONDS.toMillis(5);
        penultimateEventTime = lastEventTime - TimeUnit.SECONDS.toMillis(5);

        // London
        baseLongitude = -0.118092;
        baseLatitude = 51.509865;

        random = new SecureRandom(Long.toString(System.currentTimeMillis()).getBytes());

        sensorSimulator = new SensorReading();

        eventIdCounter = 100_000_000;

        parameters = new Parameters();
    }

    /**
     * @param sessionParameters Session parameters, comprising total number of events per session,
     *                          number of SafetyNex events per session, number of SafetyNex events which detect
     *                          distraction, number of speed limit tone alerts, number of distraction events,
     *                          number of distraction events which are shown only on the map as speeding
     */
    public static Pair<DrivingSessionEntity, List<DrivingEventEntity>> generateSession(int[] sessionParameters) {

        // Index 0 is the total; indices 1 to 5 are remaining counts that createEvent decrements,
        // so after the call the caller's array holds the leftover counts.
        int totalNumberOfEvents = sessionParameters[0];

        final DrivingTrigger drivingTrigger = DrivingTrigger.getManualStartInstance();
        // The session spans one second per event: 10 events with baseTime 0 give start 0 and stop
        // 10,000 ms.
        final DrivingSessionEntity drivingSession = createSession(drivingTrigger, baseTime, (baseTime) + (1000 * totalNumberOfEvents));

        List<DrivingEventEntity> drivingEvents = new ArrayList<>();

        for (int i = 0; i < totalNumberOfEvents; i++) {

            // Events are spaced 1 s apart, starting at the session start.
            DrivingEventEntity drivingEvent = createEvent(i, baseTime + (i * 1000), drivingSession.id, sessionParameters);
            drivingEvents.add(drivingEvent);
        }

        return new Pair<>(drivingSession, drivingEvents);
    }

    // The remaining counts in sessionParameters are decremented as events are generated
    private static DrivingEventEntity createEvent(int currentEventIndex, long timeStamp, String drivingSessionId, int[] sessionParameters) {

        DrivingEventEntity drivingEvent = new DrivingEventEntity();

        boolean detectDistraction = false;
        boolean speedLimitToneAlert = false;
        int speeding;

        // remainingEvents is at least 1 because the index stays below the total. With 10 events of
        // which 4 are SafetyNex, event 0 is SafetyNex with chance 0.4. Once the remaining
        // SafetyNex count equals the remaining slots the chance is 1, and at 0 it is 0, since
        // nextFloat lies in [0, 1).
        int remainingEvents = sessionParameters[0] - currentEventIndex;
        float phi1p = ((float) sessionParameters[1] / remainingEvents);

        if (random.nextFloat() < phi1p) {

            // The same draw repeats inside the category: first the share of remaining SafetyNex
            // events that detect distraction, then the share of those that carry a speed-limit
            // tone. Each count drops only when its event is taken.
            float phi2p = (float) sessionParameters[2] / sessionParameters[1];

            if (random.nextFloat() < phi2p) { // detect distraction

                float phi3p = (float) sessionParameters[3] / sessionParameters[2];

                if (random.nextFloat() < phi3p) { // include one speed limit tone

                    --sessionParameters[3];
                    speedLimitToneAlert = true;
                }

                --sessionParameters[2];
                detectDistraction = true;
            }

            // The event index is passed as totalNumberOfEvents, so only event 0 gets a
            // previous-event distance of 0; alert ids start at 1.
            setSafetyNexEvent(drivingEvent, currentEventIndex, timeStamp, drivingSessionId);
            setSafetyNexOutput(drivingEvent, currentEventIndex + 1, detectDistraction, speedLimitToneAlert);

            DrivingEventEntity.CNxOutputAPIEntity safetyNexOutput = drivingEvent.safetyNexOutputEntity;
            float speedMiles;

            // With the visual limit of 40 set in setSafetyNexOutput, a tone alert gives 46 mph,
            // above the limit, and otherwise 32 mph, below it.
            if (safetyNexOutput.mITone_SpeedLimit == 1) {
                speedMiles = safetyNexOutput.mSpeedLimit_Visual * 1.15f;
            } else if (safetyNexOutput.mSpeedLimit_Visual <= 0) {
                speedMiles = random.nextInt(30);
            } else {
                speedMiles = safetyNexOutput.mSpeedLimit_Visual * 0.8f;
            }

            // mph to m/s, e.g. 46 * 0.44704 ≈ 20.6.
            setLocation(drivingEvent, speedMiles * 0.44704f, true);

            --sessionParameters[1];

        } else {  // distraction event

            float phi4p = (float) sessionParameters[5] / sessionParameters[4];

            if (random.nextFloat() < phi4p) {// show only on the map as speeding

                --sessionParameters[5];

                // Passed to setLocation as metres per second, so 20 is about 44.7 mph; the other
                // distraction events get speed 0.
                speeding = 20;

            } else {

                speeding = 0;
            }

            --sessionParameters[4];

            setDistractionEvent(drivingEvent, timeStamp, drivingSessionId);
            setSafetyNexOutput(drivingEvent, currentEventIndex + 1, false, false);
            setLocation(drivingEvent, speeding, true);
        }

        attachSensorEvent(drivingEvent);

        return drivingEvent;
    }

    private static String newSessionId() {

        return UUID.randomUUID().toString();
    }

    public static DrivingSessionEntity createSession(final DrivingTrigger startTrigger, long startTime, long endTime) {

        DrivingSessionEntity session = new DrivingSessionEntity();
        session.id = newSessionId();
        session.startTimestamp = startTime;
        session.stopTimestamp = endTime;
        session.timezone = TimeZone.getDefault().getID();
        session.mode = "DRIVER";
        session.startTrigger = startTrigger;
        // Backdates the device-clock start by the session length so the session appears to end
        // now: a 10,000 ms session with elapsedRealtime 1,000,000 gives 990,000.
        session.deviceStartTimestamp = SystemClock.elapsedRealtime() - (session.stopTimestamp - session.startTimestamp);

        return session;
    }

    private static void setDistractionEvent(final DrivingEventEntity drivingEvent, long timeStamp, String drivingSessionId) {

        drivingEvent.id = ++eventIdCounter;
        drivingEvent.timestamp = timeStamp;
        drivingEvent.eventType = "distraction";
        drivingEvent.eventTypeDetails = "screen_touch";
        drivingEvent.drivingSessionId = drivingSessionId;
    }

    private static void setLocation(final DrivingEventEntity drivingEvent, float speedMs, boolean includeCurrentEventIndex) {

        DrivingEventEntity.LocationEntity location = new DrivingEventEntity.LocationEntity();
        // Offsets the fix by up to 0.001 degrees north and east of the base point, roughly 70 to
        // 110 metres.
        location.longitude = baseLongitude + (random.nextDouble() * 0.001);
        location.latitude = baseLatitude + (random.nextDouble() * 0.001);
        location.speed = speedMs;
        // elapsedRealTime comes from the device boot clock, while time follows the event's
        // synthetic timestamp, so the two are not aligned.
        location.elapsedRealTime = SystemClock.elapsedRealtime() - 500;
        location.time = drivingEvent.timestamp;

        // With false, the fix would be dated getLocationLifetime() + 1 before the event, just
        // beyond that lifetime.
        if (!includeCurrentEventIndex) {
            location.time -= (parameters.getLocationLifetime() + 1);
        }

        location.bearing = 0.0f;
        location.provider = "gps";
        location.accuracy = random.nextFloat() * 20.0f;
        location.altitude = random.nextFloat() * 20.0f;

        drivingEvent.locationEntity = location;
    }

    private static void setSafetyNexOutput(final DrivingEventEntity drivingEvent, int alertId, boolean detectDistraction, boolean speedLimitToneAlert) {

        DrivingEventEntity.CNxOutputAPIEntity safetyNexOutput = new DrivingEventEntity.CNxOutputAPIEntity();

        safetyNexOutput.safetyNexEngineSate = 1;
        safetyNexOutput.JourneyState = 1;

        // The thresholds are percentages; for example, 30 and 70 give lower 0.3 and upper 0.7.
        float lower = parameters.getSafetynexThreshold1() / 100.0f;
        float upper = parameters.getSafetynexThreshold2() / 100.0f;

        // With those values a detecting event draws risk in [0.3, 1) and gets alert level 1 below
        // 0.7 or level 2 from 0.7 up; a non-detecting event draws in [0, 0.3) and gets level 0.
        if (detectDistraction) { // Risk value from the first threshold up to 1

            safetyNexOutput.fRisk = random.nextFloat() * (1.0f - lower) + lower;

        } else { // Risk value below the first threshold

            safetyNexOutput.fRisk = random.nextFloat() * parameters.getSafetynexThreshold1() / 100.0f;
        }

        if (safetyNexOutput.fRisk < lower) {

            safetyNexOutput.mTalert_iVisualAlert = 0;

        } else if (safetyNexOutput.fRisk < upper) {

            safetyNexOutput.mTalert_iVisualAlert = 1;

        } else {

            safetyNexOutput.mTalert_iVisualAlert = 2;
        }

        // Level 0 gets tone -1 and no text-to-speech string; levels 1 and 2 get tone 0 and a
        // spoken phrase.
        safetyNexOutput.mTalert_iTonesRiskAlert = (safetyNexOutput.mTalert_iVisualAlert == 0) ? -1 : 0;

        if (safetyNexOutput.mTalert_iVisualAlert == 1) {
            safetyNexOutput.mTalert_TextToSpeech = "TRAFFIC LIGHT";
        } else if (safetyNexOutput.mTalert_iVisualAlert == 2) {
            safetyNexOutput.mTalert_TextToSpeech = "CAUTION TRAFFIC LIGHT";
        }

        safetyNexOutput.mSpeedLimit_Visual = 40;
        safetyNexOutput.mITone_SpeedLimit = speedLimitToneAlert ? 1 : 0;
        safetyNexOutput.mTalert_iNxAlertValue = detectDistraction ? 24 : -1;
        safetyNexOutput.mAlertId = alertId; // matches event number starting from 1

        drivingEvent.safetyNexOutputEntity = safetyNexOutput;
    }

    private static void setSafetyNexEvent(final DrivingEventEntity drivingEvent, final int totalNumberOfEvents, final long timeStamp, final String drivingSessionId) {

        drivingEvent.id = ++eventIdCounter;
        drivingEvent.timestamp = timeStamp;
        drivingEvent.eventType = "safetyNex";
        drivingEvent.eventTypeDetails = "safetyNex";
        drivingEvent.distanceToPreviousDrivingEvent = (totalNumberOfEvents == 0) ? 0f : 100f;
        drivingEvent.drivingSessionId = drivingSessionId;
    }

    // Simulate varying sensor reading values with each new event arriving
    private static void attachSensorEvent(final DrivingEventEntity drivingEvent) {

        // Advances the shared simulator first, then wraps its current state in a new sensor entity
        // for this event.
        SensorReading.generateDummyEvent(sensorSimulator);
        drivingEvent.sensorEventEntity = (new DrivingEventEntity.ZFSensorEntity(sensorSimulator));
    }
}
