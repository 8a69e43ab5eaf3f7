/* Stand-in for the ad SDK (not served by any registry here): it keeps what the app hands it and shows no ad. */
package com.google.android.gms.ads;

/** An ad size in dp. */
public class g {
	/** The standard banner. */
	public static final g g = new g(320, 50);
	public final int width;
	public final int height;

	public g(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
