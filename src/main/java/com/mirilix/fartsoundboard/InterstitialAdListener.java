/*
 * Passes every ad event to the base listener, and when the user closes the interstitial it loads
 * the next one with the same stored request.
 */
package com.mirilix.fartsoundboard;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
	final AdManager adManager;

	InterstitialAdListener(AdManager adManager) {
		this.adManager = adManager;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		//request the next interstitial
		adManager.interstitialAd.loadAd(adManager.interstitialRequest);
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
	}
}
