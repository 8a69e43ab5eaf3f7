/*
 * Replays the owner's press animation once after it ends; playCount stops the second end from
 * starting a third run.
 */
package com.mirilix.fartsoundboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ButtonAnimatorListener extends AnimatorListenerAdapter {
	int playCount;
	final ButtonTouchListener owner;
	ButtonAnimatorListener(ButtonTouchListener owner){
		playCount = 0;
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		if (playCount < 1) {
			owner.animations.start();
		}
		playCount++;
	}
}
