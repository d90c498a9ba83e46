package com.EvleRa.cdApps.Try.launcherActivity.albumId_10002;

import com.EvleRa.cdApp.dataholder.SplashScreenData;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Vector;

/**
 * The album's data lives in TabHostActivity's static vectors; each test starts from the sample
 * album, parsed afresh from the assets by TabHostActivity as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AlbumTest {

	@Before
	public void loadAlbum() {
		TabHostActivity.screenDataVector = new Vector<SplashScreenData>();
		Robolectric.buildActivity(TabHostActivity.class).create();
	}
}
