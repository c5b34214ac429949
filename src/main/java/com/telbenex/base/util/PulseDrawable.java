package com.telbenex.base.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * One pulse: a solid circle in the middle of the bounds that grows to fill them and fades out as
 * the progress goes from 0 to 1.
 */
public class PulseDrawable extends Drawable {
	private static final int PULSE_COLOR = 0xFF2196F3;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float progress;

	public PulseDrawable() {
		paint.setColor(PULSE_COLOR);
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}

	public float getProgress() {
		return progress;
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		paint.setAlpha((int) (255 * (1 - progress)));
		canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(),
				progress * Math.min(bounds.width(), bounds.height()) / 2f, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
