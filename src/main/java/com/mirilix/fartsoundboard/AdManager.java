package com.mirilix.fartsoundboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.d_2;

public class AdManager{
	private final String bannerUnitId = "YOUR_BANNER_AD_UNIT_ID";
	private final String interstitialUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	private final int AD_FLAGS = 0;
	private final String VERSION = "v1.0.5";
	private static AdManager instance = null;
	com.google.android.gms.ads.h bannerView;
	com.google.android.gms.ads.k interstitialAd;
	private boolean initialized;
	private boolean paused;
	d_2 bannerRequest;
	d_2 interstitialRequest;
	
	public AdManager() {
		bannerView = null;
		interstitialAd = null;
	}
	
	/**
	 * Lazy singleton without locking; called only from the UI thread in this app.
	 */
	public static AdManager getInstance(){
		if (instance == null) instance = new AdManager();
		return instance;
	}
	
	/**
	 * Ads are loaded once per process; later activities reuse the same banner and interstitial.
	 */
	public void initAds(Activity context){
		if (!initialized){
			loadBanner(context);
			loadInterstitial(context);
			initialized = true;
		}
	}
	
	public d_2 createAdRequest(){
		return new com.google.android.gms.ads.f().a();
	}

	public void loadBanner(Activity context) {
		bannerView = new com.google.android.gms.ads.h(context);
		bannerView.setAdUnitId(bannerUnitId);
		bannerView.setAdSize(com.google.android.gms.ads.g.g);
		bannerRequest = createAdRequest();
		// The load request runs on the UI thread, after the view and request are set up.
		context.runOnUiThread(new BannerLoader(this));
	}
	
	/**
	 * Detaches the banner from any old parent so the caller can add it to a new layout without a
	 * second-parent error.
	 */
	public View getBannerView(){
		if (bannerView != null && bannerView.getParent() != null)
			((ViewGroup)bannerView.getParent()).removeView(bannerView);
		return bannerView;
	}

	public void loadInterstitial(Activity context){
		interstitialAd = new com.google.android.gms.ads.k(context);
		interstitialAd.a(interstitialUnitId);
		interstitialRequest = createAdRequest();
		interstitialAd.a(new InterstitialAdListener(this));
		context.runOnUiThread(new InterstitialLoader(this));
	}

	/**
	 * The paused flag is set even when no banner exists.
	 */
	public void pauseBanner(){
		paused = true;
		if (bannerView != null) bannerView.b();
	}
	
	public void resumeBanner(){
		paused = false;
		if (bannerView != null) bannerView.a();
	}


	
}
