/*
 * Shows an album's about page. The page has a title, an HTML description in a WebView, a fixed
 * image and a buy button, all filled from the first entry of TabHostActivity's shared static data
 * lists. Each creation also increases a launch counter kept in shared preferences, and that
 * counter decides between opening RatingActivity and loading a full-screen ad. The activity is its
 * own ad listener, so an ad loaded in onCreate is shown from onReceiveAd once it arrives. Pressing
 * back loads a separate ad through an anonymous listener, and destroying the screen stops the
 * shared media player if it is playing.
 */
package com.EvleRa.cdApps.Try.launcherActivity.albumId_10002;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.EvleRa.cdApp.constants.Constants;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class AboutAlbumActivity extends Activity implements View.OnClickListener,AdListener{
	private ProgressBar progressBar;
	private TextView topbar, aboutAlbumName;
	private Button buyBtn;
	private WebView aboutDesc;
	private ImageView aboutImageView;
	private String description;
	private int width;
	/**
	 * Assigned only in onCreate's ad branch; onReceiveAd reads it, and the ad that triggers that
	 * callback is the one loaded through this field.
	 */
	InterstitialAd interstitialAds;
	private static final String TAG ="AboutActivity";
	@Override
	protected void onResume() {
		// The WebView is made non-focusable on each resume, and TabHostActivity's static pauseFlag
		// is set for that class to read.
		aboutDesc.setFocusable(false);
		super.onResume();
		TabHostActivity.pauseFlag=true;
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The media player is a static owned by SongsOptionsActivity, so leaving this screen stops
		// playback started elsewhere; the null check covers the case where nothing was ever
		// played.
		if (SongsOptionsActivity.mediaPlayer!=null) {
			if (SongsOptionsActivity.mediaPlayer.isPlaying()) {
				SongsOptionsActivity.mediaPlayer.stop();
			}
		}
	}
	//setLayerType needs API level 11
		@Override
		@SuppressLint("NewApi")
		protected void onCreate(Bundle savedInstanceState) {
			
			super.onCreate(savedInstanceState);
			setContentView(R.layout.about_screen);
			topbar=(TextView)findViewById(R.id.topbar);
			aboutAlbumName=(TextView)findViewById(R.id.about_album_name);
			aboutDesc=(WebView)findViewById(R.id.about_desc);
			progressBar=(ProgressBar)findViewById(R.id.progressbar);
			aboutImageView=(ImageView)findViewById(R.id.about_image);
			buyBtn=(Button)findViewById(R.id.buy_btn);
			topbar.setTypeface(TabHostActivity.fraHeavy);
			aboutAlbumName.setTypeface(TabHostActivity.fraHeavy);
			buyBtn.setTypeface(TabHostActivity.fraHeavy);
			buyBtn.setOnClickListener(this);
			if (TabHostActivity.BlackColor) {
				aboutAlbumName.setTextColor(Color.BLACK);
			}
			description = TabHostActivity.aboutDataVector.get(0).getAboutDescription();
			aboutDesc.getSettings().setJavaScriptEnabled(true);
			try {
				aboutDesc.setBackgroundColor(Color.TRANSPARENT);
				aboutDesc.setBackgroundColor(Color.TRANSPARENT);
				// Software rendering plus a transparent background lets the layout behind show
				// through the WebView; setLayerType exists only from API 11, so on older devices
				// the catch keeps just the transparent background.
				aboutDesc.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			} catch (Throwable e) {
				aboutDesc.setBackgroundColor(Color.TRANSPARENT);
			}
			// Only the exact text font-size:14px; is rewritten to the size from the fontSize
			// string resource; descriptions styled any other way keep their own size.
			description=description.replace("font-size:14px;", "font-size:" + getString(R.string.fontSize )+ "px;");
			// loadData reads its data as part of a URL, so the HTML is percent-encoded first to
			// keep characters such as # and % from being taken as URL syntax.
			aboutDesc.loadData(Uri.encode(description), "text/html", null);
			aboutAlbumName.setText(TabHostActivity.aboutDataVector.get(0).getAboutaTitle());
			width = Constants.getHeightWidth(this);
			LinearLayout.LayoutParams lp;
			// The image size derives from the screen width: with width 720, the Center theme gives
			// a 360 by 360 square and any other theme a 700 by 233 banner (700 divided by 3 with
			// integer division).
			if (TabHostActivity.aboutDataVector.get(0).getAboutThemeId().equalsIgnoreCase("Center")) {
				lp = new LinearLayout.LayoutParams((width/2),((width/2)));
			} else {
				lp = new LinearLayout.LayoutParams((width-20), ((width-20)/3));
			}
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			aboutImageView.setLayoutParams(lp);
			aboutImageView.setImageResource(R.drawable.about_img);
			progressBar.setVisibility(View.GONE);
			
			// The counter counts creations of this screen and is written back at once with commit,
			// so the stored value is already updated before the rating or ad logic below runs.
			SharedPreferences preSettings = getSharedPreferences("AppyTunesCDappTry", MODE_PRIVATE);
			 int appCounter = preSettings.getInt("Counter", 0);
	            appCounter++;
	         
	            SharedPreferences.Editor prefEditor = preSettings.edit();
	            prefEditor.putInt("Counter", appCounter);
	            prefEditor.commit();
	   
	            System.out.println("=====appCounter :" + appCounter );
	            boolean isRated = preSettings.getBoolean("isRated",
	                    false);
	            System.out.println("================isRated : " + isRated);
	 
	            // Every tenth creation (10, 20, 30 and so on) opens the rating screen while
	            // isRated is false; otherwise any count above 1 loads an ad, so the very first
	            // creation shows neither. A count of 10 with isRated true falls through to the ad
	            // branch.
	            if (appCounter % 10 == 0 && isRated == false) {
	                System.out.println("-----------Rating");
	                Intent intent = new Intent(AboutAlbumActivity.this,
	                        RatingActivity.class);
	                startActivity(intent);
	            } else if(appCounter>1){
	            	interstitialAds = new InterstitialAd(this,getString(R.string.adMobID));
	        		interstitialAds.setAdListener(this);
	        		AdRequest adr=new AdRequest();
	   			 	adr.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
	        		interstitialAds.loadAd(adr);
	            }
	            
		}
		@Override
		public void onPresentScreen(Ad arg0) {
			
		}
		@Override
		public void onReceiveAd(Ad arg0) {
			// Showing is guarded by isReady, so a received ad that cannot yet be displayed is
			// skipped; this path and load failures are only printed, with no retry.
			if (interstitialAds.isReady()) {
				interstitialAds.show();
			} else {
				System.out.println("Interstitial ad was not ready to be shown.");
			}
		}
		@Override
		public void onLeaveApplication(Ad arg0) {
			
		}
		@Override
		public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
			String message = "Load Ads Failed: (" + errorCode + ")";
			System.out.println(message);
		}
		@Override
		public void onDismissScreen(Ad arg0) {
			
		}
		@Override
		public void onStart() {
			super.onStart();
		}
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			System.err.println("Main Back");
			
				// Only the first back-key event is handled, not the repeats sent while the key is
				// held. A fresh ad and listener are created on each press, and the default back
				// handling below still runs.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				    InterstitialAd interstitialAds = new InterstitialAd(AboutAlbumActivity.this,getString(R.string.adMobID));
					interstitialAds.setAdListener(new AdListener() {
						
						@Override
						public void onReceiveAd(Ad arg0) {
							if (interstitialAds.isReady()) {
								interstitialAds.show();
							} else {
								System.out.println("Interstitial ad was not ready to be shown.");
							}
						}
						
						@Override
						public void onPresentScreen(Ad arg0) {
							
						}
						
						@Override
						public void onLeaveApplication(Ad arg0) {
							
						}
						
						@Override
						public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
							String message = "Load Ads Failed: (" + arg1 + ")";
							System.out.println(message);
						}
						
						@Override
						public void onDismissScreen(Ad arg0) {
							
						}
					});
					AdRequest adr=new AdRequest();
					adr.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
					interstitialAds.loadAd(adr);
				    
				}
				return super.onKeyDown(keyCode, event);
			
		}
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.buy_btn:
				// Opens the buy URL of the first screen data entry with whatever app handles
				// viewing it.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TabHostActivity.screenDataVector.get(0).getBuy_url())));
				break;

			default:
				break;
			}
		}
}
