/*
 * Builds the soundboard screen in code as a RelativeLayout that holds a grid of square sound
 * buttons, and attaches the shared banner and slide panel on each resume. The AdManager,
 * SlidePanel and SoundPlayer singletons outlive the Activity, so their views are detached from old
 * parents before they are added here.
 */
package com.mirilix.fartsoundboard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

public class MainActivity extends Activity{
	int screenWidth, screenHeight;
	GridView gridView;
	private RelativeLayout rootLayout;
	private Context context;
	
	@Override
	public void onBackPressed() {
		// Back first closes an open slide panel; the default handling runs only when the panel is
		// already closed.
		if (SlidePanel.getInstance().isOpen()){
			SlidePanel.getInstance().close();
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		//initialize ads if required:
		AdManager.getInstance().initAds(this);
		//initialize slide panel
		SlidePanel.getInstance().init(this);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.screenWidth = dm.widthPixels;
		this.screenHeight = dm.heightPixels;
		//add gridview to layout and populate using adapter
		rootLayout = new RelativeLayout(this);
		ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(rootParams);
		gridView = new GridView(this);
		StateListDrawable sld = new StateListDrawable();
		gridView.setSelector(sld);
		// The margin is 1% of the width; for example, 720 px in portrait gives a margin of 7 and
		// buttons of (720 - 21) / 3 = 233 px across three columns.
		int margin = (int)(screenWidth * 0.01d);
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			gridView.setNumColumns(3);
			int buttonSize = (screenWidth - (3 * margin))/3;
			gridView.setAdapter(new SoundButtonAdapter(this, buttonSize));
		} else {
			gridView.setNumColumns(5);
			int buttonSize = (screenWidth - (5 * margin))/5;
			gridView.setAdapter(new SoundButtonAdapter(this, buttonSize));
		}
		gridView.setHorizontalSpacing(margin / 2);
		gridView.setVerticalSpacing(margin);
		LayoutParams gridParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        gridParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Id 100 is the id that onResume gives the banner, so the grid ends above the banner when
        // one is present.
        gridParams.addRule(RelativeLayout.ABOVE, 100);
        rootLayout.addView(gridView, gridParams);
        setContentView(rootLayout);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releasing the shared player also clears its singleton, so the next getInstance call
		// builds a fresh one.
		SoundPlayer.getInstance().release();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AdManager.getInstance().pauseBanner();
		// The banner is removed here and added again in onResume, while the ad is paused and every
		// sound stops in the background.
		rootLayout.removeView(AdManager.getInstance().getBannerView());
		SoundPlayer.getInstance().stopAll();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdManager.getInstance().resumeBanner();
		LayoutParams bannerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		if (AdManager.getInstance().getBannerView() != null){
			View banner = AdManager.getInstance().getBannerView();
			// Gives the banner the id that the grid's ABOVE rule in onCreate refers to.
			banner.setId(100);
			rootLayout.addView(banner, bannerParams);
		}
		// The slide panel is added last so it sits above the grid and banner; getView returns null
		// below Honeycomb.
		if (SlidePanel.getInstance().getView() != null) 
			rootLayout.addView(SlidePanel.getInstance().getView());
	}
	
	

}
