/*
 * Shows the fixed share_screen layout; it holds no state and has no other logic.
 */
package com.EvleRa.cdApps.Try.launcherActivity.albumId_10002;

import android.app.Activity;
import android.os.Bundle;

public class ShareActivity extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_screen);
	}

}
