package com.mirilix.fartsoundboard;

/**
 * The sounds of the grid's cells and the button colours.
 */
public class SoundBank {
	/**
	 * One raw sound per playable cell; the last entry stands for the STOP cell and is never played.
	 */
	static Integer[] soundIds = {
		R.raw.sound1, R.raw.sound2, R.raw.sound3, R.raw.sound4, R.raw.sound5,
		R.raw.sound6, R.raw.sound7, R.raw.sound8, R.raw.sound9, R.raw.sound10,
		R.raw.sound11, R.raw.sound12, R.raw.sound13, R.raw.sound14, 0
	};

	/**
	 * Dark colours, so the gray labels stay readable.
	 */
	static int[] colors = { 0xff1a237e, 0xff7f0000, 0xff1b5e20, 0xff4a148c, 0xff3e2723 };
}
