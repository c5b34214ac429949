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
	 * It cancels, since a plain end would let the repeat listener start the pulse again.
	 */
	public void onViewDetachedFromWindow(View view) {
		animator.cancel();
		view.removeOnAttachStateChangeListener(this);
	}
}
