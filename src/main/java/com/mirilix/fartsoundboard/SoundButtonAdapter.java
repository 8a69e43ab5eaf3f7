/*
 * Supplies the grid with one square, coloured TextView per sound id, numbered from 1, and makes
 * the last one a STOP button. Each view gets a new ButtonTouchListener bound to its current
 * position, so a recycled view acts for the position it now shows.
 */
package com.mirilix.fartsoundboard;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class SoundButtonAdapter extends BaseAdapter{
	private int buttonSize;
	Context context;
	
	public SoundButtonAdapter(Context context, int buttonSize) {
		this.context = context;
		this.buttonSize = buttonSize;
	}
	
	public int getButtonColor(int position){
		// Colours repeat cyclically, because this computes position modulo the colour count; for
		// example, 5 colours and position 12 give used 10 and index 2.
		if (position >= SoundBank.colors.length){
			int used = SoundBank.colors.length * (position / SoundBank.colors.length);
			int newpos = position - used;
			return SoundBank.colors[newpos];
		} else {
			return SoundBank.colors[position];
		}
	}
	
	public int getCount() {
		return SoundBank.soundIds.length;
	}

	public Object getItem(int position) {
		return null;
	}
	
	public long getItemId(int position) {
		return 0;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		final TextView label;
		if (convertView == null) {
			label = new TextView(context);
			label.setLayoutParams(new AbsListView.LayoutParams(buttonSize, buttonSize));
		} else {
			label = (TextView) convertView;
		}
		label.setOnTouchListener(new ButtonTouchListener(this, position, label));
		int fontSize;
		if (position < getCount() - 1){
			label.setText("" + (position + 1));
			fontSize = 16;
		} else {
			label.setText("STOP");
			fontSize = 10;
		}
		label.setGravity(Gravity.CENTER);
		label.setTextSize(fontSize);
		label.setTextColor(Color.GRAY);
		label.setBackgroundColor(getButtonColor(position));
		return label;
	}

}
