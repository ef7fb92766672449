/*
 * Holds one point of interest recorded on a journey in nullable fields filled after construction,
 * and turns its type and kind strings into display data. getIconMapName picks a map marker
 * drawable and getTitleId picks a title string resource; both return 0 when nothing matches, so
 * callers must treat 0 as no resource. getDetails builds a speed line from details, converting
 * kilometres to miles when asked.
 */
package com.oblazo.zenefleet.model

import android.content.Context
import androidx.annotation.Keep
import com.oblazo.zenefleet.R
import java.util.Locale
import kotlin.math.roundToInt

@Keep
class JourneyPoiResponse {
    var key: String? = null
    var journey_id: String? = null
    var kind: String? = null
    var position: Coordinates? = null
    var user_id: String? = null
    var version: Int? = null
    var details: PoisDetails? = null
    var fleet_id: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var timestamp: Long? = null
    var type: String? = null

    /**
     * Null or unlisted types give 0. START and ORIGINAL_START share the start dot, FINISH and
     * ORIGINAL_FINISH share the destination icon, and RED and AMBER share the risk icon.
     */
    fun getIconMapName(): Int {
        return when {
            type == null -> 0
            type == "POI_TYPE_ECO" -> R.drawable.eco_map_icon
            type == "POI_TYPE_DISTRACTION" -> R.drawable.distraction_map_icon
            type == "POI_TYPE_SPEED" -> R.drawable.speed_map_icon
            type == "POI_TYPE_RED" || type == "POI_TYPE_AMBER" -> R.drawable.risk_map_icon
            type == "POI_TYPE_FINISH" || type == "POI_TYPE_ORIGINAL_FINISH" -> {
                R.drawable.ic_destination_location
            }
            type == "POI_TYPE_ORIGINAL_START" || type == "POI_TYPE_START" -> R.drawable.trip_start_dot
            else -> 0
        }
    }

    /**
     * Checks type first, and for ECO, RED and AMBER also checks kind. Kind is upper-cased with
     * Locale.ROOT, so "curve" and "Curve" both match whatever the device locale. An ECO kind other
     * than the two harsh ones, or a RED or AMBER kind not listed, ends at 0.
     */
    fun getTitleId(): Int {
        return if (type == "POI_TYPE_SPEED") {
            R.string.speeding
        } else if (type == "POI_TYPE_DISTRACTION") {
            R.string.distraction
        } else if (type == "POI_TYPE_ECO" && kind?.uppercase(Locale.ROOT) == "HARSH_ACCELERATION") {
            R.string.eco_harsh_acceleration_title
        } else if (type == "POI_TYPE_ECO" && kind?.uppercase(Locale.ROOT) == "HARSH_BRAKING") {
            R.string.eco_harsh_braking_title
        } else if (type == "POI_TYPE_RED" || type == "POI_TYPE_AMBER") {
            if (kind?.uppercase(Locale.ROOT) == "CURVE") {
                R.string.poi_code_05_curve
            }
            else if (kind?.uppercase(Locale.ROOT) == "HILL") {
                R.string.poi_code_06_hill
            }
            else if (kind?.uppercase(Locale.ROOT) == "HILL_DOWNWARDS") {
                R.string.poi_code_07_hill_downwards
            }
            else if (kind?.uppercase(Locale.ROOT) == "HILL_UPWARDS") {
                R.string.poi_code_08_hill_upwards
            }
            else if (kind?.uppercase(Locale.ROOT) == "INTERSECTION") {
                R.string.poi_code_10_intersection
            }
            else if (kind?.uppercase(Locale.ROOT) == "LANE_MERGE") {
                R.string.poi_code_11_lane_merge
            }
            else if (kind?.uppercase(Locale.ROOT) == "NARROW_ROAD") {
                R.string.poi_code_13_narrow_road
            }
            else if (kind?.uppercase(Locale.ROOT) == "PEDESTRIAN_CROSSING") {
                R.string.poi_code_16_pedestrian_crossing
            }
            else if (kind?.uppercase(Locale.ROOT) == "RAILWAY_CROSSING") {
                R.string.poi_code_19_railway_crossing
            }
            else if (kind?.uppercase(Locale.ROOT) == "SCHOOL_ZONE") {
                R.string.poi_code_21_school_zone
            }
            else if (kind?.uppercase(Locale.ROOT) == "TRAFFIC_LIGHT") {
                R.string.poi_code_24_traffic_light
            }
            else if (kind?.uppercase(Locale.ROOT) == "WINDING_ROAD") {
                R.string.poi_code_27_winding_road
            }
            else if (kind?.uppercase(Locale.ROOT) == "STOP_SIGN") {
                R.string.poi_code_23_stop_sign
            } else {
                0
            }
        } else {
            0
        }
    }

    fun getDetails(context: Context, isMile: Boolean): String {
        // 0.621371 miles per kilometre; a speed of 100.0 with isMile becomes 62.1371 and rounds to
        // 62.
        val multiplier = if (isMile) 0.621371 else 1.0
        // Missing details or a null speedLimit count as 0.0, so the text shows 0 instead of
        // failing.
        val limit = ((details?.speedLimit ?: 0.0) * multiplier).roundToInt()
        val speed = ((details?.speed ?: 0.0) * multiplier).roundToInt()
        val unit = if(isMile) "mph" else "kmph"

        // Speed, red and amber points show the limit and the measured speed, passed as limit,
        // unit, speed, unit in that order. Every other type, including null, shows only the speed.
        if (type == "POI_TYPE_SPEED" || type == "POI_TYPE_RED" || type == "POI_TYPE_AMBER") {
            return String.format(
                context.resources.getString(R.string.event_view_speed_limit),
                limit.toString(), unit,
                speed.toString(), unit
            )
        } else {
            return String.format(
                context.resources.getString(R.string.event_view_speed), speed.toString(), unit
             )
        }

    }
}
