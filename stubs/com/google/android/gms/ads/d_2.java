/* Stand-in for the ad SDK (not served by any registry here): it keeps what the app hands it and shows no ad. */
package com.google.android.gms.ads;

/** An ad request. */
public class d_2 {
}
