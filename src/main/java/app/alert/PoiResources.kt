package app.alert

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.oblazo.zenefleet.R

/**
 * Resources for the risk points of interest, keyed by the alert code the server sends (the
 * number in each poi_code_NN string).
 */
object PoiResources {

    /**
     * The map/alert icon of a risk point; every risk code shares the risk icon.
     */
    @JvmStatic
    @DrawableRes
    fun getPoiIcon(alertCode: Int): Int =
        if (getPoiTipText(alertCode) != 0) R.drawable.risk_map_icon else 0

    /**
     * The text naming the risk; 0 for a code without one.
     */
    @JvmStatic
    @StringRes
    fun getPoiTipText(alertCode: Int): Int = when (alertCode) {
        5 -> R.string.poi_code_05_curve
        6 -> R.string.poi_code_06_hill
        7 -> R.string.poi_code_07_hill_downwards
        8 -> R.string.poi_code_08_hill_upwards
        10 -> R.string.poi_code_10_intersection
        11 -> R.string.poi_code_11_lane_merge
        13 -> R.string.poi_code_13_narrow_road
        16 -> R.string.poi_code_16_pedestrian_crossing
        19 -> R.string.poi_code_19_railway_crossing
        21 -> R.string.poi_code_21_school_zone
        23 -> R.string.poi_code_23_stop_sign
        24 -> R.string.poi_code_24_traffic_light
        27 -> R.string.poi_code_27_winding_road
        else -> 0
    }
}
