package com.EvleRa.cdApp.constants;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Display;
import android.view.WindowManager;

import com.EvleRa.cdApp.dataholder.CommentsData;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Class contains main constants that are frequently used in application
 * and some methods that are reused.
 * 
 */
public class Constants {

	public static final String MARKET_APP_ID = "com.EvleRa.cdApps.Try.launcherActivity.albumId_10002";

	public static final String RATING_URL = "market://details?id="
			+ MARKET_APP_ID;

	public static final String PREFERENCE_NAME = "AppyTunesCDappTry";
	public static final String PREFERENCE_COUNTER = "Counter";
	public static final String PREFERENCE_IS_REGISTERED = "isRegistered";

	public static List<CommentsData> commentsListDatas = new ArrayList<CommentsData>();


	/**
	 * Reads the whole body as text and returns it. Any failure, such as a bad URL or no network,
	 * ends the read silently and returns what was collected so far, which is "" if nothing
	 * arrived.
	 */
	public static String getResponseFromServer(String urlString) {

		URL url = null;

		URLConnection urlConnection = null;
		InputStream is = null;

		String response = "";

		try {
			url = new URL(urlString);
			urlConnection = url.openConnection();
			is = urlConnection.getInputStream();
			// The reader decodes the whole stream, so a character split between chunks stays whole.
			InputStreamReader reader = new InputStreamReader(is);
			char[] data = new char[1024];
			int read;
			// Only the first 'read' characters of each chunk are kept, because the last chunk is
			// usually shorter than 1024.
			while ((read = reader.read(data)) != -1) {
				response += new String(data, 0, read);
			}
		} catch (Exception e) {

		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return response;
	}

	/**
	 * checks internet connectivity
	 * 
	 * @param activity
	 * @return boolean
	 */
	public static boolean isOnline(Activity activity) {
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, so null counts as
		// offline.
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}
	
	/**
	 * returns device window width
	 * 
	 * @param activity
	 * @return device width
	 */
	public static int getHeightWidth(Activity activity) {
		int width;
		WindowManager w = activity.getWindowManager();
		Display d = w.getDefaultDisplay();
		// Only the display width in pixels is returned, despite the method name.
		width = d.getWidth();
		return width;
		
	}
}
