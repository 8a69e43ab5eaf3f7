/*
 * Keeps one shared banner view and one interstitial ad for the whole app, builds both from the
 * first Activity passed to initAds, and loads them on that Activity's UI thread through the
 * BannerLoader and InterstitialLoader runnables. Callers then take the banner with getBannerView,
 * which detaches it from any old parent so it can be placed in a new layout, and pause or resume
 * it alongside the Activity lifecycle.
 */
package com.mirilix.fartsoundboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager{
	private final String bannerUnitId = "YOUR_BANNER_AD_UNIT_ID";
	private final String interstitialUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	private final int AD_FLAGS = 0;
	private final String VERSION = "v1.0.5";
	private static AdManager instance = null;
	AdView bannerView;
	InterstitialAd interstitialAd;
	private boolean initialized;
	private boolean paused;
	AdRequest bannerRequest;
	AdRequest interstitialRequest;
	
	public AdManager() {
		bannerView = null;
		interstitialAd = null;
	}
	
	/**
	 * Creates the instance lazily on the first call, and later calls return the same object, so
	 * its ad views outlive any one Activity.
	 */
	public static AdManager getInstance(){
		if (instance == null) instance = new AdManager();
		return instance;
	}
	
	public void initAds(Activity context){
		// The flag makes repeat calls, such as from a recreated Activity, do nothing, so the ads
		// built with the first Activity are kept.
		if (!initialized){
			loadBanner(context);
			loadInterstitial(context);
			initialized = true;
		}
	}
	
	public AdRequest createAdRequest(){
		return new AdRequest.Builder().build();
	}

	public void loadBanner(Activity context) {
		bannerView = new AdView(context);
		bannerView.setAdUnitId(bannerUnitId);
		bannerView.setAdSize(AdSize.BANNER);
		// The request is stored on the manager because BannerLoader reads it from there when it
		// runs on the UI thread.
		bannerRequest = createAdRequest();
		context.runOnUiThread(new BannerLoader(this));
	}
	
	public View getBannerView(){
		// A view can have only one parent, so the banner is removed from its old layout before it
		// is handed out; this returns null until loadBanner has run.
		if (bannerView != null && bannerView.getParent() != null)
			((ViewGroup)bannerView.getParent()).removeView(bannerView);
		return bannerView;
	}

	public void loadInterstitial(Activity context){
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(interstitialUnitId);
		interstitialRequest = createAdRequest();
		interstitialAd.setAdListener(new InterstitialAdListener(this));
		context.runOnUiThread(new InterstitialLoader(this));
	}

	public void pauseBanner(){
		paused = true;
		if (bannerView != null) bannerView.pause();
	}
	
	public void resumeBanner(){
		paused = false;
		if (bannerView != null) bannerView.resume();
	}


	
}
