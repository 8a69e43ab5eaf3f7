/* Stand-in for the ad SDK (not served by any registry here): it keeps what the app hands it and shows no ad. */
package com.google.android.gms.ads;

/** An ad size; only its height in dp is used. */
public class g {
	/** The standard banner, 50 dp high. */
	public static final g g = new g(50);
	public final int height;

	public g(int height) {
		this.height = height;
	}
}
