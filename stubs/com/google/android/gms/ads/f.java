/* Stand-in for the ad SDK (not served by any registry here): it keeps what the app hands it and shows no ad. */
package com.google.android.gms.ads;

/** Builds ad requests. */
public class f {
	public d_2 a() {
		return new d_2();
	}
}
