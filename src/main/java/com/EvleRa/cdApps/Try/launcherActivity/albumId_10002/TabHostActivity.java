/*
 * Hosts a five-tab album screen whose About, Artist, Songs, Gallery and Share tabs each launch
 * their own activity. On first creation it parses the album data once into static vectors that
 * other screens can read. It then picks a top or bottom layout, loads two fonts, attaches a banner
 * ad and sets a colour flag from the theme. Selecting the fifth tab opens a share chooser, and
 * when the chooser returns, the tab recorded before it is selected again. The back key is
 * intercepted while the Songs tab shows something other than its song list.
 */
package com.EvleRa.cdApps.Try.launcherActivity.albumId_10002;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.EvleRa.cdApp.dataholder.AboutData;
import com.EvleRa.cdApp.dataholder.ArtistData;
import com.EvleRa.cdApp.dataholder.CallerTuensData;
import com.EvleRa.cdApp.dataholder.PictureData;
import com.EvleRa.cdApp.dataholder.SongsListData;
import com.EvleRa.cdApp.dataholder.SplashScreenData;
import com.EvleRa.cdApp.parser.ArtistDataParser;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Vector;

public class TabHostActivity extends TabActivity {
	public static Typeface myriadWebPro, fraHeavy;
	public static boolean pauseFlag = true, BlackColor=false;
	public static ArrayList<Vector> arrayList=new ArrayList<Vector>();
	public static Vector<AboutData> aboutDataVector=new Vector<AboutData>();
	public static Vector<ArtistData> artistDataVector=new Vector<ArtistData>();
	public static Vector<SplashScreenData> screenDataVector=new Vector<SplashScreenData>();
	public static Vector<PictureData> picturesVector=null;
	public static Vector<SongsListData> songsListDataVector=new Vector<SongsListData>();
	public static Vector<CallerTuensData> tuensDataVector=new Vector<CallerTuensData>();
	public static AdView adView;
	private AdRequest adRequest;
	public static LinearLayout layout;
	public static int previouseTab=0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Parsing runs only while the splash vector is empty, so the static vectors outlive
		// recreations of this activity and are filled once per process. Until then picturesVector
		// stays null. The parser's result list is read by position: splash, about, artist, songs
		// and pictures at indexes 0 to 4.
		if(screenDataVector.size()==0){
			ArtistDataParser artistDataParser=new  ArtistDataParser(this);
			arrayList=artistDataParser.parser();
			screenDataVector=arrayList.get(0);
			aboutDataVector=arrayList.get(1);
			artistDataVector=arrayList.get(2);
			songsListDataVector=arrayList.get(3);
			picturesVector=arrayList.get(4);
		}
		
		// Every theme and layout decision reads the first splash entry, so an empty parsed splash
		// vector makes get(0) throw here.
		if("Bottom".equalsIgnoreCase(screenDataVector.get(0).getAppLayout())){
			setContentView(R.layout.main_bottom);
		}else{
			setContentView(R.layout.main_top);
		}
	
		myriadWebPro = Typeface.createFromAsset(getAssets(), "fonts/MyriadWebPro.ttf");
		fraHeavy = Typeface.createFromAsset(getAssets(), "fonts/FRAHV.TTF");

		// Create the adView

		adView = new AdView(this, AdSize.SMART_BANNER,getString(R.string.adMobID));

		// The banner wraps its width and fills the height of the ad container.
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(

		LinearLayout.LayoutParams.WRAP_CONTENT,

		LinearLayout.LayoutParams.FILL_PARENT);

		adView.setLayoutParams(layoutParam);

		layout = (LinearLayout)findViewById(R.id.ad_layout);

		// Create an ad request; the emulator is registered as a test device.
		adRequest = new AdRequest();
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
        layout.addView(adView);

        // Initiate a generic request to load it with an ad
        adView.loadAd(adRequest);
        
		// BlackColor becomes true only for Silver, or for Custom with theme colour Black. A theme
		// id matching none of these branches leaves the static flag at its earlier value, which
		// starts as false.
		if("Black".equalsIgnoreCase(screenDataVector.get(0).getThemeId())){
			BlackColor=false;
		}
		else if("Orange".equalsIgnoreCase(screenDataVector.get(0).getThemeId())){
			BlackColor=false;
		}
		else if("Blue".equalsIgnoreCase(screenDataVector.get(0).getThemeId())){
			BlackColor=false;
		}
		else if("Silver".equalsIgnoreCase(screenDataVector.get(0).getThemeId())){
			BlackColor=true;
		}
		else if("Purple".equalsIgnoreCase(screenDataVector.get(0).getThemeId())){
			BlackColor=false;
		}
		else if("Custom".equalsIgnoreCase(screenDataVector.get(0).getThemeId()) && "Black".equalsIgnoreCase(screenDataVector.get(0).getThemeColor())){
			BlackColor=true;
		}
		getTabHost().setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			
			public void onTabChanged(String tabId) {
				int id=getTabHost().getCurrentTab();
				System.out.println("+++++++current Tab Id:"+id);
				// Index 4 is Share, because setTabs adds tabs in that order. For this tab the
				// message gets the share URL appended after a colon and newline, and the chooser
				// is started with request code 1.
				if(id==4){
				String shareMsg="Check out this amazing album app from Appytunes on ";
				String shareURL=screenDataVector.get(0).getShareUrl();
				shareMsg+=":\n"+shareURL;
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name));
				intent.putExtra(Intent.EXTRA_TEXT,shareMsg);
				startActivityForResult(Intent.createChooser(intent, "Share App Using"), 1);
				}
				else{
					// Only tabs other than Share are remembered, so the chooser's return can go
					// back to the last content tab.
					previouseTab=id;
				}
				
			}
		});
		setTabs();
		

	}
	
	
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// This runs for any result, including a cancelled chooser, so the Share tab is left again as
	// soon as the chooser closes.
	getTabHost().setCurrentTab(previouseTab);
	
}


	public void onDestroy() {
		super.onDestroy();
		// The static fields would keep this destroyed activity alive through its banner.
		if (adView != null && adView.getContext() == this) {
			adView.destroy();
			adView = null;
			layout = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		pauseFlag = true;

	}

	private void setTabs() {
		addTab("About", R.anim.tab_about, AboutAlbumActivity.class);
		addTab("Artist", R.anim.tab_artist, ArtistActivity.class);
		addTab("Songs", R.anim.tab_songs, SongsOptionsActivity.class);
		addTab("Gallery", R.anim.tab_gallery, ArtistGalleryActivity.class);
		addTab("Share", R.anim.tab_share, ShareActivity.class);

	}

	/**
	 * Each tab gets an inflated indicator showing the label and icon. Its tag is "tab" plus the
	 * label, for example "tabSongs".
	 */
	private void addTab(String labelId, int drawableId, Class<?> c) {
		TabHost tabHost = getTabHost();
		Intent intent = new Intent(this, c);
		TabHost.TabSpec spec = tabHost.newTabSpec("tab" + labelId);
		View tabIndicator = LayoutInflater.from(this).inflate(
				R.layout.tab_indicator, getTabWidget(), false);
		TextView title = (TextView) tabIndicator.findViewById(R.id.title);
		title.setText(labelId);
		ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
		icon.setImageResource(drawableId);
		spec.setIndicator(tabIndicator);
		spec.setContent(intent);
		tabHost.addTab(spec);
	}
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Index 2 is Songs. When its song list is hidden, the back key is handed to that
		// activity's onBack and Songs is set as the default tab, and returning true consumes the
		// event. This relies on SongsOptionsActivity.instance already being set.
		if (getTabHost().getCurrentTab() == 2 && SongsOptionsActivity.instance.songListView.getVisibility() != View.VISIBLE && keyCode == KeyEvent.KEYCODE_BACK) {
			SongsOptionsActivity.instance.onBack();
			setDefaultTab(2);
			return true;
		}
		System.err.println("########################Back");
		
		return super.onKeyDown(keyCode, event);
		
	}	
}
