/*
 * Holds one week's driving score for display and grades it. The grade getter returns NONE when
 * there is no score or too little mileage. Otherwise it uses quantile bands when all three quants
 * are present, then hardware RAG bands when the app type is hardware and rag is set, and fixed
 * 25/50/75 bands in every other case. getMinDistanceLocalise turns minMileage into a distance
 * label in the unit carried by distanceWithMeasurementSystem.
 */
package com.oblazo.zenefleet.model

import android.content.Context

import androidx.annotation.Keep

import app.AppSession

import com.oblazo.zenefleet.R

import util.format

@Keep
data class SingleScoreItem(
    val score: Double? = null, // nullable as we don't have a score to handle
    val quants: Quants? = null,
    val rag: Rag? = null,
    val components: Components? = null,
    var alternateTitle: Int? = null,
    var measurementSystemLong: Int? = null,
    val week: Int = 0,
    val hasNextItem: Boolean = false,
    val hasPrevItem: Boolean = false,
    val distanceWithMeasurementSystem: Pair<Double?, MeasurementSystem> = Pair(0.0, MeasurementSystem.KM),
    val trips: Int = 0,
    val feedCount: Int = 0,
    val minMileage: Int = 10000,
    val mileage: Double = 0.0
) {

    val grade: ScoreGrade
        get() {
            val scoreValue = this.score ?: return ScoreGrade.NONE

            // Grading needs mileage to reach minMileage, the same test hasEnoughMileage applies,
            // so 9999.0 against 10000 gives NONE here and false there.
            if (this.mileage < this.minMileage) {
                return ScoreGrade.NONE
            }

            val low = this.quants?.low
            val medium = this.quants?.medium
            val high = this.quants?.high

            if (high != null && medium != null && low != null) {
                return when {
                    // Bands include low but exclude medium and high: with low 40, medium 60 and
                    // high 80, a score of 60 is GOOD and 80 is EXCELLENT.
                    scoreValue <= low.toDouble() -> ScoreGrade.POOR
                    scoreValue < medium.toDouble() -> ScoreGrade.AVERAGE
                    scoreValue < high.toDouble() -> ScoreGrade.GOOD
                    else -> ScoreGrade.EXCELLENT
                }
            }

            if(AppSession.getAppType() == AppSession.AppType.HARDWARE && rag!=null){

                // Missing RAG thresholds fall back to fixed strings, and every comparison is
                // strict, so a score of exactly 95 with the defaults is HW_MILD_RISK.
                val hwGreen =  (rag.green ?: "95").toDouble()
                val hwAmber =  (rag.amber ?: "75").toDouble()
                val hwRed =  (rag.red ?: "60").toDouble()

                return when{
                    scoreValue > hwGreen -> ScoreGrade.HW_LOW_RISK
                    scoreValue > hwAmber -> ScoreGrade.HW_MILD_RISK
                    scoreValue > hwRed -> ScoreGrade.HW_MEDIUM_RISK
                    else -> ScoreGrade.HW_HIGH_RISK
                }
            }

            return when {
                scoreValue <= 25 -> ScoreGrade.POOR
                scoreValue <= 50 -> ScoreGrade.AVERAGE
                scoreValue <= 75 -> ScoreGrade.GOOD
                else -> ScoreGrade.EXCELLENT
            }
        }

    fun getMinDistanceLocalise(context: Context): String {
        val distance: StringBuilder = StringBuilder()
        if (distanceWithMeasurementSystem.second == MeasurementSystem.KM) {
            // minMileage is scaled as metres, so 10000 gives 10 km here, or about 6.21 miles in
            // the other branch.
            distance.append(((minMileage.toDouble() * 0.001).format()))
            distance.append(context.getString(R.string.km))
        } else {
            distance.append(((minMileage.toDouble() * 0.000621371).format()))
            distance.append(context.getString(R.string.mile_abbrev))
        }

        return distance.toString()
    }

    fun hasEnoughMileage(): Boolean {
        return this.mileage >= this.minMileage
    }
}
