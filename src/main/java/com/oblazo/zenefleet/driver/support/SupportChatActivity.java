/*
 * Shows the support chat screen by setting its layout once the base activity's own setup has run.
 */
package com.oblazo.zenefleet.driver.support;

import android.os.Bundle;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ui.activities.BaseActivity;

public class SupportChatActivity extends BaseActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_support_chat);
	}

}
