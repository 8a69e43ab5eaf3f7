/* Stand-in for the ad SDK (not served by any registry here): it keeps what the app hands it and shows no ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** The banner view. */
public class h extends View {
	public String adUnitId;
	public g adSize;
	public d_2 request;
	public int loads;
	public boolean paused;

	public h(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(g adSize) {
		this.adSize = adSize;
	}

	/** Loads an ad. */
	public void a(d_2 request) {
		this.request = request;
		loads++;
	}

	/** Resumes. */
	public void a() {
		paused = false;
	}

	/** Pauses. */
	public void b() {
		paused = true;
	}

	/** Takes the width it is given and its ad size's height. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = adSize == null ? 0 : (int) (adSize.height * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
	}
}
