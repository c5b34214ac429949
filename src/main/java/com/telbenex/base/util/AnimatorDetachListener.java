package com.telbenex.base.util;

import android.animation.ValueAnimator;
import android.view.View;

final class AnimatorDetachListener implements View.OnAttachStateChangeListener {
	final ValueAnimator animator;

	AnimatorDetachListener(ValueAnimator animator) {
		this.animator = animator;
	}

	public void onViewAttachedToWindow(View view) {
	}

	/**
	 * Ends the animation when the view leaves the window, then unregisters so this runs only once.
	 */
	public void onViewDetachedFromWindow(View view) {
		animator.end();
		view.removeOnAttachStateChangeListener(this);
	}
}
