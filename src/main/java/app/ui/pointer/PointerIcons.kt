/*
 * Holds four shared pointer icons, each built once from a fixed type number and returned by its
 * getter. create builds a new icon on every call for any type number.
 */
package app.ui.pointer

import androidx.compose.ui.input.pointer.PointerIcon as Resource
import androidx.compose.ui.input.pointer.PointerIcon as PlatformPointerIcon

private val arrow: Resource = PlatformPointerIcon(1000)
fun getArrow(): Resource = arrow

private val crosshair: Resource = PlatformPointerIcon(1007)
fun getCrosshair(): Resource = crosshair

private val text: Resource = PlatformPointerIcon(1008)
fun getText(): Resource = text

private val hand: Resource = PlatformPointerIcon(1002)
fun getHand(): Resource = hand

fun create(type: Int): Resource = PlatformPointerIcon(type)
