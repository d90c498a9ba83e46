package com.EvleRa.cdApps.Try.launcherActivity.albumId_10002;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.EvleRa.cdApp.constants.Constants;

/**
 * Asks for a rating. "I love it" stores isRated, which AboutAlbumActivity reads to stop asking,
 * and opens the store page; "Maybe later" only closes.
 */
public class RatingActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rating_screen);
		findViewById(R.id.i_love_it).setOnClickListener(this);
		findViewById(R.id.maybe_later).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.i_love_it:
			SharedPreferences.Editor prefEditor = getSharedPreferences(Constants.PREFERENCE_NAME, MODE_PRIVATE).edit();
			prefEditor.putBoolean("isRated", true);
			prefEditor.commit();
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.RATING_URL)));
			finish();
			break;
		case R.id.maybe_later:
			finish();
			break;
		}
	}
}
