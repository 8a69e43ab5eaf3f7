package com.mirilix.fartsoundboard;

import com.google.android.gms.ads.a_2;

class InterstitialAdListener extends a_2 {
	final AdManager adManager;

	InterstitialAdListener(AdManager adManager) {
		this.adManager = adManager;
	}

	@Override
	public void a() {
		super.a();
	}

	@Override
	public void a(int i) {
		super.a(i);
	}

	@Override
	public void b() {
		super.b();
	}

	/**
	 * Reloads with the same request so another interstitial is ready next time.
	 */
	@Override
	public void c() {
		super.c();
		//request the next interstitial
		adManager.interstitialAd.a(adManager.interstitialRequest);
	}

	@Override
	public void d() {
		super.d();
	}
}
