/*
 * Drives AboutAlbumActivity, RatingActivity and ArtistActivity on the sample album that AlbumTest
 * loads before each test. Each test clicks buttons and reads the intents the activities start. The
 * rating prompt is set up by writing Counter and isRated directly into the preference file the
 * activities share.
 */
package com.EvleRa.cdApps.Try.launcherActivity.albumId_10002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.EvleRa.cdApp.constants.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AboutArtistRatingTest extends AlbumTest {

	/**
	 * Opens the preference file the activities use, through the test application. Mode 0 is
	 * MODE_PRIVATE.
	 */
	private static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFERENCE_NAME, 0);
	}

	/**
	 * Returns the next intent started after the click, or null if nothing was started. Each call
	 * consumes that intent from the shadow's queue.
	 */
	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void aboutShowsTheAlbumAndBuyOpensItsShop() {
		AboutAlbumActivity about = Robolectric.setupActivity(AboutAlbumActivity.class);
		// The loaded data is decoded before the prefix check, so encoded characters compare as
		// plain HTML text.
		String page = Uri.decode(shadowOf((WebView) about.findViewById(R.id.about_desc)).getLastLoadData().data);

		assertEquals("Songs of the Open Road", ((TextView) about.findViewById(R.id.about_album_name)).getText().toString());
		assertTrue(page.startsWith("<p style=\"font-size:16px;\">Ten new songs"));
		Intent buy = click(about, R.id.buy_btn);
		assertEquals(Intent.ACTION_VIEW, buy.getAction());
		assertEquals("https://shop.example.com/album/buy", buy.getDataString());
	}

	@Test
	public void everyTenthOpenAsksForARatingUntilRated() {
		// Counter starts at 8. The first open moves it to 9 and starts nothing. The second open
		// reaches 10, the tenth open, and starts RatingActivity.
		preferences().edit().putInt("Counter", 8).commit();
		assertNull(shadowOf(Robolectric.setupActivity(AboutAlbumActivity.class)).getNextStartedActivity());
		Intent rating = shadowOf(Robolectric.setupActivity(AboutAlbumActivity.class)).getNextStartedActivity();
		assertEquals(RatingActivity.class.getName(), rating.getComponent().getClassName());
		assertEquals(10, preferences().getInt("Counter", 0));

		// At 19 the next open reaches 20, another tenth open, so only isRated can keep the prompt
		// away.
		preferences().edit().putInt("Counter", 19).putBoolean("isRated", true).commit();
		assertNull(shadowOf(Robolectric.setupActivity(AboutAlbumActivity.class)).getNextStartedActivity());
	}

	@Test
	public void ratingNowStoresItAndOpensTheStore() {
		RatingActivity rating = Robolectric.setupActivity(RatingActivity.class);
		Intent store = click(rating, R.id.i_love_it);

		assertTrue(preferences().getBoolean("isRated", false));
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.EvleRa.cdApps.Try.launcherActivity.albumId_10002", store.getDataString());
		assertTrue(rating.isFinishing());
	}

	@Test
	public void ratingLaterOnlyCloses() {
		RatingActivity rating = Robolectric.setupActivity(RatingActivity.class);

		assertNull(click(rating, R.id.maybe_later));
		// contains is checked instead of the value, because maybe_later must not write the key at
		// all, not even as false.
		assertFalse(preferences().contains("isRated"));
		assertTrue(rating.isFinishing());
	}

	@Test
	public void artistOnTheRightWithLinksThatOpenOnlyWhenSet() {
		ArtistActivity artist = Robolectric.setupActivity(ArtistActivity.class);
		// The picture is the parent of artist_image. The row holding it must put the name first
		// and the picture second, which places the picture on the right.
		View picture = (View) artist.findViewById(R.id.artist_image).getParent();
		ViewGroup row = (ViewGroup) picture.getParent();

		assertEquals("The Example Band", ((TextView) artist.findViewById(R.id.artist_name)).getText().toString());
		assertEquals(artist.findViewById(R.id.artist_name), row.getChildAt(0));
		assertEquals(picture, row.getChildAt(1));
		assertEquals("https://facebook.example.com/exampleband", click(artist, R.id.fb_btn).getDataString());
		// In the sample album the Google button starts nothing, while the Facebook button opens
		// its link.
		assertNull(click(artist, R.id.google_btn));
	}
}
