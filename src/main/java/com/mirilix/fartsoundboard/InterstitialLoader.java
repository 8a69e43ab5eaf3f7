/*
 * Runs on the UI thread to load AdManager's stored interstitial request into its interstitial ad.
 */
package com.mirilix.fartsoundboard;

class InterstitialLoader implements Runnable {
	final AdManager adManager;

	InterstitialLoader(AdManager adManager) {
		this.adManager = adManager;
	}

	public void run() {
		adManager.interstitialAd.loadAd(adManager.interstitialRequest);
	}
}
