/*
 * Handles touches on one grid button: a press plays the sound for that position, or stops all
 * sounds on the last button, and then pulses the label smaller and back.
 */
package com.mirilix.fartsoundboard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class ButtonTouchListener implements View.OnTouchListener {
	final SoundButtonAdapter adapter;
	final int position;
	final TextView label;
	AnimatorSet animations;
	ButtonTouchListener(SoundButtonAdapter adapter,int position,TextView label){
		this.adapter = adapter;
		this.position = position;
		this.label = label;
		animations = new AnimatorSet();
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		switch (motionevent.getAction()) {
		// The sound plays on touch, not on release.
		case MotionEvent.ACTION_DOWN:
			// Only positions before the last map to sound ids; for example, with 10 buttons,
			// positions 0 to 8 play and position 9 stops.
			if (position < adapter.getCount() - 1){
				SoundPlayer.getInstance().play(adapter.context, SoundBank.soundIds[position]);
			} else {
				SoundPlayer.getInstance().stopAll();
			}
			// Each axis shrinks to 92% in 25 ms and grows back in 25 ms, with both axes running
			// together, so one pulse takes 50 ms and ButtonAnimatorListener plays it twice.
			ObjectAnimator a1 = ObjectAnimator.ofFloat(label, "scaleX", new float[] { 1.0F, 0.92F });
			a1.setDuration(25L);
			ObjectAnimator a2 = ObjectAnimator.ofFloat(label, "scaleX", new float[] { 0.92F, 1.0F });
			a2.setDuration(25L);
			ObjectAnimator a3 = ObjectAnimator.ofFloat(label, "scaleY", new float[] { 1.0F, 0.92F });
			a3.setDuration(25L);
			ObjectAnimator a4 = ObjectAnimator.ofFloat(label, "scaleY", new float[] { 0.92F, 1.0F });
			a4.setDuration(25L);
			// A new set for each press, so earlier presses' animators and listeners don't pile up.
			animations = new AnimatorSet();
			animations.play(a1).before(a2);
			animations.play(a3).before(a4);
			animations.start();
			animations.addListener(new ButtonAnimatorListener(this));
			break;
		// performClick keeps accessibility click handling working.
		case MotionEvent.ACTION_UP:
			view.performClick();
			break;
		}
		// Returning true consumes the press, so the later ACTION_UP also reaches this listener.
		return true;
	}
}
