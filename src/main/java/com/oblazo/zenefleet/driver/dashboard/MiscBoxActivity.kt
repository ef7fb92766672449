/*
 * Runs the base activity setup, then shows the activity_misc_box layout, and adds no other logic.
 */
package com.oblazo.zenefleet.driver.dashboard

import android.os.Bundle
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.ui.activities.BaseActivity

class MiscBoxActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_misc_box)
    }
}
