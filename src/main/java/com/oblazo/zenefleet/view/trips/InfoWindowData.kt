/*
 * Plain holder for the text and image shown in a marker's info window.
 */
package com.oblazo.zenefleet.view.trips

class InfoWindowData {

    var title: String = ""

    var details: String = ""

    var imageRes: Int = 0
}
