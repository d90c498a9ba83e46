/*
 * Tests the gallery on the sample album. ArtistGalleryActivity must show drawables a to e in order
 * and toast a hint. Tapping an item opens FullScreenViewActivity with its id, its position and the
 * whole array as extras. The pager there opens at that position and shares the picture. The save
 * dialog's two rows set the picture as wallpaper or save it. Pictures are compared by the resource
 * id their drawable was created from.
 */
package com.EvleRa.cdApps.Try.launcherActivity.albumId_10002;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.EvleRa.cdApp.gallery.HTSRotatingGallery;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GalleryTest extends AlbumTest {
	/**
	 * The order matters: adapter item i and the array sent to the full screen view must both
	 * follow it.
	 */
	private static final int[] PICTURES = { R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e };

	private static int pictureOf(ImageView view) {
		// Robolectric records the resource id a drawable was loaded from, so an ImageView's
		// picture can be compared by that id.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void galleryHoldsTheFivePicturesAndATapEnlargesOne() {
		ArtistGalleryActivity gallery = Robolectric.setupActivity(ArtistGalleryActivity.class);
		HTSRotatingGallery pictures = gallery.findViewById(R.id.picture_content_gallery);

		assertEquals(5, pictures.getAdapter().getCount());
		for (int i = 0; i < PICTURES.length; i++) {
			assertEquals(PICTURES[i], pictureOf(pictures.getAdapter().getView(i, null, pictures).findViewById(R.id.image_preview)));
		}
		assertEquals("Click to Enlarge", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());

		// Tapping index 3 must send d, the fourth entry, with position 3 and the whole array.
		pictures.performItemClick(pictures.getAdapter().getView(3, null, pictures), 3, 3);
		Intent enlarge = shadowOf(gallery).getNextStartedActivity();
		assertEquals(FullScreenViewActivity.class.getName(), enlarge.getComponent().getClassName());
		assertEquals(R.drawable.d, enlarge.getIntExtra("ImageId", 0));
		assertEquals(3, enlarge.getIntExtra("currentPosition", 0));
		assertArrayEquals(PICTURES, enlarge.getIntArrayExtra("drawables"));
	}

	private FullScreenViewActivity openFullScreenAtD() {
		// These are the same extras the gallery sends for index 3, so the full screen view can be
		// opened without the gallery.
		Intent intent = new Intent().putExtra("ImageId", R.drawable.d).putExtra("currentPosition", 3).putExtra("drawables", PICTURES);
		FullScreenViewActivity fullScreen = Robolectric.buildActivity(FullScreenViewActivity.class, intent).setup().get();
		// Idling the main looper lets the pager attach its fragments before the test reads them.
		shadowOf(Looper.getMainLooper()).idle();
		return fullScreen;
	}

	@Test
	public void fullScreenOpensAtTheTappedPictureAndSharesIt() {
		FullScreenViewActivity fullScreen = openFullScreenAtD();
		ViewPager pager = fullScreen.findViewById(R.id.pager);

		assertEquals(3, pager.getCurrentItem());
		// A FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>, so this
		// finds the fragment at position 3.
		ImageView shown = fullScreen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":3")
				.getView().findViewById(R.id.imgViewForImageFragment);
		assertEquals(R.drawable.d, pictureOf(shown));

		// The started intent wraps the share intent in EXTRA_INTENT, and the test unwraps it from
		// there.
		fullScreen.findViewById(R.id.buy_btn).performClick();
		Intent share = shadowOf(fullScreen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/png", share.getType());
		// The stream is an android.resource URI built from the package name and d's numeric
		// resource id.
		assertEquals(Uri.parse("android.resource://com.EvleRa.cdApps.Try.launcherActivity.albumId_10002/" + R.drawable.d),
				share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void saveSetsTheShownPictureAsWallpaperOrSavesIt() {
		FullScreenViewActivity fullScreen = openFullScreenAtD();
		fullScreen.findViewById(R.id.btnSave).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView rows = dialog.findViewById(R.id.lvForSaveDialog);

		// The rows are built through the adapter directly, not read from a laid-out list.
		assertEquals("Set As Wallpaper", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tvSaveCustomDialogRowTitle)).getText().toString());
		assertEquals("Save In Gallery", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.tvSaveCustomDialogRowTitle)).getText().toString());
		// Row 0 sets the wallpaper. The shadow WallpaperManager records the resource id, so the
		// test can check that it was d.
		shadowOf(rows).performItemClick(0);
		assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
		assertTrue(WallpaperManager.getInstance(fullScreen).hasResourceWallpaper(R.drawable.d));

		// Row 1 checks only the toast; where the image is saved is not inspected.
		shadowOf(rows).performItemClick(1);
		assertEquals("Image Saved In Gallery", ShadowToast.getTextOfLatestToast());
	}
}
