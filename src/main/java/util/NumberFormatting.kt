package util

import java.text.DecimalFormat

/**
 * Up to two decimals, without trailing zeros: 10.0 -> "10", 6.21371 -> "6.21".
 */
fun Double.format(): String = DecimalFormat("0.##").format(this)
