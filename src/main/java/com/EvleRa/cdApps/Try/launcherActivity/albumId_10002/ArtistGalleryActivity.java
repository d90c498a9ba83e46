/*
 * Shows five bundled drawables in a rotating gallery; each item is its own view inflated from a
 * layout and added to the gallery before populate() runs. Tapping an item opens
 * FullScreenViewActivity with the whole id array and the tapped position. The buy button opens a
 * URL from the first entry of TabHostActivity's shared data. A hint toast shows on each resume.
 * Pressing back starts loading an interstitial ad, and onDestroy stops the shared media player and
 * puts the shared ad view back into TabHostActivity's layout.
 */
package com.EvleRa.cdApps.Try.launcherActivity.albumId_10002;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.EvleRa.cdApp.gallery.HTSRotatingGallery;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class ArtistGalleryActivity extends Activity implements View.OnClickListener {
	
	private HTSRotatingGallery gallery;
	/**
	 * Reassigned for each gallery item in onCreate, so once that loop ends it holds the last
	 * inflated item, which is the view imageHandler updates.
	 */
	private View iv;
	/**
	 * Static, so this one instance is shared; onCreate replaces it, onResume gives it a fresh
	 * view, and onPause and onDestroy cancel it.
	 */
	static Toast toastForClickOnLarge;
	private Button buyBtn;
	private TextView topbar;

	/**
	 * Treats msg.obj as a URI string, trimmed of spaces, and loads it into the preview of iv, then
	 * hides the progress bar and shows the image.
	 */
	private Handler imageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			iv.findViewById(msg.what);

			if (iv != null) {
				((ImageView) iv.findViewById(R.id.image_preview)).setImageURI(Uri.parse(msg.obj.toString().trim()));
				iv.findViewById(R.id.progressbar).setVisibility(View.GONE);
				iv.findViewById(R.id.image_preview).setVisibility(View.VISIBLE);
			}
		}
	};

	/**
	 * Scales from 100% to 120% around the view's centre, because both pivots are 0.5 relative to
	 * the view itself.
	 */
	private ScaleAnimation scaleIn = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

	private ScaleAnimation scaleOut = new ScaleAnimation(1.2f, 1f, 1.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

	public Handler getImageHandler() {
		return imageHandler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WindowManager w = getWindowManager();
		Display d = w.getDefaultDisplay();
		int width = d.getWidth();

		setContentView(R.layout.picture_content_layout);

		toastForClickOnLarge = new Toast(getApplicationContext());
		toastForClickOnLarge.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
		toastForClickOnLarge.setMargin(0, 0.08f);
		toastForClickOnLarge.setDuration(Toast.LENGTH_SHORT);

		buyBtn = (Button) findViewById(R.id.buy_btn);
		topbar = (TextView) findViewById(R.id.topbar);
		
		buyBtn.setTypeface(TabHostActivity.fraHeavy);
		topbar.setTypeface(TabHostActivity.fraHeavy);

		buyBtn.setOnClickListener(this);
		this.gallery = ((HTSRotatingGallery) findViewById(R.id.picture_content_gallery));

		// Sizes each child from the screen width: for a 480 px screen the two values are 480 - 160
		// = 320 and 480 - 120 = 360.
		gallery.setChildrenLayoutParams(width - width / 3, width - width / 4);
		// Negative spacing makes neighbouring items overlap by a fifth of the screen width, -96 px
		// on a 480 px screen.
		gallery.setSpacing(-(int) (getWindowManager().getDefaultDisplay().getWidth() * 0.20f));
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		lp.gravity = Gravity.CENTER;
		gallery.setLayoutParams(lp);

		// Final so the click listener can read it; an index in this array is the gallery position,
		// because items are added in this order.
		final int[] drawables = { R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e };

		for (int i = 0; i < drawables.length; i++) {
			iv = getLayoutInflater().inflate(R.layout.rotation_gallery, null);
			// Every item gets id 0.
			iv.setId(0);

			ImageView imageView = (ImageView) iv.findViewById(R.id.image_preview);
			// Throwable also catches errors such as OutOfMemoryError while decoding; the item is
			// still added, without an image.
			try {

				imageView.setImageResource(drawables[i]);

			} catch (Throwable e) {

				e.printStackTrace();

			}

			gallery.addView(iv);
		}

		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ArtistGalleryActivity.this, FullScreenViewActivity.class);
				intent.putExtra("ImageId", drawables[position]);
				intent.putExtra("currentPosition", position);
				intent.putExtra("drawables", drawables);
				startActivity(intent);

			}
		});
		// Runs after all items and the click listener are in place.
		gallery.populate();
	}

	@Override
	protected void onResume() {
		super.onResume();

		LayoutInflater inflater = getLayoutInflater();
		// Builds a new toast view on every resume, so the hint shows each time the screen returns.
		View layout = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText("Click to Enlarge");
		// add custom layout into toast
		toastForClickOnLarge.setView(layout);
		// display toast
		toastForClickOnLarge.show();


	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancelling here keeps the hint from staying on screen over the next activity.
		if (toastForClickOnLarge != null)
			toastForClickOnLarge.cancel();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the app-wide player only if it exists and is playing.
		if (SongsOptionsActivity.mediaPlayer != null && SongsOptionsActivity.mediaPlayer.isPlaying())
			SongsOptionsActivity.mediaPlayer.stop();

		// Clears the shared ad container and re-adds the shared ad view, but only when both
		// statics are set.
		if (TabHostActivity.adView != null && TabHostActivity.layout != null) {
			TabHostActivity.layout.removeAllViews();
			TabHostActivity.layout.addView(TabHostActivity.adView);
		}
		if (toastForClickOnLarge != null)
			toastForClickOnLarge.cancel();
	}

	private void scaleInImage(View v) {
		// Fill-after keeps the view at 120% once the animation ends, until scaleOut brings it
		// back.
		scaleIn.setFillAfter(true);
		v.startAnimation(scaleIn);
		gallery.invalidate();
	}

	private void scaleOutImage(View v) {
		scaleOut.setFillAfter(true);
		v.startAnimation(scaleOut);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buy_btn:
			// Requires screenDataVector to have at least one entry; its buy URL opens in whatever
			// app handles ACTION_VIEW.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TabHostActivity.screenDataVector.get(0).getBuy_url())));
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 limits this to the first key-down event, so holding back does not
		// start more ad loads.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			// Instantiate an interstitial view object.
			final InterstitialAd interstitialAds = new InterstitialAd(this, getString(R.string.adMobID));

			// Set an ad listener.
			interstitialAds.setAdListener(new AdListener() {

				@Override
				public void onReceiveAd(Ad ad) {
					// The ad is shown only if the SDK reports it ready when the load callback
					// arrives.
					if (interstitialAds.isReady()) {
						interstitialAds.show();
					} else {
						System.out.println("Interstitial ad was not ready to be shown.");
					}

				}

				@Override
				public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
					String message = "Load Ads Failed: (" + error + ")";
					System.out.println(message);

				}

				@Override
				public void onPresentScreen(Ad ad) {

				}

				@Override
				public void onDismissScreen(Ad ad) {

				}

				@Override
				public void onLeaveApplication(Ad ad) {

				}
			});
			AdRequest adr = new AdRequest();
			adr.addTestDevice("8E59C3F17124FEE3D1A2543F0F0182D1");
			interstitialAds.loadAd(adr);
		}
		// Always passes the key on, so back still runs its default behaviour while the ad loads.
		return super.onKeyDown(keyCode, event);
	}
}
