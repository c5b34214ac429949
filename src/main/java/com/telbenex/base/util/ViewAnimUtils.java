/*
 * Builds a pulse effect on a view: a PulseDrawable becomes the background, a 0-to-1 ValueAnimator
 * feeds it through PulseUpdateListener, RepeatAnimatorListener replays it, and
 * AnimatorDetachListener cancels it when the view detaches.
 */
package com.telbenex.base.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class ViewAnimUtils {

	// animation setting
	public static final int START_DELAY_MS = 100;
	public static final int DURATION_MS = 1100;
	public static final int REPEAT_DELAY_MS = 200;
	public static final int REPEAT_COUNT = 3;

	public static Animator createPulseAnimator(View view, boolean autoStart) {

		PulseDrawable pulseDrawable = new PulseDrawable();
		setBackgroundCompat(view, pulseDrawable);

		ValueAnimator colorPulse = ValueAnimator.ofFloat(0f, 1f);
		// Stored with the view's id as tag key, so getTag(view.getId()) returns it.
		view.setTag(view.getId(), colorPulse);

		view.addOnAttachStateChangeListener(new AnimatorDetachListener(colorPulse));
		colorPulse.addUpdateListener(new PulseUpdateListener(pulseDrawable));

		colorPulse.addListener(new RepeatAnimatorListener(REPEAT_COUNT, REPEAT_DELAY_MS));
		colorPulse.setDuration(DURATION_MS);
		// First run after 100 ms, each run 1100 ms, two replays after 200 ms each:
		// 100+1100+200+1100+200+1100 = 3800 ms.
		colorPulse.setStartDelay(START_DELAY_MS);

		// With autoStart false the caller must start the returned animator.
		if (autoStart) {
			colorPulse.start();
		}

		return colorPulse;
	}

	@SuppressWarnings("deprecation")
	public static void setBackgroundCompat(View view, Drawable d) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			view.setBackground(d);
		} else {
			view.setBackgroundDrawable(d);
		}
	}

}
