/*
 * Turns touch events on a pie or radar chart into taps, long presses and finger rotation with a
 * fling velocity. onTouch offers each event to the gesture detector first, and only unclaimed
 * events reach the rotation code. There, ACTION_DOWN resets state and records the start point and
 * angle offset, ACTION_MOVE switches touchMode from 0 to 6 after an 8dp drag and then sets the
 * rotation angle, and ACTION_UP turns the collected samples into decelerationVelocity. The
 * samples, start point and offset hold only for one down-to-up sequence.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.charts.PieRadarChartBase;

import java.util.ArrayList;
import com.github.mikephil.charting.utils.Utils;

/**
 * Touchlistener for the PieChart.
 */
public class PieRadarChartTouchListener extends ChartGestures<PieRadarChartBase<?>> {

    // touch start point, used to detect the start of a rotation
    public ChartPoint2 startPoint = ChartPoint2.getInstance(0f, 0f);

    // angle between the touch point and the chart rotation at touch start
    public float touchAngleOffset = 0f;

    // velocity detection
    public ArrayList<VelocitySample> velocitySamples = new ArrayList<VelocitySample>();
    /**
     * Set to the animation clock time on ACTION_UP, and only when a non-zero velocity was
     * computed.
     */
    public long decelerationTimeMillis = 0L;

    /**
     * Angle change per second from the last ACTION_UP: positive for clockwise, negative otherwise,
     * and reset to 0 on each ACTION_DOWN.
     */
    public float decelerationVelocity = 0.f;

    public PieRadarChartTouchListener(PieRadarChartBase<?> pieChart) {
        super(pieChart);
    }

    /**
     * adds a touch position/time sample to help calculate the velocity at which the user lifts his finger
     */
    public final void addVelocitySample(float x, float y) {
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        // Each sample pairs the animation clock time with the chart's d(x, y) value for the touch
        // point.
        velocitySamples.add(new VelocitySample(currentTime, ((PieRadarChartBase<?>) chart).d(x, y)));
        // Remove samples older than our sample time - 1 seconds
        for (int count = velocitySamples.size(); count - 2 > 0 && currentTime - velocitySamples.get(0).timeMillis > 1000; count--) {
            // Drops the oldest samples while they are more than 1000 ms older than the new one,
            // but the counter stops the loop once two samples would remain, so at least two points
            // always survive for the velocity estimate.
            velocitySamples.remove(0);
        }
    }

    @Override
    public void onLongPress(MotionEvent me) {
        this.lastGesture = ChartGestures.ChartGesture.LONG_PRESS;
        ChartTouchListener listener = chart.getOnChartGestureListener();
        if (listener != null)
            listener.onChartLongPressed(me);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        this.lastGesture = ChartGestures.ChartGesture.SINGLE_TAP;
        ChartTouchListener listener = chart.getOnChartGestureListener();
        if (listener != null)
            listener.onChartSingleTapped(e);
        // When k() is false, the tap is still reported to the listener, but no highlight is made
        // and false is returned.
        if ((!chart.k())) {
            return false;
        }
        performHighlight(((PieRadarChartBase<?>) chart).a(e.getX(), e.getY()));
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Events claimed by the gesture detector never reach the rotation code below.
        if (gestureDetector.onTouchEvent(event))
            return true;

        // When p() is false, the event is ignored but still reported as handled.
        if (((PieRadarChartBase<?>) chart).p()) {
            float x = event.getX();
            float y = event.getY();

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    ChartTouchListener listener = chart.getOnChartGestureListener();
                    if (listener != null)
                        listener.onChartGestureStart(event, lastGesture);
                    // Clearing the previous fling and samples keeps an earlier gesture from
                    // leaking into this one's velocity.
                    decelerationVelocity = 0f;
                    // Reset all touch and velocity
                    velocitySamples.clear();

                    if (((PieRadarChartBase<?>) chart).i()) {
                        // Take a sample for return angle velocity computation if needed
                        addVelocitySample(x, y);
                    }

                    // Starts tracking the angle for touchAngleOffset
                    touchAngleOffset = ((PieRadarChartBase<?>) chart).d(x, y)
                            - ((PieRadarChartBase<?>) chart).getRawRotationAngle();

                    // Update startPoint for future incremental updates
                    startPoint.x = x;
                    startPoint.y = y;

                    break;
                // Once in mode 6, each move sets the rotation to d(x, y) minus touchAngleOffset,
                // so the angle follows the finger relative to where it first landed instead of
                // jumping to it.
                case MotionEvent.ACTION_MOVE: {
                    if (((PieRadarChartBase<?>) chart).i()) {
                        // Take a sample for return angle velocity computation if needed
                        addVelocitySample(x, y);
                    }
                    // touchMode 0 means no rotation has started; it becomes 6 only after the
                    // finger is more than 8dp from startPoint. For example, dx 6 and dy 8 pixels
                    // give a distance of 10 pixels.
                    if (touchMode == 0) {
                        // Check if the user started rotating (by moving 8dp away from start startPoint)
                        float dx = x - startPoint.x;
                        float dy = y - startPoint.y;
                        float distance = (float) Math.sqrt((dx * dx) + (dy * dy));
                        if (distance > Utils.convertDpToPixel(8f)) {
                            this.lastGesture = ChartGestures.ChartGesture.ROTATE;
                            touchMode = 6;
                            chart.f();
                        }
                    } else if (touchMode == 6) {
                        ((PieRadarChartBase<?>) chart).setRotationAngle(((PieRadarChartBase<?>) chart).d(x, y) - touchAngleOffset);
                        ((PieRadarChartBase<?>) chart).invalidate();
                    }
                    listener = chart.getOnChartGestureListener();
                    if (listener != null)
                        listener.onChartGestureEnd(event, lastGesture);
                    break;
                }
                case MotionEvent.ACTION_UP:

                    if (((PieRadarChartBase<?>) chart).i()) {
                        //Add an end user velocity sample
                        decelerationVelocity = 0f;
                        addVelocitySample(x, y);

                        // Speed is measured from the oldest kept sample to the newest. The
                        // direction compares the newest sample with the latest earlier one whose
                        // angle differs, found by walking backwards; the walk ends at the first
                        // sample if all angles are equal.
                        if (!velocitySamples.isEmpty()) {
                            VelocitySample firstSample = velocitySamples.get(0);
                            VelocitySample lastSample = velocitySamples.get(velocitySamples.size() - 1);
                            VelocitySample sampleAtInvIndex = firstSample;
                            for (int i = velocitySamples.size() - 1; i >= 0; i--) {
                                sampleAtInvIndex = velocitySamples.get(i);
                                if (sampleAtInvIndex.angle != lastSample.angle) {
                                    break;
                                }
                            }
                            // A zero time span, as when all samples share one timestamp, is
                            // replaced by 0.1 s so the division below never divides by zero.
                            float timeDelta = (lastSample.timeMillis - firstSample.timeMillis) / 1000f;
                            if (timeDelta == 0f) {
                                timeDelta = 0.1f;
                            }
                            boolean clockwise = lastSample.angle >= sampleAtInvIndex.angle;
                            // A gap of more than 270 between the two direction samples is taken as
                            // crossing the 0/360 boundary, so the direction is flipped.
                            if (Math.abs(lastSample.angle - sampleAtInvIndex.angle) > 270f) {
                                clockwise = !clockwise;
                            }
                            // Correct for crossing the 0/360 degree boundary
                            if (lastSample.angle - firstSample.angle > 180f) {
                                firstSample.angle += 360f;
                            } else if (firstSample.angle - lastSample.angle > 180f) {
                                // This writes back into the stored samples. For example, with a
                                // first angle of 350 at 0 ms and a last angle of 10 at 500 ms,
                                // first minus last is 340, which is over 180, so last becomes 370
                                // and the velocity is (370 - 350) / 0.5 = 40.
                                lastSample.angle += 360f;
                            }
                            float velocity = Math.abs((lastSample.angle - firstSample.angle) / timeDelta);
                            if (!clockwise) {
                                velocity = -velocity;
                            }
                            decelerationVelocity = velocity;
                        }

                        // A zero velocity leaves decelerationTimeMillis unchanged and schedules no
                        // redraw.
                        if (decelerationVelocity != 0f) {
                            decelerationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            // Schedule a redraw on the next animation frame
                            Utils.postInvalidateOnAnimation(chart);
                        }
                    }

                    ((PieRadarChartBase<?>) chart).g();

                    // Resetting to 0 means the next gesture must again pass the 8dp threshold
                    // before it rotates the chart.
                    touchMode = 0;

                    listener = chart.getOnChartGestureListener();
                    if (listener != null)
                        listener.onChartGestureEnd(event, lastGesture);

                    break;
            }
        }

        return true; // indicate event was handled
    }

    public class VelocitySample {
        public long timeMillis; // time of sample
        public float angle; // sample point in terms of chart center

        public VelocitySample(long timeMillis, float angle) {
            this.timeMillis = timeMillis;
            this.angle = angle;
        }
    }

}
