/*
 * Robolectric tests of the tab host: the five tab labels, the banner, tabs on top or bottom, the
 * share tab, and the static BlackColor flag that the theme sets. Several tests change the first
 * screen data entry before building the activity, and indexIn places views by their order in their
 * parent.
 */
package com.EvleRa.cdApps.Try.launcherActivity.albumId_10002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TabHostActivityTest extends AlbumTest {

	@Test
	public void showsFiveTabsOnTopWithTheAboutScreenAndTheBanner() {
		TabHostActivity tabs = Robolectric.setupActivity(TabHostActivity.class);
		TabWidget widget = tabs.getTabWidget();
		String[] labels = { "About", "Artist", "Songs", "Gallery", "Share" };

		assertEquals(5, widget.getTabCount());
		for (int i = 0; i < labels.length; i++) {
			// Each tab indicator holds its label in a view with id title.
			assertEquals(labels[i], ((TextView) widget.getChildTabViewAt(i).findViewById(R.id.title)).getText().toString());
		}
		// The first tab opens AboutAlbumActivity.
		assertTrue(tabs.getLocalActivityManager().getCurrentActivity() instanceof AboutAlbumActivity);
		assertTrue(((LinearLayout) tabs.findViewById(R.id.ad_layout)).getChildAt(0) instanceof AdView);
		// The tab bar comes before the content in the layout, so the tabs are on top.
		assertTrue(indexIn(widget) < indexIn(tabs.getTabHost().getTabContentView()));
	}

	@Test
	public void closingTheTabsReleasesTheBanner() {
		// Destroying the activity clears the static adView and layout fields.
		Robolectric.buildActivity(TabHostActivity.class).setup().destroy();

		assertNull(TabHostActivity.adView);
		assertNull(TabHostActivity.layout);
	}

	@Test
	public void bottomLayoutPutsTheTabsUnderTheContent() {
		TabHostActivity.screenDataVector.get(0).setAppLayout("Bottom");
		TabHostActivity tabs = Robolectric.setupActivity(TabHostActivity.class);

		assertTrue(indexIn(tabs.getTabWidget()) > indexIn(tabs.getTabHost().getTabContentView()));
	}

	@Test
	public void shareTabSendsTheAlbumLinkThenReturnsToThePreviousTab() {
		TabHostActivity tabs = Robolectric.setupActivity(TabHostActivity.class);
		// Artist is picked before Share so that a return to tab 1 can be seen.
		tabs.getTabHost().setCurrentTab(1);
		tabs.getTabHost().setCurrentTab(4);
		shadowOf(Looper.getMainLooper()).idle();

		Intent chooser = shadowOf((Activity) tabs).getNextStartedActivity();
		// The chooser wraps the real send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The text ends with a colon, a line break and the album's share URL.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(":\nhttps://www.example.com/album"));

		// A cancelled chooser sends the user back to the tab that was open before Share.
		shadowOf((Activity) tabs).receiveResult(chooser, Activity.RESULT_CANCELED, null);
		assertEquals(1, tabs.getTabHost().getCurrentTab());
	}

	@Test
	public void themeDecidesWhetherTextTurnsBlack() {
		TabHostActivity.screenDataVector.get(0).setThemeId("Silver");
		Robolectric.setupActivity(TabHostActivity.class);
		// Silver turns text black.
		assertTrue(TabHostActivity.BlackColor);

		TabHostActivity.screenDataVector.get(0).setThemeId("Custom");
		TabHostActivity.screenDataVector.get(0).setThemeColor("White");
		Robolectric.setupActivity(TabHostActivity.class);
		// This step depends on the Silver step above, since an unlisted custom colour leaves the
		// earlier true in place.
		assertTrue("an unlisted choice keeps the earlier value", TabHostActivity.BlackColor);

		TabHostActivity.screenDataVector.get(0).setThemeId("Blue");
		Robolectric.setupActivity(TabHostActivity.class);
		// Blue sets the flag back to false.
		assertFalse(TabHostActivity.BlackColor);
	}

	@Test
	public void shareScreenShowsItsLayout() {
		ShareActivity share = Robolectric.setupActivity(ShareActivity.class);
		ViewGroup content = share.findViewById(android.R.id.content);

		// The content frame's first child holds a TextView with the Share title as its first
		// child.
		assertEquals("Share", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
	}

	private static int indexIn(View view) {
		// The view must have a ViewGroup parent, or the cast fails.
		return ((ViewGroup) view.getParent()).indexOfChild(view);
	}
}
