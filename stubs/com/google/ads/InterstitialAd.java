// Stand-in for the old AdMob SDK, which no registry serves: every load tells the listener that
// no ad came, and no ad is ever ready to show.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
	private AdListener adListener;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		if (adListener != null) {
			adListener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
		}
	}

	public boolean isReady() {
		return false;
	}

	public void show() {
	}
}
