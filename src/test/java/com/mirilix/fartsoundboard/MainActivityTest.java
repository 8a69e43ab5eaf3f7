package com.mirilix.fartsoundboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;
	ViewGroup root;

	@Before
	public void start() {
		ShadowChoreographer.setPaused(true);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle(100);
		root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	void idle(long ms) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void launchShowsGridBannerAndPanel() {
		GridView grid = activity.gridView;
		assertEquals(15, grid.getCount());
		assertEquals(3, grid.getNumColumns());
		assertEquals("1", ((TextView) grid.getChildAt(0)).getText().toString());
		assertEquals("14", ((TextView) grid.getAdapter().getView(13, null, grid)).getText().toString());
		assertEquals("STOP", ((TextView) grid.getAdapter().getView(14, null, grid)).getText().toString());
		View banner = root.findViewById(100);
		assertTrue(grid.getBottom() <= banner.getTop());
		assertEquals(root.getHeight(), banner.getBottom());
		// The panel's root, drawn last, holds the panel (one screen width off to the left) and the tab.
		ViewGroup panel = (ViewGroup) ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(0);
		assertEquals(-activity.screenWidth, panel.getX(), 0);
		System.out.println("grid " + grid.getChildCount() + " " + grid.getBottom() + " banner " + banner.getTop() + " root " + root.getHeight());
	}
}
