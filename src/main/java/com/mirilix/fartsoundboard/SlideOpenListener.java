/*
 * Click handler for the bouncing tab image, which slides the panel into view.
 */
package com.mirilix.fartsoundboard;

import android.view.View;

class SlideOpenListener implements View.OnClickListener {
	final SlidePanel slide;
	SlideOpenListener(SlidePanel slidePanel){
		this.slide =  slidePanel;
	}
	public void onClick(View v) {
		slide.open();
	}
}
