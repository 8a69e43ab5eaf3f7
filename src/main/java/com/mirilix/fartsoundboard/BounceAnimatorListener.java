/*
 * Restarts the slide panel's bounce animator whenever it ends or is cancelled, so each run waits
 * out its start delay and the tab keeps bouncing for as long as the panel exists.
 */
package com.mirilix.fartsoundboard;

import android.animation.Animator;

class BounceAnimatorListener implements Animator.AnimatorListener {
	final SlidePanel slide;
	BounceAnimatorListener(SlidePanel slidePanel){
		this.slide = slidePanel;
	}
	public void onAnimationCancel(Animator animation) {
		if (slide.bounceAnimator != null){
			slide.bounceAnimator.start();
		} 
	}
	public void onAnimationEnd(Animator animation) {
		if (slide.bounceAnimator != null){
			slide.bounceAnimator.start();
		} 
	}
	public void onAnimationRepeat(Animator animation) {
		
	}
	public void onAnimationStart(Animator animation) {
		
	}
}
