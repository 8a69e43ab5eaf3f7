/*
 * Runs on the UI thread to load AdManager's stored banner request into its banner view.
 */
package com.mirilix.fartsoundboard;

class BannerLoader implements Runnable {
	final AdManager adManager;
	BannerLoader(AdManager adManager) {
		this.adManager = adManager;
	}

	public void run() {
		adManager.bannerView.loadAd(adManager.bannerRequest);
	}
}
