package com.oblazo.zenefleet.controller

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.AppSession
import app.livedata.OneShotObservers
import app.util.AppLog
import app.util.DateTimeUtils
import app.util.Resource
import com.oblazo.zenefleet.ZeneFleetApplication
import com.oblazo.zenefleet.db.AppDatabase
import com.oblazo.zenefleet.db.entity.BlockedDisabledTimelineEntity
import com.oblazo.zenefleet.model.BlockedDisabledTimelineData
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Keeps blocked/disabled timelines in cachedTimelines, loaded from the local database. Subclasses
 * supply the remote fetch.
 */
abstract class DetectionAvoidance(
    val authManager: AccountController,
    private val userManager: UserAccountController
) {
    private val authSource: AccountController = authManager
    private val userSource: UserAccountController = userManager
    private val database = AppDatabase.getInstance(ZeneFleetApplication.getInstance())
    private val preferences: SharedPreferences = ZeneFleetApplication.getInstance().getSharedPreferences("timelines_file", Context.MODE_PRIVATE)

    protected var cachedTimelines: MutableLiveData<Resource<List<BlockedDisabledTimelineData>>>? = null
        private set
    private fun fetchBlockedTimelines(fromTimestamp: Long, toTimestamp: Long) {
        // An empty result leaves the previously cached value in place.
        val observer = { value: List<BlockedDisabledTimelineEntity> ->
            if (!value.isEmpty()) {
                var timelineData: List<BlockedDisabledTimelineData> = value.map { element: BlockedDisabledTimelineEntity ->
                    val item = BlockedDisabledTimelineData()
                    item.setData(element)
                    item
                }
                timelineData = splitAcrossDays(timelineData)

                val resource = Resource<List<BlockedDisabledTimelineData>>()
                resource.data = timelineData
                cachedTimelines?.value = resource
            }
        }
        OneShotObservers.observe(database.getBlockedDisabledTimelineDao()
            .loadBetween(fromTimestamp, toTimestamp), observer)
    }

    /**
     * splits the time lines into single day timelines.
     * this works only with a timeline <= 1day.
     * removes timelines <1min
     */
    protected fun splitAcrossDays(timeLines: List<BlockedDisabledTimelineData>): List<BlockedDisabledTimelineData> {
        // For example, 23:30–00:45 becomes 23:30 to end of day plus 00:00–00:45. Both parts keep
        // the original duration.
        val splitData = ArrayList<BlockedDisabledTimelineData>()

        for (data in timeLines) {
            val startDate = Calendar.getInstance()
            startDate.timeInMillis = data.getStartTimestamp()
            val startDay = startDate.get(Calendar.DAY_OF_MONTH)

            val endDate = Calendar.getInstance()
            endDate.timeInMillis = data.getEndTimestamp()
            val endDay = endDate.get(Calendar.DAY_OF_MONTH)

            if (startDay != endDay) {
                // Original End Time
                val realEndTimestamp = data.getEndTimestamp()

                val start = Calendar.getInstance()
                start.timeInMillis = data.getStartTimestamp()
                DateTimeUtils.setToEndOfDay(start)
                // This shortens the caller's object in place; the tail goes into a new object.
                data.setEndTimestamp(start.timeInMillis)
                if (isLongerThanMinute(data)) splitData.add(data)

                // second part
                val second = Calendar.getInstance()
                second.timeInMillis = realEndTimestamp
                DateTimeUtils.setStartOfDay(second)
                val tailData = BlockedDisabledTimelineData()
                tailData.setType(data.getType())
                tailData.setDuration(data.getDuration())

                tailData.setStartTimestamp(second.timeInMillis)
                tailData.setEndTimestamp(realEndTimestamp)
                if (isLongerThanMinute(tailData)) splitData.add(tailData)
            } else {
                if (isLongerThanMinute(data)) splitData.add(data)
            }
        }
        return splitData
    }

    private fun isLongerThanMinute(blockedDisabledTimelineData: BlockedDisabledTimelineData): Boolean {
        // A span of exactly one minute is dropped.
        return (blockedDisabledTimelineData.getEndTimestamp()
                - blockedDisabledTimelineData.getStartTimestamp()) > TimeUnit.MINUTES.toMillis(1)
    }

    fun loadTimelinesFrom(fromTimestamp: Long): MutableLiveData<Resource<List<BlockedDisabledTimelineData>>>? {
        // The end is inclusive, so the range covers eight full days minus 1 ms.
        val toTimeStamp = fromTimestamp + (TimeUnit.DAYS.toMillis(8) - 1)

        if (cachedTimelines == null) {
            cachedTimelines = MutableLiveData()
        }
        fetchBlockedTimelines(fromTimestamp, toTimeStamp)
        return cachedTimelines
    }

    fun loadTimelines(): MutableLiveData<Resource<List<BlockedDisabledTimelineData>>>? {
        return loadTimelinesIfStale(false)
    }

    fun loadTimelinesIfStale(forced: Boolean): MutableLiveData<Resource<List<BlockedDisabledTimelineData>>>? {
        // Only the SOFTWARE app type loads timelines; others get null.
        if (AppSession.getAppType() != AppSession.AppType.SOFTWARE) {
            return null
        }

        // wasFetchedRecently() is evaluated even when forced, because of its side effect.
        if (wasFetchedRecently() && !forced) {
            return null
        }
        AppLog.logIfInitialized("DetectionAvoidance", "loading forced: $forced")

        if (cachedTimelines == null) {
            cachedTimelines = MutableLiveData()
        }
        fetchRemoteTimelines()
        return cachedTimelines
    }

    /**
     * A false result also records now as the fetch time, so the next 4 hours count as fresh
     * whether or not the fetch succeeds. A forced load during a fresh period leaves the stored
     * time unchanged.
     */
    private fun wasFetchedRecently(): Boolean {
        val now = System.currentTimeMillis()
        val lastFetch = preferences.getLong("BLOCKED_DISABLED_TIMELINES_TIMESTAMP", 0)
        if (lastFetch != 0L && now < lastFetch + TimeUnit.HOURS.toMillis(4)) {
            return true
        }
        preferences.edit().putLong("BLOCKED_DISABLED_TIMELINES_TIMESTAMP", now).apply()
        return false
    }

    protected abstract fun fetchRemoteTimelines()

    fun storeTimelines(fetchedTimelines: List<BlockedDisabledTimelineData>) {
        val list: MutableList<BlockedDisabledTimelineEntity> = ArrayList(fetchedTimelines.size)

        for (tl in fetchedTimelines) {
            val b = BlockedDisabledTimelineEntity()
            // The start timestamp doubles as the id, so timelines with the same start share an id.
            b.id = tl.getStartTimestamp()
            b.duration = tl.getDuration()
            b.type = tl.getType()
            b.startTimestamp = tl.getStartTimestamp()
            b.endTimestamp = tl.getEndTimestamp()
            list.add(b)
        }

        // An empty fetch keeps the stored rows instead of clearing them.
        if (list.isEmpty()) {
            return
        }

        // Replaces the whole table, off the calling thread.
        AppSession.runInBackground(Runnable {
            database.getBlockedDisabledTimelineDao().deleteAll()
            database.getBlockedDisabledTimelineDao().insertAll(list)
        })
    }
}
