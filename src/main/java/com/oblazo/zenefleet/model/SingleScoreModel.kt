/*
 * Builds the SingleScoreItem shown for one week of dashboard data and publishes it through a
 * Compose state holder. setData must run first, because updateState reads the lateinit dashboard
 * and unit fields that setData fills. Each call replaces the whole state value. updateState picks
 * the week at currentWeekIndex and derives the alternate title, the navigation flags and the
 * quants, while getPillarScoresCard separately looks up a week's coins.
 */
package com.oblazo.zenefleet.model

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import app.AppSession

import com.oblazo.zenefleet.R

import java.util.Calendar

class SingleScoreModel : ViewModel() {

    private lateinit var dashboardData : DashboardData
    private lateinit var measurementSystem : MeasurementSystem
    private var currentWeekIndex = 0
    private var minMileage = 10000

    val state = mutableStateOf(SingleScoreItem())

    /**
     * set alternate title e.g new week if configured conditions are met
     * return a string resource if score not available, null if available
     */
    private fun getAlternateTitleResId(isLatestScore: Boolean, feedItemCount: Int, trips: Int?, hasEnoughMileage: Boolean): Int? = when {
        // Order matters: a driver with a single week and no trips gets the new-driver title even
        // on a Monday. The caller defaults trips to 0, so the last branch covers zero trips on
        // other days or in older weeks.
        feedItemCount == 1 && trips == 0 -> R.string.single_score_new_driver
        isMonday() && isLatestScore && trips == 0 -> R.string.single_score_new_week
        trips != 0 -> if(hasEnoughMileage) null else R.string.single_score_not_enough_distance
        else -> R.string.single_score_no_trips
    }

    private fun isMonday(): Boolean {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY
    }

    private fun updateState() {

        val scoreItem = dashboardData.scores[currentWeekIndex]
        val score = scoreItem.pillars.pillarDrivingScore?.score
        val trips = scoreItem.businessTrips ?: 0
        val complianceRequirements = AppSession.getInstance().getParameters()
        val weeklyMinBusinessMileage = complianceRequirements?.weeklyMinBusinessMileage?.toDouble() ?: 10000.0
        val businessMileage = scoreItem.businessMileage
        // This title check uses the session's weekly minimum, or 10000.0 when that is absent,
        // while the grade in SingleScoreItem compares against the minMileage passed to setData.
        val hasEnoughMileage =  (businessMileage ?: 0.0)>= weeklyMinBusinessMileage

        // The last index is treated as the latest week, so hasNextItem is false there and
        // hasPrevItem is false at index 0.
        val isFirstItem = currentWeekIndex == dashboardData.scores.size-1


        val alternateTitleResId = getAlternateTitleResId(isFirstItem, dashboardData.scores.size, trips, hasEnoughMileage)

        val measurementSystemLong = if (measurementSystem == MeasurementSystem.MILE) R.string.miles else R.string.kilometers

        val week = scoreItem.weekNum ?: 0

        var quants = scoreItem.pillars.pillarDrivingScore?.quants
        val rag = scoreItem.pillars.pillarDrivingScore?.rag
        val components = scoreItem.pillars.pillarDrivingScore?.components

        // The latest week borrows quants from the entry before it, or gets none when only one
        // entry exists, and its grade then falls back to RAG or fixed bands.
        if(isFirstItem){
            quants = if(dashboardData.scores.size>1)
                dashboardData.scores[currentWeekIndex-1].pillars.pillarDrivingScore?.quants
            else null
        }

        val distanceWithType = Pair(businessMileage, measurementSystem)
        val hasPrevItem = currentWeekIndex > 0
        val hasNextItem = currentWeekIndex < dashboardData.scores.size -1

        state.value = SingleScoreItem(score, quants, rag, components, alternateTitleResId, measurementSystemLong, week, hasNextItem, hasPrevItem,distanceWithType, trips, dashboardData.scores.size, minMileage, businessMileage ?: 0.0)
    }

    fun getPillarScoresCard(currentWeek: Int?, scoresCardData: ScoresCardData?): PillarCoins? {

        // Returns the coins of the first weekly score whose weekNumber converts to the given week,
        // and null for a null week or data or when nothing matches.
        return currentWeek?.let { week ->
            return scoresCardData?.weeklyScores?.filter { it.weekNumber?.toInt() == week }?.let {
                if (it.isNotEmpty()){
                    it.first().coins
                } else null
            }
        }

    }

    fun setData(dashboardData : DashboardData, measurementSystem: MeasurementSystem, currentWeekIndex : Int, minMileage: Int) {
        this.dashboardData = dashboardData
        this.measurementSystem = measurementSystem
        this.currentWeekIndex = currentWeekIndex
        this.minMileage = minMileage
        updateState()
    }
}
