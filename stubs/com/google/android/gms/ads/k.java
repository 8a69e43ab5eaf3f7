/* Stand-in for the ad SDK (not served by any registry here): it keeps what the app hands it and shows no ad. */
package com.google.android.gms.ads;

import android.content.Context;

/** The interstitial ad. */
public class k {
	public String adUnitId;
	public a_2 listener;
	public d_2 request;
	public int loads;

	public k(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Sets the listener. */
	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Loads an ad. */
	public void a(d_2 request) {
		this.request = request;
		loads++;
	}
}
