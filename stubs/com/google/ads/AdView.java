// Stand-in for the old AdMob SDK, which no registry serves: a plain, empty view; no ad loads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements Ad {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void destroy() {
	}

	/**
	 * No ad ever comes, so the banner takes no room.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}
}
