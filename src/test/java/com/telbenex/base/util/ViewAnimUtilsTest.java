/*
 * Drives the pulse animator from ViewAnimUtils on a plain View inside a Robolectric activity. The
 * Choreographer is paused, so frames run only when the test advances the main looper's clock. A
 * listener counts each start of the animator, which is how the tests see the pulse repeat: three
 * starts on a full run, and one when it is cancelled or the view is detached. The last test checks
 * that setBackgroundCompat puts the given drawable on the view.
 */
package com.telbenex.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ViewAnimUtilsTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets its own activity, view and start
	 * count.
	 */
	private final Activity activity = Robolectric.buildActivity(UtilityActivity.class).setup().get();
	private final View view = new View(activity);
	/**
	 * The full-run test expects this to reach 3, so every repeat of the pulse has to go through a
	 * new start.
	 */
	private int starts;

	private Animator pulse(boolean autoStart) {
		// Frames run as the test moves the clock, not all at once.
		ShadowChoreographer.setPaused(true);
		Animator animator = ViewAnimUtils.createPulseAnimator(view, autoStart);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				starts++;
			}
		});
		return animator;
	}

	/** Moves the clock frame by frame, as a display would. */
	private static void idle(long ms) {
		// Steps of 16 ms, about one frame at 60 Hz. ms is rounded up to whole steps: 300 gives 19
		// steps, which is 304 ms.
		for (long passed = 0; passed < ms; passed += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	@Test
	public void pulsePlaysThreeTimesOnAPulseDrawableBackground() {
		Animator animator = pulse(true);
		assertTrue(view.getBackground() instanceof PulseDrawable);
		// The animator is kept as the view's tag under the view's own id.
		assertSame(animator, view.getTag(view.getId()));
		PulseDrawable drawable = (PulseDrawable) view.getBackground();
		idle(800);
		assertTrue(animator.isRunning());
		// At 800 ms the pulse is expected to be partway through, with progress within 0.2 of 0.5.
		assertEquals(0.5f, drawable.getProgress(), 0.2f);
		// 5000 ms more is enough for every repeat to finish, which leaves the drawable at full
		// progress and the animator stopped.
		idle(5000);
		assertEquals(1f, drawable.getProgress(), 0f);
		assertFalse(animator.isStarted());
		assertEquals(3, starts);
	}

	@Test
	public void pulseWaitsForStartWhenNotAutoStarted() {
		Animator animator = pulse(false);
		idle(2000);
		// Without autoStart, the animator stays unstarted and the drawable stays at progress 0
		// however far the clock runs.
		assertFalse(animator.isStarted());
		assertEquals(0f, ((PulseDrawable) view.getBackground()).getProgress(), 0f);
	}

	@Test
	public void cancelledPulseDoesNotRestart() {
		Animator animator = pulse(true);
		idle(300);
		animator.cancel();
		// After a cancel no repeat may follow, so the count stays at its first start through 5000
		// ms more.
		idle(5000);
		assertEquals(1, starts);
		assertFalse(animator.isStarted());
	}

	@Test
	public void detachedViewEndsThePulse() {
		FrameLayout parent = new FrameLayout(activity);
		// The view gets a parent in the activity's content, so that removeView below detaches it
		// from the window.
		activity.setContentView(parent);
		parent.addView(view);
		Animator animator = pulse(true);
		idle(300);
		parent.removeView(view);
		// The pulse must end as soon as the view is detached, before the clock moves again.
		assertFalse(animator.isRunning());
		idle(5000);
		assertEquals(1, starts);
	}

	@Test
	public void setBackgroundCompatSetsTheBackground() {
		ColorDrawable background = new ColorDrawable(0xff00ff00);
		ViewAnimUtils.setBackgroundCompat(view, background);
		assertSame(background, view.getBackground());
	}
}
