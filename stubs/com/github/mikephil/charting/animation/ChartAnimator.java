// Stand-in for MPAndroidChart's ChartAnimator, written for this project.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/**
 * The reveal phases of a chart: phaseX is the share of entries drawn, phaseY scales the values.
 * Both are 1 when no animation runs.
 */
public class ChartAnimator {

    private final ValueAnimator.AnimatorUpdateListener listener;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    /** The listener is told on every frame, typically to redraw the chart. */
    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public void animateX(int durationMillis) {
        start(durationMillis, true);
    }

    public void animateY(int durationMillis) {
        start(durationMillis, false);
    }

    private void start(int durationMillis, final boolean xPhase) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (float) animation.getAnimatedValue();
                if (xPhase) {
                    mPhaseX = phase;
                } else {
                    mPhaseY = phase;
                }
                if (listener != null) {
                    listener.onAnimationUpdate(animation);
                }
            }
        });
        animator.start();
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
