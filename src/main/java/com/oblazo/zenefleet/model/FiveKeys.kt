/*
 * Holds one required integer for each of five named keys, with no defaults.
 */
package com.oblazo.zenefleet.model

data class FiveKeys(
    val aimHighInSteering: Int,
    val getTheBigPicture: Int,
    val keepYourEyesMoving: Int,
    val leaveYourselfAnOut: Int,
    val makeSureTheySeeYou: Int
)
