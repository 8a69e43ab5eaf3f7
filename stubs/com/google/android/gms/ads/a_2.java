/* Stand-in for the ad SDK (not served by any registry here): it keeps what the app hands it and shows no ad. */
package com.google.android.gms.ads;

/** The ad listener; the SDK calls c() when an interstitial is closed. */
public abstract class a_2 {
	public void a() {}
	public void a(int errorCode) {}
	public void b() {}
	public void c() {}
	public void d() {}
}
