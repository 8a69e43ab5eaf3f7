/*
 * Click handler for the panel's close button, which slides the panel back off screen.
 */
package com.mirilix.fartsoundboard;

import android.view.View;

class SlideCloseListener implements View.OnClickListener {
	final SlidePanel slide;
	SlideCloseListener(SlidePanel slide){
		this.slide = slide;
	}
	public void onClick(View v) {
		slide.close();
	}
}
