package com.oblazo.zenefleet.model

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.util.JsonUtils.getGson
import java.util.Calendar
import app.util.DateTimeUtils

@Keep
data class DashboardData(
    var scores: ArrayList<Scores> = ArrayList(),
    var targets: Targets? = Targets(),
    var smithScore: SmithScore? = SmithScore(),
    var minMileage: Int? = 10000,
) {

    /**
     * Fetch of HistoricalEcoData.
     *
     * @return The historical data of the eco score.
     */
    fun getEcoHistoricalData(): EcoHistoricalData? {
        // Convert the list of scores to a list of PillarScoreGraphItem objects.
        if (scores.isEmpty()) return null
        // The last entry of scores in list order is dropped before any sorting, so with one score
        // both lists come back empty.
        return EcoHistoricalData(scores.map { scores ->
            val accelerationScore =
                scores.pillars.all?.find { it?.type == "sw_eco" }?.extras?.let { extras ->
                    val extrasStr = getGson().toJson(extras)
                    // Extras are written back to JSON and read as EcoExtras; a missing sw_eco
                    // pillar or missing extras gives 0.0.
                    val accelerationModel = getGson().fromJson(extrasStr, EcoExtras::class.java)
                    accelerationModel?.acceleration
                } ?: 0.0
            return@map PillarScoreGraphItem(
                value = accelerationScore,
                date = scores.timestamp ?: 0L,
                businessMileage = scores.businessMileage,
                minMileage = minMileage,
                target = null,
                aboveTarget = false,
            )
        }.subList(0, (scores.size) - 1).sortedBy { it.date },
            scores.map { scores ->
                val brakingScore =
                    scores.pillars.all?.find { it?.type == "sw_eco" }?.extras?.let { extras ->
                        val extrasStr = getGson().toJson(extras)
                        val accelerationModel = getGson().fromJson(extrasStr, EcoExtras::class.java)
                        accelerationModel?.braking
                    } ?: 0.0
                return@map PillarScoreGraphItem(
                    value = brakingScore,
                    date = scores.timestamp ?: 0L,
                    businessMileage = scores.businessMileage,
                    minMileage = minMileage,
                    target = null,
                    aboveTarget = false,
                )
            }.subList(0, (scores.size) - 1).sortedBy { it.date }
        )
    }

    /**
     * Fetch of historical data.
     *
     * @param pillar The pillar to fetch the data for.
     * @return The historical data for a given pillar.
     */
    fun getHistoricalData(pillar: Pillar): List<PillarScoreGraphItem> {
        // Convert the list of scores to a list of PillarScoreGraphItem objects.
        if (scores.isEmpty()) return emptyList()
        // As in the other charts, the last entry in list order is dropped and only then sorted by
        // date, so the dropped item need not be the latest.
        return scores.map { scores ->
            val target = targets?.getMap()?.get(pillar.type)
            val score: Double
            // Starts from the pillar's own score; a later match in hardwarePillars or in their
            // extras overwrites it, so the last match wins.
            if (pillar.isHardware) {
                var hardwareScore = pillar.score ?: 0.0
                val hardwarePillars = scores.pillars.hardwarePillars
                // Iterate through the hardware pillars and get the score that matches the pillar type.
                hardwarePillars?.forEach { pillarsObj ->
                    if (pillarsObj != null && pillarsObj.type == pillar.type) {
                        hardwareScore = pillarsObj.score ?: 0.0
                    } else {
                        // If the pillar type is not the same, check if the pillar has extras.
                        pillarsObj?.extras?.let { extrasObj ->
                            val extrasStr = getGson().toJson(extrasObj)
                            val type = object : TypeToken<ArrayList<Pillar>>() {}.type
                            // A hardware pillar's extras are read as a list of nested pillars, and
                            // a nested entry with the same type also counts as a match.
                            val pillars = getGson().fromJson<List<Pillar>>(extrasStr, type)
                            pillars.forEach { innerPillar ->
                                if (innerPillar.type == pillar.type) hardwareScore = innerPillar.score ?: 0.0
                            }
                        }
                    }
                }
                score = hardwareScore
            } else {
                // If the pillar is not a hardware pillar, get the score from the pillars object.
                score = when (pillar.type) {
                    "sw_risk" -> scores.pillars.risk?.score
                    "sw_eco" -> scores.pillars.eco?.score
                    "sw_acceleration" -> scores.pillars.acceleration?.score
                    "sw_fatigue" -> scores.pillars.fatigue?.score
                    "sw_speeding" -> scores.pillars.speeding?.score
                    "sw_braking" -> scores.pillars.braking?.score
                    "sw_distraction" -> scores.pillars.distraction?.score
                    else -> null
                } ?: 0.0
            }
            return@map PillarScoreGraphItem(
                value = score,
                date = scores.timestamp ?: 0L,
                businessMileage = scores.businessMileage,
                minMileage = minMileage,
                target = target,
                aboveTarget = pillar.eventType == "score",
            )
        }.subList(0, (scores.size) - 1).sortedBy { it.date }
    }

    // Fetch score for the week with specified start and end millis; the last matching score wins.
    fun getScoreForWeek(startMillis: Long, endMillis: Long): Scores? {
        var weekScore: Scores? = null
        for (score in scores) {
            score.timestamp?.let { timestamp ->
                if (timestamp in startMillis..<(endMillis)) {
                    // This changes the stored score, not a copy. The entry sharing the last
                    // entry's weekNum takes the quants of the entry just before it. For weeks [10,
                    // 11, 12], week 12 gets week 11's quants, and a single score gets null.
                    if (score.weekNum == scores.last().weekNum) {
                        // Ranges are half-open: a timestamp equal to endMillis belongs to the next
                        // week.
                        if (scores.size > 1) score.pillars.pillarDrivingScore?.quants = scores[scores.size - 2].pillars.pillarDrivingScore?.quants
                        else score.pillars.pillarDrivingScore?.quants = null
                    }
                    weekScore = score
                }
            }
        }
        return weekScore
    }


    /**
     * Fetches the data needed to display a bar chart showing the scores for each week.
     *
     * This method retrieves the scores and corresponding timestamps, then converts them into a
     * list of [DrivingScoreBarItem] objects, which represent the scores for a specific week.
     * If no scores are available, it returns null. The returned list is sorted by timestamp.
     *
     * @return A list of [DrivingScoreBarItem] objects representing the scores for each week.
     *         Returns null if no scores are available.
     */
    fun getSingleScoreBarChartData(): List<DrivingScoreBarItem>? {
        if (scores.isEmpty()) return null
        // A missing timestamp, score or weekNum becomes 0. The last list entry is dropped, so one
        // score gives an empty list.
        return scores.map { score ->
            val timestamp = score.timestamp ?: 0L
            val scoreValue = score.pillars.pillarDrivingScore?.score ?: 0.0
            val weekNum = score.weekNum ?: 0
            val quants = score.pillars.pillarDrivingScore?.quants
            val rag = score.pillars.pillarDrivingScore?.rag
            val mileage = score.businessMileage
            DrivingScoreBarItem(
                timestamp = timestamp,
                value = scoreValue,
                weekNum = weekNum,
                quants = quants,
                rag = rag,
                businessMileage = mileage,
                minMileage = minMileage
            )
        }.subList(0, (scores.size) - 1).sortedBy { it.timestamp }
    }

    /**
     * Returns a new list; the null timestamps that sortedBy puts first come before every dated
     * score.
     */
    fun getSortedScores() = arrayListOf(*scores.sortedBy { it.timestamp }.toTypedArray())

    companion object {

        fun fromJson(jsonString: String): DashboardData {
            return Gson().fromJson(jsonString, DashboardData::class.java)
        }

        fun emptyScore(userId: String, fleetId: String, week: Int, year: Int): Scores {
            val zero = 0.0
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = year
            calendar[Calendar.WEEK_OF_YEAR] = week
            return Scores().apply {
                this.userId = userId
                this.weekNum = week
                this.timestamp = DateTimeUtils.getStartOfDayMillis(calendar)
                this.fleetId = fleetId
                this.trips = 0
                this.mileage = zero
                this.businessTrips = 0
                this.businessMileage = zero
                this.personalTrips = 0
                this.personalMileage = zero
                this.pillars = Pillars().apply {
                    // Type strings match the keys getHistoricalData checks, so an empty week
                    // charts as 0.0 for each software pillar.
                    this.risk = Pillar("sw_risk", zero)
                    this.speeding = Pillar("sw_speeding", zero)
                    this.distraction = Pillar("sw_distraction", zero)
                    this.fatigue = Pillar("sw_fatigue", zero)
                    this.eco = Pillar("sw_eco", zero)
                    this.acceleration = Pillar("sw_acceleration", zero)
                    this.braking = Pillar("sw_braking", zero)
                }
            }
        }
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }
}
