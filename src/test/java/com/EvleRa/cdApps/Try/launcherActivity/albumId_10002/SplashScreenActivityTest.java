/*
 * Robolectric tests of the splash screen, which loads the album data into TabHostActivity's static
 * vectors and then, on its own thread, starts the next screen. Before each test screenDataVector
 * is reset, and waitForNextScreen polls in real time while draining the main looper. The tests
 * check that registration comes first unless the isRegistered preference is set, and that back
 * stops the splash.
 */
package com.EvleRa.cdApps.Try.launcherActivity.albumId_10002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.EvleRa.cdApp.dataholder.SplashScreenData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

	@Before
	public void forgetAlbum() {
		// A new empty vector means get(0) reads what this run loaded, not an entry left from
		// another test.
		TabHostActivity.screenDataVector = new Vector<SplashScreenData>();
	}

	/** Lets the splash thread run its 3.5 s and hands its messages to the main looper. */
	static Intent waitForNextScreen(SplashScreenActivity splash) throws InterruptedException {
		Intent next = null;
		// 60 tries of 100 ms give up to 6 s, which covers the 3.5 s wait; null comes back if
		// nothing started.
		for (int i = 0; i < 60 && next == null; i++) {
			// A real sleep, since the splash thread does not follow the looper's fake clock.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		return next;
	}

	@Test
	public void firstStartOpensRegistrationAndLoadsTheAlbum() throws Exception {
		SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
		Intent next = waitForNextScreen(splash);

		// No registration flag is stored, so the user is sent to RegisterActivity.
		assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("https://www.example.com/album", TabHostActivity.screenDataVector.get(0).getShareUrl());
		assertEquals("Songs of the Open Road", TabHostActivity.aboutDataVector.get(0).getAboutaTitle());
		assertEquals("Right", TabHostActivity.artistDataVector.get(0).getArtistThemeId());
		assertNull(TabHostActivity.artistDataVector.get(0).getGoogleUrl());
		assertEquals(3, TabHostActivity.songsListDataVector.size());
		assertEquals(2, TabHostActivity.songsListDataVector.get(1).getCallerTuensDatas().size());
		assertEquals(1, TabHostActivity.songsListDataVector.get(2).getCallerTuensDatas().size());
		assertEquals(3, TabHostActivity.picturesVector.size());
	}

	@Test
	public void registeredUserGoesStraightToTheTabs() throws Exception {
		// commit writes the flag before the splash is created and reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("AppyTunesCDappTry", 0).edit()
				.putBoolean("isRegistered", true).commit();
		SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);

		assertEquals(TabHostActivity.class.getName(), waitForNextScreen(splash).getComponent().getClassName());
	}

	@Test
	public void backDuringTheSplashStopsIt() throws Exception {
		ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
		controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		// Null only comes back after the whole 6 s poll, so this test always takes that long.
		assertNull(waitForNextScreen(controller.get()));
	}
}
