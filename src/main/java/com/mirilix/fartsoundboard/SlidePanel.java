/*
 * Builds and drives a full-screen panel that slides in from the left edge, showing a scaled
 * promotional image and a close button, and opens when the user taps a small bouncing tab. init
 * builds the view tree and must run before open, close or getView; below Honeycomb it marks the
 * panel unsupported, so those methods do nothing or return null. The panel rests one screen width
 * to the left, and open and close move it and the tab in opposite directions over 500 ms.
 */
package com.mirilix.fartsoundboard;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

@SuppressLint("NewApi")
public class SlidePanel {
	private FrameLayout root;
	private RelativeLayout slidePanel;
	private LinearLayout tab;
	private ImageView adImage;
	private ImageView closeButton;
	private RelativeLayout adHolder;
	private int screenWidth, screenHeight;
	private static SlidePanel instance;
	private boolean supported;
	private boolean open;
	ObjectAnimator bounceAnimator;

	public static SlidePanel getInstance(){
		if (instance == null) instance = new SlidePanel();
		return instance;
	}

	public void init(Context context){
		// ObjectAnimator and setX need API 11, so older devices get no panel.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
			supported = false;
		}
		else{
			supported = true;
			screenWidth = getScreenWidth(context);
			screenHeight = getScreenHeight(context);
			root = new FrameLayout(context);
			root.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			slidePanel = new RelativeLayout(context);
			slidePanel.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			slidePanel.setBackgroundColor(Color.BLACK);
			root.addView(slidePanel);
			slidePanel.setClickable(true);
			// A view that is clickable but disabled still consumes its touches, so taps on the
			// panel don't fall through to the grid beneath it.
			slidePanel.setEnabled(false);
			adHolder = new RelativeLayout(context);
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			slidePanel.addView(adHolder, lp);
			//close button:
			closeButton = new ImageView(context);
			// The close button's side is 6% of the screen diagonal; for example, 720 x 1280 gives
			// a diagonal of about 1469 and an 88 px button.
			int size = (int)(Math.sqrt((screenWidth*screenWidth)+(screenHeight*screenHeight)) * 0.06f);
			Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.sliderclose);
			bmp = Bitmap.createScaledBitmap(bmp, size, size, true);
			closeButton.setImageBitmap(bmp);
			closeButton.setAdjustViewBounds(true);
			RelativeLayout.LayoutParams blp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			blp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			blp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			slidePanel.addView(closeButton, blp); 
			closeButton.setOnClickListener(new SlideCloseListener(this));
			//add tab
			tab = new LinearLayout(context);
			tab.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			tab.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			root.addView(tab);
			ImageView tab_image = new ImageView(context);
			bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.slidertab);
			int width = (int)(0.07 * screenWidth);
			// The tab is 7% of the screen width and keeps the image's aspect ratio; for example,
			// 720 px wide gives 50 px, so a 100 x 300 image becomes 50 x 150.
			int height = bmp.getHeight() * width / bmp.getWidth();
			Bitmap tabBitmap = Bitmap.createScaledBitmap(bmp, width, height, true);
			tab_image.setImageBitmap(tabBitmap);
			tab_image.setAdjustViewBounds(true);
			tab.addView(tab_image);
			tab_image.setOnClickListener(new SlideOpenListener(this));
			
			// The panel starts one full width off the left edge, out of sight, while the tab stays
			// at x 0.
			slidePanel.setX(-screenWidth);
			open = false;
			//Ad Image:
			adImage = new ImageView(context);
			bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.sliderad);
			Bitmap adImageBitmap = Bitmap.createScaledBitmap(bmp, screenWidth, screenHeight, true);
			adImage.setImageBitmap(adImageBitmap);
			adImage.setScaleType(ScaleType.FIT_XY);
			adImage.setOnClickListener(new SlideAdClickListener(this, context));
			LayoutParams rlPars = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);	
			rlPars.addRule(RelativeLayout.CENTER_HORIZONTAL);
			rlPars.addRule(RelativeLayout.CENTER_IN_PARENT);
			adHolder.addView(adImage, rlPars);
			
			// Bouncing starts only once, because the singleton survives repeated init calls; later
			// inits move it to the new tab.
			if (bounceAnimator == null) startBounce();
			else bounceAnimator.setTarget(tab);
		}
	}

	public int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		return wm.getDefaultDisplay().getWidth();
	}

	public int getScreenHeight(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		return wm.getDefaultDisplay().getHeight();
	}

	public void open(){
		if (!supported) return;
		// Moves the panel to x 0 and pushes the tab off the right edge; open turns true at once,
		// not when the animation ends.
		ObjectAnimator panelAnimation = ObjectAnimator.ofFloat(slidePanel, "x", 0);
		panelAnimation.setDuration(500);
		panelAnimation.start();
		ObjectAnimator tabAnimation = ObjectAnimator.ofFloat(tab, "x", screenWidth);
		tabAnimation.setDuration(500);
		tabAnimation.start();
		open = true;
	}

	public void close(){
		if (!supported) return;
		ObjectAnimator panelAnimation = ObjectAnimator.ofFloat(slidePanel, "x", -screenWidth);
		panelAnimation.setDuration(500);
		panelAnimation.start();
		ObjectAnimator tabAnimation = ObjectAnimator.ofFloat(tab, "x", 0);
		tabAnimation.setDuration(500);
		tabAnimation.start();
		open = false;
	}

	public boolean isOpen(){
		return open;
	}

	public void startBounce(){
		// The tab swings 1% of the screen height up and down twice and settles at y 0; for
		// example, 1280 px gives ±12 px over 400 ms after a 5 s delay.
		int bounceAmount = (int)(0.01D * screenHeight);
		bounceAnimator = ObjectAnimator.ofFloat(tab, "y", -bounceAmount, bounceAmount, -bounceAmount, bounceAmount, 0);
		bounceAnimator.setDuration(400);
		bounceAnimator.setStartDelay(5000);
		bounceAnimator.addListener(new BounceAnimatorListener(this));
		bounceAnimator.start();
	}

	public View getView() {
		if (!supported) return null;
		// Detaches the root from any earlier parent, such as a destroyed Activity's layout, so the
		// caller can add it to a new one.
		if (root.getParent() != null) ((ViewGroup)root.getParent()).removeView(root);
		return root;
	}



}
