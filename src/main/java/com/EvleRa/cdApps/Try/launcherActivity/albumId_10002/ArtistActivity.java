/*
 * Shows an artist page with the artist's name, an HTML biography in a WebView, an image, a buy
 * button and four profile link buttons. All of this is read from the first entry of
 * TabHostActivity's static artist and screen data lists. The artist theme id chooses one of three
 * layouts in onCreate and, separately, the shape of the image. Clicking a button opens its URL
 * with whatever app handles viewing it, pressing back loads a full-screen ad, and destroying the
 * screen stops the shared media player if it is playing.
 */
package com.EvleRa.cdApps.Try.launcherActivity.albumId_10002;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.EvleRa.cdApp.constants.Constants;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class ArtistActivity extends Activity implements View.OnClickListener{
	private ProgressBar progressBar;
	private TextView topbar, artistName;
	private WebView artistDesc;
	private Button buyBtn;
	private ImageButton fbProfileBtn, twitterProfileBtn, gplusProfileBtn,	webProfileBtn;
	private String description;
	private int width;
	private static final String TAG ="ArtistActivity";
	/**
	 * Shared by the four profile link buttons; each click that has a URL overwrites it with a new
	 * intent.
	 */
	private Intent i;
	
	private ImageView artistImageView;
	@Override
	protected void onResume() {
		// The WebView is made non-focusable on each resume, and TabHostActivity's static pauseFlag
		// is set.
		artistDesc.setFocusable(false);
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
		// Stops the static media player owned by SongsOptionsActivity if it exists and is playing,
		// so playback started elsewhere ends when this screen is destroyed.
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
			String themeId=TabHostActivity.artistDataVector.get(0).getArtistThemeId();
			// Right and Left choose their layouts regardless of case; any other id, including
			// Rectangle, uses the centered layout. Each of the three layouts has to contain every
			// view id looked up below, or the listener and typeface calls fail on a missing view.
			if (themeId.equalsIgnoreCase("Right")) {
				setContentView(R.layout.artist_screen_right);
			} else if (themeId.equalsIgnoreCase("Left")) {
				setContentView(R.layout.artist_screen_left);
			} else {
				setContentView(R.layout.artist_screen_center);
			}
			topbar=(TextView)findViewById(R.id.topbar);
			artistName=(TextView)findViewById(R.id.artist_name);
			artistDesc=(WebView)findViewById(R.id.artist_desc);
			artistImageView=(ImageView)findViewById(R.id.artist_image);
			progressBar=(ProgressBar)findViewById(R.id.progressbar);
			buyBtn=(Button)findViewById(R.id.buy_btn);
			fbProfileBtn=(ImageButton)findViewById(R.id.fb_btn);
			twitterProfileBtn=(ImageButton)findViewById(R.id.twitter_btn);
			gplusProfileBtn=(ImageButton)findViewById(R.id.google_btn);
			webProfileBtn=(ImageButton)findViewById(R.id.web_btn);
			buyBtn.setOnClickListener(this);
			fbProfileBtn.setOnClickListener(this);
			twitterProfileBtn.setOnClickListener(this);
			gplusProfileBtn.setOnClickListener(this);
			webProfileBtn.setOnClickListener(this);
			topbar.setTypeface(TabHostActivity.fraHeavy);
			artistName.setTypeface(TabHostActivity.fraHeavy);
			buyBtn.setTypeface(TabHostActivity.fraHeavy);
			artistName.setText(TabHostActivity.artistDataVector.get(0).getArtistName());
			
			if (TabHostActivity.BlackColor) {
				artistName.setTextColor(Color.BLACK);
			}
			width = Constants.getHeightWidth(this);
			description = TabHostActivity.artistDataVector.get(0).getArtistDesc();
			// Only the exact text font-size:14px; is replaced with the size from the fontSize
			// string resource; other styling is left as it is.
			description=description.replace("font-size:14px;", "font-size:" + getString(R.string.fontSize )+ "px;");
			artistDesc.getSettings().setJavaScriptEnabled(true);
			
			artistDesc.setBackgroundColor(Color.TRANSPARENT);
			try {
				artistDesc.setBackgroundColor(Color.TRANSPARENT);
				artistDesc.setBackgroundColor(Color.TRANSPARENT);
				// Software rendering together with a transparent background lets the layout behind
				// show through; setLayerType exists only from API 11, so on older devices the
				// catch keeps just the transparent background.
				artistDesc.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			} catch (Throwable e) {
				artistDesc.setBackgroundColor(Color.TRANSPARENT);
			}
			// Unlike loadData, loadDataWithBaseURL takes the HTML as plain text in the given utf-8
			// encoding, so the description is passed without percent-encoding.
			artistDesc.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
			 
			RelativeLayout.LayoutParams lp;
			// With width 720, the Rectangle theme gives a 700 by 233 banner and any other theme a
			// square of (int)(720 / 2.5) = 288; in both cases the image is then centered in its
			// parent.
			if (TabHostActivity.artistDataVector.get(0).getArtistThemeId().equalsIgnoreCase("Rectangle")) {
				lp = new RelativeLayout.LayoutParams((width-20),((width-20)/3));
			} else {
				lp = new RelativeLayout.LayoutParams((int)(width/2.5),((int)(width/2.5)));
			}
			lp.alignWithParent = true;
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			artistImageView.setLayoutParams(lp);
			artistImageView.setImageResource(R.drawable.artist_img);
			progressBar.setVisibility(View.GONE);
		}
		
	
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.buy_btn:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TabHostActivity.screenDataVector.get(0).getBuy_url())));
				break;
			case R.id.fb_btn:
				// Each profile button does nothing when its URL is null or empty, so a missing
				// link leaves that button inert.
				String fbUrl = TabHostActivity.artistDataVector.get(0).getFbUrl();
				if (fbUrl != null && !fbUrl.equals("")) {
					i = new Intent(android.content.Intent.ACTION_VIEW);
					i.setData(Uri.parse(fbUrl));
					startActivity(i);
				}
				break;
				
			case R.id.twitter_btn:
				String twUrl = TabHostActivity.artistDataVector.get(0).getTwitterUrl();
				if (twUrl != null && !twUrl.equals("")) {
					i = new Intent(android.content.Intent.ACTION_VIEW);
					i.setData(Uri.parse(twUrl));
					startActivity(i);
				}
				break;
				
			case R.id.google_btn:
				String gpUrl = TabHostActivity.artistDataVector.get(0).getGoogleUrl();
				if (gpUrl != null && !gpUrl.equals("")) {
					i = new Intent(android.content.Intent.ACTION_VIEW);
					i.setData(Uri.parse(gpUrl));
					startActivity(i);
				}
				break;
				
			case R.id.web_btn:
				String webUrl = TabHostActivity.artistDataVector.get(0).getWebsitrUrl();
				if (webUrl != null && !webUrl.equals("")) {
					i = new Intent(android.content.Intent.ACTION_VIEW);
					i.setData(Uri.parse(webUrl));
					startActivity(i);
				}
				break;
			default:
				break;
			}
		}
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Only the first back-key event is handled, not the repeats sent while the key is
			// held. A new ad and listener are created on each press, and super.onKeyDown below
			// still performs the default back handling.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			    InterstitialAd interstitialAds = new InterstitialAd(this,getString(R.string.adMobID));
				interstitialAds.setAdListener(new AdListener() {
					
					@Override
					public void onReceiveAd(Ad arg0) {
						// The ad is shown only if isReady reports it can be displayed; otherwise,
						// and on a load failure, a message is printed and nothing is retried.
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

}
