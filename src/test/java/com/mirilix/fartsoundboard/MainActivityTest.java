/*
 * Robolectric tests that build MainActivity through its whole lifecycle, step the main looper in
 * 16 ms frames so animations advance, and then inspect the grid, the banner, the slide panel and
 * the sound players. Helpers find views by position: the content frame's first child is the root,
 * the root's last child is the slide panel, and grid cells are scrolled into view before they are
 * fetched. SoundPlayer's private players map is read by reflection to see which sounds are loaded.
 * The order of touches and idle calls matters, since animation and playback state only move when
 * the looper is idled.
 */
package com.mirilix.fartsoundboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/**
 * Starts MainActivity as the app does and drives it as a user would. The app's singletons live on
 * from one test to the next, as they would in one process.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;
	ViewGroup root;

	@Before
	public void start() {
		// Every data source reports a 2000 ms duration with no preparation delay, so shadow
		// players prepare and play without real audio.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(2000, 0));
		// With the choreographer paused, frame callbacks run only when the looper is idled, which
		// idle() does in frame-sized steps.
		ShadowChoreographer.setPaused(true);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		root = rootOf(activity);
	}

	/** Moves time on frame by frame, as animations need. */
	void idle(long ms) {
		// idle(100) runs seven steps (t = 0, 16, …, 96), so 112 ms pass, slightly more than asked.
		for (long t = 0; t < ms; t += 16) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	ViewGroup rootOf(MainActivity activity) {
		// Lets layout and start-up posts run before the content frame's first child is taken as
		// the root.
		idle(100);
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The slide panel's root, added last: the panel, then the tab. */
	ViewGroup slide(ViewGroup root) {
		return (ViewGroup) root.getChildAt(root.getChildCount() - 1);
	}

	View cell(int position) {
		activity.gridView.setSelection(position);
		idle(100);
		// The child index is the adapter position minus the first visible one; for example,
		// position 14 with position 9 first visible is child 5.
		return activity.gridView.getChildAt(position - activity.gridView.getFirstVisiblePosition());
	}

	void touch(View view) {
		// A down followed by an up is enough for the touch listener to see one press and release.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@SuppressWarnings("unchecked")
	Map<Integer, MediaPlayer> players() throws Exception {
		// The map is private, so it is read from the current singleton; its keys are raw sound
		// ids.
		Field field = SoundPlayer.class.getDeclaredField("players");
		field.setAccessible(true);
		return (Map<Integer, MediaPlayer>) field.get(SoundPlayer.getInstance());
	}

	@Test
	public void launchShowsGridBannerAndPanel() {
		GridView grid = activity.gridView;
		// Fourteen sounds plus the STOP cell, in three portrait columns.
		assertEquals(15, grid.getCount());
		assertEquals(3, grid.getNumColumns());
		assertEquals("1", ((TextView) grid.getChildAt(0)).getText().toString());
		assertEquals("14", ((TextView) cell(13)).getText().toString());
		assertEquals("STOP", ((TextView) cell(14)).getText().toString());
		View banner = root.findViewById(100);
		assertTrue(grid.getBottom() <= banner.getTop());
		assertEquals(root.getHeight(), banner.getBottom());
		// The panel starts one full screen width off the left edge.
		assertEquals(-activity.screenWidth, slide(root).getChildAt(0).getX(), 0);
	}

	@Test
	public void touchPlaysAndReplayRewinds() throws Exception {
		View one = cell(0);
		touch(one);
		idle(40);
		// A scale below 1 after 40 ms shows the press animation has begun.
		assertTrue(one.getScaleX() < 1);
		touch(cell(1));
		assertEquals(2, players().size());
		MediaPlayer first = players().get(SoundBank.soundIds[0]);
		assertTrue(first.isPlaying());
		idle(100);
		assertTrue(first.getCurrentPosition() > 0);
		touch(cell(0));
		shadowOf(getMainLooper()).idle();
		// A second touch on a playing sound reuses its player, rewinds it to 0 and keeps it
		// playing, so the map stays at two entries.
		assertSame(first, players().get(SoundBank.soundIds[0]));
		assertEquals(2, players().size());
		assertEquals(0, first.getCurrentPosition());
		assertTrue(first.isPlaying());
		View again = cell(0);
		ButtonTouchListener press = (ButtonTouchListener) shadowOf(again).getOnTouchListener();
		touch(again);
		idle(200);
		touch(again);
		// After repeated presses the set still holds four animations and one listener, so presses
		// must not pile up animations or listeners.
		assertEquals(4, press.animations.getChildAnimations().size());
		assertEquals(1, press.animations.getListeners().size());
	}

	@Test
	public void stopReleasesEveryPlayer() throws Exception {
		touch(cell(0));
		touch(cell(1));
		MediaPlayer first = players().get(SoundBank.soundIds[0]);
		// The STOP cell releases every player into END state; pressing it again with nothing
		// loaded still leaves the map empty.
		touch(cell(14));
		assertTrue(players().isEmpty());
		assertEquals(State.END, shadowOf(first).getState());
		touch(cell(14));
		assertTrue(players().isEmpty());
	}

	@Test
	public void tabOpensPanelAndCloseOrBackClosesIt() {
		ViewGroup panel = (ViewGroup) slide(root).getChildAt(0);
		ViewGroup tab = (ViewGroup) slide(root).getChildAt(1);
		// Waits past five seconds so the tab has moved off y = 0 before it is clicked.
		idle(5050);
		assertNotEquals(0, tab.getY(), 0);
		tab.getChildAt(0).performClick();
		idle(600);
		// Open means the panel sits at x = 0 and the tab has moved a full screen width to the
		// right.
		assertEquals(0, panel.getX(), 0);
		assertEquals(activity.screenWidth, tab.getX(), 0);
		panel.getChildAt(1).performClick();
		idle(600);
		assertEquals(-activity.screenWidth, panel.getX(), 0);
		assertEquals(0, tab.getX(), 0);
		tab.getChildAt(0).performClick();
		// Back with the panel open only closes it; the activity finishes on the next back.
		back();
		idle(600);
		assertFalse(SlidePanel.getInstance().isOpen());
		assertEquals(-activity.screenWidth, panel.getX(), 0);
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void houseAdOpensStorePageAndClosesPanel() {
		ViewGroup panel = (ViewGroup) slide(root).getChildAt(0);
		((ViewGroup) slide(root).getChildAt(1)).getChildAt(0).performClick();
		idle(600);
		((ViewGroup) panel.getChildAt(0)).getChildAt(0).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.mirilix.fartsoundboard", intent.getDataString());
		idle(600);
		assertFalse(SlidePanel.getInstance().isOpen());
		assertEquals(-activity.screenWidth, panel.getX(), 0);
	}

	/** The ad SDK's log lines for each loadAd call: a request starts, or one already loading is kept. */
	long adLoads() {
		// Each loadAd call logs exactly one of these two messages, so the count tracks requests
		// whether or not a load is already running.
		return ShadowLog.getLogsForTag("Ads").stream()
				.filter(log -> log.msg.startsWith("Starting ad request") || log.msg.startsWith("Loading already in progress"))
				.count();
	}

	@Test
	public void bannerLoadsOncePausesAndComesBack() throws Exception {
		AdManager ads = AdManager.getInstance();
		AdView banner = ads.bannerView;
		assertTrue(banner.isLoading());
		assertEquals("YOUR_BANNER_AD_UNIT_ID", banner.getAdUnitId());
		assertEquals(AdSize.BANNER, banner.getAdSize());
		long loads = adLoads();
		// paused is private, so it is read by reflection.
		Field paused = AdManager.class.getDeclaredField("paused");
		paused.setAccessible(true);
		controller.pause();
		assertTrue(paused.getBoolean(ads));
		// Pause detaches the banner from the layout; resume must re-add the same view with id 100
		// below the grid without logging a new ad request.
		assertEquals(null, banner.getParent());
		controller.resume();
		idle(100);
		assertFalse(paused.getBoolean(ads));
		assertSame(root, banner.getParent());
		assertEquals(100, banner.getId());
		assertTrue(activity.gridView.getBottom() <= banner.getTop());
		assertEquals(loads, adLoads());
	}

	@Test
	public void interstitialLoadsAgainWhenClosed() {
		InterstitialAd interstitial = AdManager.getInstance().interstitialAd;
		assertTrue(interstitial.isLoading());
		assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID", interstitial.getAdUnitId());
		assertTrue(interstitial.getAdListener() instanceof InterstitialAdListener);
		long loads = adLoads();
		// Closing the interstitial must start exactly one more load.
		interstitial.getAdListener().onAdClosed();
		assertEquals(loads + 1, adLoads());
	}

	@Test
	public void pauseStopsSoundsAndNextActivityGetsBannerAndPanel() throws Exception {
		touch(cell(0));
		MediaPlayer first = players().get(SoundBank.soundIds[0]);
		controller.pause();
		// Pausing already releases every player; destroying the activity then replaces the
		// SoundPlayer singleton.
		assertTrue(players().isEmpty());
		assertEquals(State.END, shadowOf(first).getState());
		SoundPlayer old = SoundPlayer.getInstance();
		controller.stop().destroy();
		assertNotSame(old, SoundPlayer.getInstance());
		MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup nextRoot = rootOf(next);
		// The next activity gets the same banner reattached to its root, a closed panel, and the
		// bounce animator retargeted to its new tab.
		assertSame(nextRoot, AdManager.getInstance().bannerView.getParent());
		assertEquals(-next.screenWidth, slide(nextRoot).getChildAt(0).getX(), 0);
		assertSame(slide(nextRoot).getChildAt(1), SlidePanel.getInstance().bounceAnimator.getTarget());
	}

	@Test
	public void colorsCycleFromTheSixthCell() {
		// Colours begin at cell 5 and cycle through five entries: cell 12 uses colors[(12 - 5) %
		// 5] = colors[2].
		assertEquals(SoundBank.colors[0], ((ColorDrawable) cell(5).getBackground()).getColor());
		assertEquals(SoundBank.colors[2], ((ColorDrawable) cell(12).getBackground()).getColor());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeHasFiveColumnsSizedFromWidth() {
		assertEquals(5, activity.gridView.getNumColumns());
		// For example, a 1000 px width gives a 10 px margin and cells (1000 - 50) / 5 = 190 px
		// wide.
		int margin = (int) (activity.screenWidth * 0.01d);
		assertEquals((activity.screenWidth - 5 * margin) / 5, cell(0).getWidth());
	}

	@Test
	public void soundThatFailsToLoadLeavesAppRunning() throws Exception {
		// Playing with 0 must not break later playback: a normal touch still plays and STOP still
		// clears every player.
		SoundPlayer.getInstance().play(activity, 0);
		touch(cell(0));
		assertTrue(players().get(SoundBank.soundIds[0]).isPlaying());
		touch(cell(14));
		assertTrue(players().isEmpty());
	}
}
