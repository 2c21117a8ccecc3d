/*
 * Ripple view. While running, onDraw records a start time for a new circle when one is due and
 * draws every live circle at a radius and alpha taken from its age. It drops circles older than
 * the duration and schedules the next frame. The configuration setters only change fields that the
 * next draw reads.
 */
package com.velvifen.miyou.ui.widget.verificationCodeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Circles that spread from the centre and fade, a new one every quarter of the duration. */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> circles = new ArrayList<>(); // start time of each circle
    private float initialRadius;
    private long duration = 2000;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean running;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialRadius(float radius) {
        initialRadius = radius;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void start() {
        running = true;
        invalidate();
    }

    /** Stops at once, dropping the circles still spreading. */
    public void stopImmediately() {
        running = false;
        circles.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        // With the default 2000 ms, a circle is added once the newest is at least 500 ms old. A
        // duration under 4 gives 0, which adds a circle on every frame.
        if (running && (circles.isEmpty() || now - circles.get(circles.size() - 1) >= duration / 4)) {
            circles.add(now);
        }
        // Circles grow to half the smaller side, reaching the view's nearer edges just as their
        // time runs out.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (Iterator<Long> it = circles.iterator(); it.hasNext(); ) {
            float fraction = (now - it.next()) / (float) duration;
            if (fraction >= 1) {
                it.remove();
                continue;
            }
            float value = interpolator.getInterpolation(fraction);
            // setAlpha replaces the alpha of the color given to setColor. With linear easing at
            // half the duration, alpha is 127; with initialRadius 20 in a 200-pixel view, the
            // radius is 20 + 80 × 0.5 = 60.
            paint.setAlpha((int) (255 * (1 - value)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, initialRadius + (maxRadius - initialRadius) * value, paint);
        }
        // Redraws roughly every 16 ms while running. After stopImmediately no frame is scheduled,
        // so drawing ends.
        if (running) postInvalidateDelayed(16);
    }
}
