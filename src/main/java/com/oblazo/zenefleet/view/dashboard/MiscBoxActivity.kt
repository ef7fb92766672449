/*
 * Hosts the misc-box layout. Its companion exposes the intent extra key that MiscBoxFragment reads
 * to choose which configured page to show.
 */
package com.oblazo.zenefleet.view.dashboard

import android.os.Bundle
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.view.legacy.ui.activities.BaseActivity

class MiscBoxActivity : BaseActivity() {

    companion object {
        val widgetIdKey: String
            get() = WIDGET_ID_KEY

        private val WIDGET_ID_KEY = "WIDGET_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_misc_box)
    }
}
