package com.telbenex.base.util;

import android.animation.ValueAnimator;

/**
 * Hands each animated value to the pulse drawable and redraws it.
 */
final class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final PulseDrawable drawable;

	PulseUpdateListener(PulseDrawable drawable) {
		this.drawable = drawable;
	}

	public void onAnimationUpdate(ValueAnimator animation) {
		drawable.setProgress((Float) animation.getAnimatedValue());
		drawable.invalidateSelf();
	}
}
