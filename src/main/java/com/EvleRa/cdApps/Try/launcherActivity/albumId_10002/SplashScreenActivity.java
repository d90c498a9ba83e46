/*
 * Stops any music still playing in the shared player, then starts a thread that waits two seconds
 * and posts to loadSplash to set the background. The thread then parses the artist data into
 * TabHostActivity's static vectors, waits another 1.5 seconds and posts to loadApp. loadApp reads
 * the isRegistered flag written by RegisterActivity and opens either registration or the tabs.
 * Both handlers are built with the activity on the main thread, so their work runs there, and
 * pressing Back clears keepLoading so that neither acts afterwards.
 */
package com.EvleRa.cdApps.Try.launcherActivity.albumId_10002;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.EvleRa.cdApp.parser.ArtistDataParser;

public class SplashScreenActivity extends Activity {
	protected static final String TAG = "SplashScreenActivity";
	private boolean keepLoading = true;
	private LinearLayout linearLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		//----------- Code to stop playing music from splash screen ------------------

		if (SongsOptionsActivity.mediaPlayer == null)
			SongsOptionsActivity.mediaPlayer = new MediaPlayer();
		// The player is created first so that isPlaying is never called on null.
		if (SongsOptionsActivity.mediaPlayer.isPlaying()) {
			SongsOptionsActivity.mediaPlayer.stop();
		}

		//--------------------------------------------------------------------------------

		linearLayout = (LinearLayout) findViewById(R.id.splash_layout);
		// Wait 2 seconds, set the splash background, then parse the artist data
		Thread splashThread = new Thread() {
			@Override
			public void run() {
				try {

					sleep(2000);
					// The background change is posted to the main thread because views cannot be
					// changed from this worker thread.
					loadSplash.sendMessage(loadSplash.obtainMessage());
					
					ArtistDataParser artistParser=new ArtistDataParser(SplashScreenActivity.this);
					// The returned list is read by position, from index 0 for screen data to index
					// 4 for pictures; a list with fewer than five entries throws, and control goes
					// to the catch.
					TabHostActivity.arrayList=artistParser.parser();
					TabHostActivity.screenDataVector=TabHostActivity.arrayList.get(0);
					TabHostActivity.aboutDataVector=TabHostActivity.arrayList.get(1);
					TabHostActivity.artistDataVector=TabHostActivity.arrayList.get(2);
					TabHostActivity.songsListDataVector=TabHostActivity.arrayList.get(3);
					TabHostActivity.picturesVector=TabHostActivity.arrayList.get(4);
					
					sleep(1500);
				} catch (Exception e) {
				}
				// This sits outside the try, so the app moves on even when parsing fails, in which
				// case the vectors after the failing step are left unset.
				loadApp.sendMessage(loadApp.obtainMessage());
			}
		};
		splashThread.start();
	}

	public Handler loadSplash = new Handler() {
		public void handleMessage(Message msg) {
			// keepLoading turns false after Back, so neither handler acts once the user has left.
			if (keepLoading) {

				linearLayout.setBackgroundResource(R.drawable.splash);
			}

		}
	};
	private Handler loadApp = new Handler() {
		public void handleMessage(Message msg) {
			if (keepLoading) {
				final String PREFS_NAME = "AppyTunesCDappTry";
				SharedPreferences preSettings = getSharedPreferences(PREFS_NAME,
						MODE_PRIVATE);
				boolean isRegistered = preSettings.getBoolean("isRegistered", false);
				Intent intent;
				// The false default sends first-time users, and users whose last attempt failed,
				// to registration.
				if (isRegistered == false) {
					System.out.println("-----------Not Registered");
					intent = new Intent(SplashScreenActivity.this,
							RegisterActivity.class);
					
				} else {
					intent = new Intent(SplashScreenActivity.this,
							TabHostActivity.class);
					System.out.println("-----------Already Registered");
				}
				startActivity(intent);
				finish();
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The thread is not stopped; it keeps running, but its messages are ignored. Back is
			// still passed to super, so the activity closes as usual.
			keepLoading = false;
		}

		return super.onKeyDown(keyCode, event);
	}

}
