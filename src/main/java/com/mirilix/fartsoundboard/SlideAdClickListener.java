/*
 * Click handler that sends the user to a store page and then closes the slide panel it was given.
 */
package com.mirilix.fartsoundboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SlideAdClickListener implements View.OnClickListener {
	/**
	 * Opens the advertised app's store page and closes the slide panel.
	 */
	final SlidePanel slide;
	final Context context;
	SlideAdClickListener(SlidePanel slide, Context context){
		this.slide = slide;
		this.context = context;
	}
	public void onClick(View v) {
		// The store id comes from the context's own package name, so the page opened is for this
		// running app.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
		slide.close();
	}
}
