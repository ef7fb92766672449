/*
 * Produces, one week at a time, a map from day start to TripSummary, built from stored per-trip
 * safe-km rows and the scores feed. getWeeklyScores subscribes to the feed. Each successful feed
 * result queries the week's rows and attaches a ScoreObserver to the shared MediatorLiveData. The
 * observer groups the rows into day buckets and posts the map. The current week lives in
 * weekStart, which observers check before posting and which reset clears.
 */
package app.odometer;

import static app.util.AppLog.logIfInitialized;

import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.util.AppLog;
import app.util.DateTimeUtils;
import app.util.Resource;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.ScoresFeedManager;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.TripSafeKMsEntity;
import com.oblazo.zenefleet.model.DashboardData;
import com.oblazo.zenefleet.model.Scores;
import com.oblazo.zenefleet.model.SmithScore;
import com.oblazo.zenefleet.view.trips.TripSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WeeklyScoresProvider {
    private final static String LOG_TAG = AppLog.tagFor(WeeklyScoresProvider.class);
    /**
     * The query window spans the week's seven days, as many as an empty week's day keys.
     */
    private final static long ONE_DAY_MILLIS, SEVEN_DAYS_MILLIS;
    private LiveData<List<TripSafeKMsEntity>> kmsSource;
    private LiveData<Resource<DashboardData>> dashboardSource;
    private ScoresFeedManager dashboardFetcher;
    /**
     * weekEnd holds the last millisecond of the week and is set only when a feed result arrives;
     * ScoreObserver reads it to pick the week's scores.
     */
    private long weekStart, weekEnd;
    private AppDatabase database;
    private MediatorLiveData<Map<Long,  TripSummary>> scoresLiveData;
    private DashboardData dashboard;
    /**
     * Held as one final object so getWeeklyScores can detach it from the previous feed.
     */
    private final Observer<Resource<DashboardData>> dashboardObserver = this::onDashboardLoaded;

    public WeeklyScoresProvider(@NonNull AppDatabase database) {
        this.database = database;
        this.dashboardFetcher = new ScoresFeedManager(ZeneFleetApplication.getInstance().getApplicationContext());
        scoresLiveData = new MediatorLiveData<>();
    }

    static {
        // 86,400,000 and 604,800,000 milliseconds.
        ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
        SEVEN_DAYS_MILLIS = TimeUnit.DAYS.toMillis(7);
    }

    private LiveData<Resource<DashboardData>> fetchDashboard() {
        // Also stores the feed so the next week change can detach dashboardObserver from it.
        return this.dashboardSource = this.dashboardFetcher.getScoresFeed();
    }

    public LiveData<Map<Long, TripSummary>> getWeeklyScores(long weekStart) {
        // Data is refetched only when the week changes. Each change moves the single dashboard
        // observer to the new feed, and all weeks share the same scoresLiveData. On a new instance weekStart is 0,
        // so asking for week 0 fetches nothing.
        if (this.weekStart != weekStart) {
            this.weekStart = weekStart;
            if (this.kmsSource != null) {
                scoresLiveData.removeSource(this.kmsSource);
            }
            if (this.dashboardSource != null) {
                this.dashboardSource.removeObserver(dashboardObserver);
            }
            fetchDashboard().observeForever(dashboardObserver);
        }
        return scoresLiveData;
    }

    protected void onDashboardLoaded(Resource<DashboardData> dashboard) {
        // Only status 1 results are used; any other status leaves the current trip query and the
        // last posted map as they are.
        if (dashboard.getStatus() == 1) {
            this.dashboard = dashboard.getData();
            String start = DateUtils.formatDateTime(ZeneFleetApplication.getInstance(), this.weekStart, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
            logIfInitialized(LOG_TAG, "getDrivingScores: " + start);

            // Example: a week starting at W ends at W + 604,799,999, the millisecond before the
            // next week.
            long endMillis = weekStart + SEVEN_DAYS_MILLIS - 1;
            String end = DateUtils.formatDateTime(ZeneFleetApplication.getInstance(), endMillis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
            // Each successful feed result replaces the trip query, so a repeated feed update
            // queries the same week again.
            if (this.kmsSource != null) {
                scoresLiveData.removeSource(this.kmsSource);
            }
            this.kmsSource = database.getTripDao().getSafeKmsBetween(weekStart, endMillis);
            this.weekEnd = endMillis;
            logIfInitialized(LOG_TAG, "getDrivingScores: start " + start + "  end " + end);
            // The observer captures the week it was made for. The dashboard field is assigned
            // above, before any rows can reach it.
            scoresLiveData.addSource(this.kmsSource, new ScoreObserver(weekStart));
        }
    }

    private class ScoreObserver implements Observer<List<TripSafeKMsEntity>> {
        private long weekStart;

        public ScoreObserver(long weekStart) {
            this.weekStart = weekStart;
        }

        /**
         * Posts a map with all seven day keys, each holding an empty summary; used when the query
         * delivers null.
         */
        private void createEmptyWeek(long startMillis) {
            logIfInitialized(LOG_TAG, "ScoreObserver.createEmptyWeek");
            Map<Long, TripSummary> smithScores = new ArrayMap<>();
            for (int i = 0; i < 7; i++) {
                smithScores.put(startMillis + i * ONE_DAY_MILLIS, TripSummary.ofEmpty());
            }
            scoresLiveData.postValue(smithScores);
        }

        @Override
        public void onChanged(List<TripSafeKMsEntity> tripScores) {
            // An observer made for an earlier week returns without posting, so it cannot overwrite
            // the current week's map.
            if (WeeklyScoresProvider.this.weekStart != weekStart) {
                logIfInitialized(LOG_TAG, "ScoreObserver.onChanged week has changed ignore request " + WeeklyScoresProvider.this.weekStart + " != " + weekStart);
                return;
            }
            if (tripScores == null) {
                //Consider no trip cases
                createEmptyWeek(weekStart);
                return;
            }
            // Walks the rows once, keeping a current day window from dayStart to endMillis. The
            // rows must come in ascending start order: the window only moves forward, so an
            // earlier row joins the current day.
            long dayStart = weekStart;
            String start = DateUtils.formatDateTime(ZeneFleetApplication.getInstance(), dayStart, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
            long endMillis = dayStart + ONE_DAY_MILLIS - 1;
            String end = DateUtils.formatDateTime(ZeneFleetApplication.getInstance(), endMillis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);

            // This local end only stops the window from advancing; the scores below use the field
            // weekEnd set in onDashboardLoaded.
            long weekEnd = weekStart + SEVEN_DAYS_MILLIS - 1;
            Map<Long, TripSummary> smithScores = new ArrayMap<>();
            List<TripSafeKMsEntity> dayScores = null;
            int len = tripScores.size();
            Scores scores = dashboard.getScoreForWeek(weekStart, WeeklyScoresProvider.this.weekEnd);
            SmithScore smithScore = dashboard.getSmithScore();
            int i = 0;
            while (i < len) {
                TripSafeKMsEntity tripScore = tripScores.get(i);
                String time = DateUtils.formatDateTime(ZeneFleetApplication.getInstance(), tripScore.startTimestamp, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
                logIfInitialized(LOG_TAG, "ScoreObserver.onChanged start " + start + " end " + end + " time " + time);
                // A row past the current day closes that day's bucket and moves the window
                // forward. Example with D = 86,400,000: at dayStart W the window ends at W + D -
                // 1. A row at W + 90,000,000 moves the window to W + D through W + 2D - 1, and the
                // row lands in that day.
                if (tripScore.startTimestamp > endMillis) {
                    if (dayScores != null) {
                        TripSummary score = new TripSummary(dayScores, scores, smithScore);
                        smithScores.put(dayStart, score);
                        dayScores = null;
                    }
                    logIfInitialized("DrivingScoreRecursion", "ACTION: ENTERED");

                    // Advance day by day until the trip's day or the end of the range is reached
                    while (tripScore.startTimestamp > endMillis && dayStart < weekEnd) {
                        dayStart = endMillis + 1;
                        endMillis = dayStart + ONE_DAY_MILLIS - 1;
                    }

                    logIfInitialized("DrivingScoreRecursion", "ACTION: EXITED");

                    // Stops when the window reaches the week's end or starts in the future. The
                    // row that caused the stop and all later rows are not added; the previous
                    // day's bucket was already stored above.
                    if (dayStart >= weekEnd || dayStart > System.currentTimeMillis()) {
                        logIfInitialized(LOG_TAG, "ScoreObserver.onChanged finished at " + DateTimeUtils.formatShortDate(dayStart));
                        break;
                    }
                    start = DateUtils.formatDateTime(ZeneFleetApplication.getInstance(), dayStart, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
                    end = DateUtils.formatDateTime(ZeneFleetApplication.getInstance(), endMillis, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
                    logIfInitialized(LOG_TAG, "ScoreObserver.onChanged continue at " + DateTimeUtils.formatShortDate(dayStart));
                }
                // Days without rows get no key in this map, unlike in createEmptyWeek.
                if (dayScores == null) dayScores = new ArrayList<>();
                dayScores.add(tripScore);
                i++;
            }
            // The last open day is stored after the loop. After a break, dayScores is null, so no
            // day is stored twice.
            if (dayScores != null) {
                logIfInitialized(LOG_TAG, "ScoreObserver.onChanged adding last element for " + DateTimeUtils.formatShortDate(dayStart) + " count " + dayScores.size());
                TripSummary score = new TripSummary(dayScores, scores, smithScore);
                smithScores.put(dayStart, score);
            }
            // postValue hands the map to observers on the main thread.
            scoresLiveData.postValue(smithScores);
        }
    }

    public void reset() {
        // Zeroing weekStart makes the next getWeeklyScores call refetch for any nonzero week. When
        // no trip query was ever attached, weekStart is left unchanged.
        if (this.kmsSource != null) {
            this.scoresLiveData.removeSource(this.kmsSource);
            weekStart = 0;
        }
    }

}
