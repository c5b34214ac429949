/*
 * Restarts an animator after each end until it has played repeatCount times in all, waiting delay
 * ms before each replay.
 */
package com.telbenex.base.util;

import android.animation.Animator;

class RepeatAnimatorListener implements Animator.AnimatorListener {

	// number to execute
	private int repeatCount = 0;
	// number have been executed
	private int playedCount = 0;
	private long delay = 0;

	public RepeatAnimatorListener(int count, long delayMs) {
		repeatCount = count;
		delay = delayMs;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		// Zeroing the count makes the end callback after cancel skip the restart.
		repeatCount = 0;
		animation.end();
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		playedCount++;
		// playedCount never resets: with count 3 it plays three times, and a later manual start
		// plays once more then stops.
		if (playedCount < repeatCount) {
			animation.setStartDelay(delay);
			animation.start();
		}

	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

}
