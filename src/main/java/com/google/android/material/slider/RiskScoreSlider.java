/*
 * Draws and drives a horizontal range slider with two thumbs, colored value bands, tick dots and
 * numeric labels under chosen ticks. RiskScoreSlider reads its range, step, colors and sizes from
 * theme attributes, sizes the track in onSizeChanged, and turns each touch into a 0–1 fraction of
 * the track. SliderPresenter is an inner class that reads and writes the outer fields directly. It
 * snaps that fraction to the step grid, moves whichever thumb the gesture picked, and paints the
 * whole widget from onDraw. Value changes go to OnChangeListener callbacks, and gesture start and
 * end go to OnSliderTouchListener callbacks. SliderState carries the range, step and thumb values
 * across instance-state saves.
 */
package com.google.android.material.slider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.miralio.design.R;
import com.google.android.material.drawable.DrawableUtils;
import com.google.android.material.internal.DescendantOffsetUtils;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.google.android.material.tooltip.TooltipDrawable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

public class RiskScoreSlider extends View {

    /**
     * Label modes. LABEL_FLOATING and LABEL_WITHIN_BOUNDS both place the tooltip above the active
     * thumb, but LABEL_WITHIN_BOUNDS also adds the label height to the measured height and to the
     * track top. LABEL_GONE makes updateLabelPosition return early.
     */
    public static final int LABEL_FLOATING = 0;
    public static final int LABEL_WITHIN_BOUNDS = 1;
    public static final int LABEL_GONE = 2;

    /**
     * These messages are both logged and thrown by the validators. The step message covers two
     * cases: a negative step, and a step that does not divide the range evenly.
     */
    public static final String EXCEPTION_ILLEGAL_STEP_SIZE =
            "The stepSize must be 0, or a factor of the valueFrom-valueTo range";
    public static final String EXCEPTION_ILLEGAL_VALUE_FROM =
            "valueFrom must be smaller than valueTo";
    public static final String EXCEPTION_ILLEGAL_VALUE_TO =
            "valueTo must be greater than valueFrom";
    public static final String EXCEPTION_ILLEGAL_VALUE =
            "Slider value must be greater or equal to valueFrom, and lower or equal to valueTo";
    public static final String EXCEPTION_ILLEGAL_DISCRETE_VALUE =
            "Value must be equal to valueFrom plus a multiple of stepSize when using stepSize";

    /**
     * Alpha on the 0–255 scale. It is reapplied after every halo color assignment, because
     * Paint.setColor replaces the alpha channel as well.
     */
    public static final int HALO_ALPHA = 63;
    /**
     * Tolerance for float comparisons: the step-alignment checks in isValueValid and
     * validateStepSize, and the no-change test in setValue.
     */
    public static final double THRESHOLD = .0001;
    public static final String TAG = RiskScoreSlider.class.getSimpleName();

    /**
     * Default style passed to the theme overlay wrapper and to the attribute lookup when neither
     * the layout nor the theme supplies one.
     */
    @StyleRes
    public static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_Slider;

    /**
     * Source-only annotation that limits int parameters, fields and return values to the three
     * LABEL_ constants for lint checks.
     */
    @IntDef({LABEL_FLOATING, LABEL_WITHIN_BOUNDS, LABEL_GONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LabelBehavior{
    }

    /**
     * A listener that will be called whenever the slider's value changes.
     */
    public interface OnChangeListener {

        /**
         * @param slider The slider that was changed.
         * @param value  The new value of that slider.
         * @param fromUser True if the value was changed by user's input and false otherwise.
         */
        void onValueChange(RiskScoreSlider slider, float value, boolean fromUser);
    }

    /**
     * A formatter callback for floating label values
     */
    public interface LabelFormatter {

        /**
         * Formats the value on the floating label
         * @param value The value the floating label will display
         * @return The formatted string the floating label will display
         */
        String getFormattedValue(float value);
    }

    /**
     * A listener that will be called whenever the slider's touch event happens.
     */
    public interface OnSliderTouchListener {

        /**
         * Notify that the user has just started a touch gesture on the RiskScoreSlider.
         *
         * @param slider The slider in which touch event has triggered.
         */
        void onStartTrackingTouch(RiskScoreSlider slider);

        /**
         * Notify that the user has finished a touch gesture.
         *
         * @param slider The slider in which touch event has triggered.
         */
        void onStopTrackingTouch(RiskScoreSlider slider);
    }

    /**
     * Bounds of the slider value. The validators require valueFrom < valueTo, and every conversion
     * between fractions and values divides by their difference.
     */
    public float valueFrom;
    public float valueTo;

    /**
     * Per-part paints whose colors come from the ColorStateLists through getColorForState, with
     * stroke widths set by invalidateTrack. The presenter also overwrites the active track and
     * tick colors in the middle of a draw.
     */
    public final Paint inactiveTrackPaint;
    public final Paint activeTrackPaint;
    /**
     * Only used on a disabled slider. Its CLEAR mode erases a circle under the thumb before the
     * thumb drawable is painted.
     */
    public final Paint thumbPaint;
    public final Paint haloPaint;
    public final Paint inactiveTicksPaint;
    public final Paint inactiveOuterTicksPaint;
    public final Paint activeTicksPaint;

    /**
     * Thumb shape drawn once per thumb. setThumbRadius gives it a fully rounded shape and
     * 2r-square bounds.
     */
    public final MaterialShapeDrawable thumbDrawable = new MaterialShapeDrawable();

    /**
     * Holds both thumb values and the touch state, and does all the drawing. It is created with
     * the field initializers, so it already exists when processAttributes calls setValue.
     */
    public SliderPresenter sliderPresenter = new SliderPresenter(this);

    /**
     * Gap in pixels between the top of the thumb and the bottom of the tooltip.
     */
    public int labelPadding;

    /**
     * Value tooltip created in processAttributes. drawableStateChanged, onMeasure and the window
     * attach and detach methods use it directly, so it has to stay set.
     */
    @Nullable public TooltipDrawable label;

    /**
     * Base height in pixels, equal to the dimension resource times 1.4. onMeasure forces the view
     * to this height, plus the label height in LABEL_WITHIN_BOUNDS mode.
     */
    public int widgetHeight;
    /**
     * Thumb radius in pixels. It also sets the size of the cleared circle and the offset that
     * centers the thumb drawable.
     */
    public int thumbRadius;
    /**
     * Halo radius in pixels, used either for the drawn compat halo or for the ripple background.
     */
    public int haloRadius;
    /**
     * When true, the halo is drawn with haloPaint even over a RippleDrawable background.
     */
    public boolean forceDrawCompatHalo;
    /**
     * Horizontal padding on each side of the track.
     */
    public int trackSidePadding;
    /**
     * Vertical position of the track center line before any label offset; calculateTop adds the
     * label height when needed.
     */
    public int trackTop;
    /**
     * Track length: the view width minus both side paddings. It stays 0 until the first
     * onSizeChanged, and onTouchEvent divides by it to get fractions.
     */
    public int trackWidth;
    /**
     * Stroke width of the track; tick strokes use half of it. calculateTicksCoordinates divides by
     * twice this value, so it must be non-zero by the time ticks are computed.
     */
    public int trackHeight;

    /**
     * State lists for the ticks. The setters resolve them against the current drawable state, and
     * drawableStateChanged resolves them again whenever that state changes.
     */
    public ColorStateList tickColorInactive;
    public ColorStateList tickColorActive;

    public ColorStateList trackColorInactive;
    public ColorStateList trackColorActive;
    public ColorStateList haloColor;

    /**
     * True from the moment a gesture claims the thumb until ACTION_UP. It drives setPressed and
     * halo drawing.
     */
    public boolean thumbIsPressed = false;
    /**
     * Last value stored by setValue, snapThumbPosition or a restore. getValue does not read it;
     * that comes from the presenter's touched thumb.
     */
    public float value;

    /**
     * Optional tooltip formatter. When it is null, ensureLabel formats the number itself.
     */
    @Nullable public LabelFormatter formatter;

    /**
     * Caches the x and y coordinates of the ticks, two floats per tick.
     */
    public float[] ticksCoordinates;

    /**
     * The step size between discrete values; 0 means a continuous slider.
     */
    public float stepSize = 0F;

    /**
     * Distance in pixels that a finger must travel from touchDownX inside a scrolling parent
     * before a move starts dragging.
     */
    public final int scaledTouchSlop;
    /**
     * X of an ACTION_DOWN whose drag was deferred because a parent may scroll.
     */
    public float touchDownX;

    /**
     * One of the LABEL_ constants, read from the attributes with 0 (LABEL_FLOATING) as the
     * default.
     */
    @LabelBehavior public int labelBehavior;

    /**
     * Listeners are notified in insertion order by dispatchOnChanged and the tracking helpers.
     */
    public List<OnChangeListener> changeListeners = new ArrayList<>();
    public List<OnSliderTouchListener> touchListeners = new ArrayList<>();

    /**
     * Delegates with the library's sliderStyle theme attribute as the default style.
     */
    public RiskScoreSlider(@NonNull Context context) {
        this(context, null);
    }

    public RiskScoreSlider(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.sliderStyle);
    }

    /**
     * Wraps the context with the default slider theme overlay, then creates every paint before
     * loadResources and processAttributes, because the color and track-height setters those call
     * write into the paints. processAttributes throws IllegalArgumentException for an invalid
     * range or step, so construction can fail on bad XML.
     */
    public RiskScoreSlider(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);
        // Use the themed context instead of the one that was passed in.
        context = getContext();

        inactiveTrackPaint = new Paint();
        inactiveTrackPaint.setStyle(Paint.Style.STROKE);
        inactiveTrackPaint.setStrokeCap(Paint.Cap.ROUND);

        activeTrackPaint = new Paint();
        activeTrackPaint.setStyle(Paint.Style.STROKE);
        activeTrackPaint.setStrokeCap(Paint.Cap.ROUND);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setStyle(Paint.Style.FILL);
        // CLEAR erases whatever lies under the drawn shape, so this paint punches a transparent
        // hole where a disabled thumb sits.
        thumbPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        haloPaint.setStyle(Paint.Style.FILL);

        inactiveTicksPaint = new Paint();
        inactiveTicksPaint.setAntiAlias(true);
        inactiveTicksPaint.setStyle(Paint.Style.FILL);

        inactiveOuterTicksPaint = new Paint();
        inactiveOuterTicksPaint.setAntiAlias(true);
        inactiveOuterTicksPaint.setStyle(Paint.Style.FILL);

        activeTicksPaint = new Paint();
        activeTicksPaint.setAntiAlias(true);
        activeTicksPaint.setStyle(Paint.Style.FILL);

        loadResources(context.getResources());
        processAttributes(context, attrs, defStyleAttr);

        setFocusable(true);

        // Makes the thumb's elevation shadow draw on every API level.
        thumbDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS);

        scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Fills ticksCoordinates with evenly spaced x,y pairs. The count is the number of step values,
     * capped so that dots stay at least two track heights apart. Example: range 0–10, step 1,
     * trackWidth 600 and trackHeight 4 give 11 ticks against a cap of 76. That makes 11 ticks, 60
     * px apart, starting at trackSidePadding, all at calculateTop().
     */
    private void calculateTicksCoordinates() {
        final int tickRanges = (int) ((valueTo - valueFrom) / stepSize + 1);
        // Needs a non-zero trackHeight, because this integer division throws ArithmeticException
        // on zero.
        final int tickRangesLimit = trackWidth / (trackHeight * 2) + 1;
        final int ticksCount = Math.min(tickRanges, tickRangesLimit);

        // Initialize the array if it hasn't been initialized yet, or has the wrong size
        if (ticksCoordinates == null || ticksCoordinates.length != ticksCount * 2) {
            ticksCoordinates = new float[ticksCount * 2];
        }

        // The gap count is ticksCount - 1, so the first and last ticks land exactly on the two
        // ends of the track.
        final float ticksInterval = (float) trackWidth / (ticksCount - 1);
        // Float arrays store 2 coordinates per tick.
        for (int i = 0; i < ticksCount * 2; i += 2) {
            ticksCoordinates[i] = trackSidePadding + ((i / 2) * ticksInterval);
            ticksCoordinates[i + 1] = calculateTop();
        }
    }

    /**
     * Returns the top coordinate of the track bounds.
     * 计算顶部坐标
     */
    private int calculateTop() {
        // Used as the y of the track center line. With LABEL_WITHIN_BOUNDS everything shifts down
        // by the label height, matching the extra height that onMeasure adds.
        return trackTop + (labelBehavior == LABEL_WITHIN_BOUNDS ? label.getIntrinsicHeight() : 0);
    }

    private int getColorForState(ColorStateList list) {
        // Resolves the list against the view's current drawable state and falls back to the list's
        // default color.
        return list.getColorForState(getDrawableState(), list.getDefaultColor());
    }

    private float getThumbPosition() {
        return (value - valueFrom) / (valueTo - valueFrom);
    }

    /**
     * Every listener receives getValue(), the presenter's touched-thumb value. That value is 0
     * while neither touch flag is set, for example before the first gesture.
     */
    private void dispatchOnChanged(boolean fromUser) {
        float value = getValue();
        for (OnChangeListener changeListener : changeListeners) {
            changeListener.onValueChange(this, value, fromUser);
        }
    }

    private void drawActiveTrack(Canvas canvas, int top, int center) {
        float thumbPosition = trackSidePadding + (getThumbPosition() * top);
        canvas.drawLine(trackSidePadding, center, thumbPosition, center, activeTrackPaint);
    }

    private void drawInactiveTrack(Canvas canvas, int top, int center) {
        float thumbPosition = trackSidePadding + (getThumbPosition() * top);
        if (thumbPosition < trackSidePadding + top) {
            canvas.drawLine(thumbPosition, center, trackSidePadding + top, center, inactiveTrackPaint);
        }
    }

    private void drawThumb(Canvas canvas, int top, int center) {
        if (!isEnabled()) {
            canvas.drawCircle(
                    trackSidePadding + (getThumbPosition() * top), center, thumbRadius, thumbPaint);
        }
        canvas.save();
        canvas.translate(
                trackSidePadding + (int) (getThumbPosition() * top) - thumbRadius, center - thumbRadius);
        thumbDrawable.draw(canvas);
        canvas.restore();
    }

    private void drawTicks(Canvas canvas) {
        int activeRange = pivotIndex(ticksCoordinates, getThumbPosition()) * 2;
        canvas.drawPoints(ticksCoordinates, 0, activeRange, activeTicksPaint);
        canvas.drawPoints(ticksCoordinates, activeRange, ticksCoordinates.length - activeRange, inactiveTicksPaint);
    }

    /**
     * Sets the tooltip text from getValue(). If a formatter is set, its output is used. Otherwise
     * a whole number prints with no decimals and any other value with two, so 7.0 shows "7" and
     * 7.5 shows "7.50". This String.format uses the default locale, so the decimal separator
     * follows the device.
     */
    private void ensureLabel() {
        float value = getValue();
        sliderPresenter.log("ensureLabel: value={}, real={}", value, sliderPresenter.getActiveThumbValue());
        if (hasLabelFormatter()) {
            label.setText(formatter.getFormattedValue(value));
        } else {
            label.setText(String.format((int) value == value ? "%.0f" : "%.2f", value));
        }
    }

    /**
     * Walks up every ViewGroup ancestor. If any ancestor delays its children's pressed state, a
     * parent may scroll, and onTouchEvent then defers dragging until the finger moves past the
     * touch slop.
     */
    public boolean isInScrollingContainer() {
        ViewParent parent = getParent();
        while (parent instanceof ViewGroup) {
            if (((ViewGroup) parent).shouldDelayChildPressedState()) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    /**
     * Rejects out-of-range values first. With a positive step, it also rejects values that are not
     * within THRESHOLD of a whole number of steps from valueFrom. Example: valueFrom 0, step 0.5
     * and value 1.25 give 2.5 steps, off by 0.5, so the value is rejected. Failures are only
     * logged, so setValue ignores them without throwing.
     */
    private boolean isValueValid(float value) {
        if (value < valueFrom || value > valueTo) {
            Log.e(TAG, EXCEPTION_ILLEGAL_VALUE);
            return false;
        }

        if (stepSize > 0F
                && Math.abs((value - valueFrom) / stepSize - Math.round((value - valueFrom) / stepSize)) > THRESHOLD) {
            Log.e(TAG, EXCEPTION_ILLEGAL_DISCRETE_VALUE);
            return false;
        }

        return true;
    }

    private void loadResources(Resources resources) {
        // The cast truncates: a 48 px dimension gives 67 px.
        widgetHeight = (int) (resources.getDimensionPixelSize(R.dimen.mtrl_slider_widget_height) * 1.4);
        trackSidePadding = resources.getDimensionPixelOffset(R.dimen.mtrl_slider_track_side_padding);
        trackTop = resources.getDimensionPixelOffset(R.dimen.mtrl_slider_track_top);
        labelPadding = resources.getDimensionPixelSize(R.dimen.mtrl_slider_label_padding);
    }

    private void maybeDrawHalo(Canvas canvas, int width, int height) {
        if (!shouldDrawCompatHalo()) {
            return;
        }
        int cx = (int) (getThumbPosition() * width + trackSidePadding);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            int top = haloRadius;
            canvas.clipRect(
                    cx - haloRadius,
                    height - top,
                    cx + haloRadius,
                    height + top,
                    Region.Op.UNION);
        }
        canvas.drawCircle(cx, height, haloRadius, haloPaint);
    }

    /**
     * Touch-listener helpers, each called once per gesture from onTouchEvent.
     */
    private void onStartTrackingTouch() {
        for (OnSliderTouchListener listener : touchListeners) {
            listener.onStartTrackingTouch(this);
        }
    }

    private void onStopTrackingTouch() {
        for (OnSliderTouchListener listener : touchListeners) {
            listener.onStopTrackingTouch(this);
        }
    }

    /**
     * Reads the styled attributes in a fixed order. The initial value goes through setValue before
     * stepSize is read and before the range is validated, so only the range check applies to it.
     * Colors missing from the XML fall back to the library's default color resources, and a shared
     * trackColor or tickColor wins over the separate inactive and active ones. The range and step
     * are validated only after the array is recycled.
     */
    private void processAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        context, attrs, com.google.android.material.R.styleable.Slider, defStyle, DEF_STYLE_RES);

        valueFrom = a.getFloat(R.styleable.Slider_android_valueFrom, 0F);
        valueTo = a.getFloat(R.styleable.Slider_android_valueTo, 1F);
        // this.value starts at 0, so a starting value within THRESHOLD of 0 (the default when
        // valueFrom is 0) returns early and leaves both presenter thumbs at 0.
        setValue(a.getFloat(R.styleable.Slider_android_value, valueFrom));
        stepSize = a.getFloat(R.styleable.Slider_android_stepSize, 0F);

        // A shared track color, when present, overrides the separate inactive and active colors.
        int trackInactiveIndex = a.hasValue(R.styleable.Slider_trackColor) ? R.styleable.Slider_trackColor : R.styleable.Slider_trackColorInactive;
        int trackActiveIndex = a.hasValue(R.styleable.Slider_trackColor) ? R.styleable.Slider_trackColor : R.styleable.Slider_trackColorActive;

        ColorStateList trackInactiveColors =
                MaterialResources.getColorStateList(context, a, trackInactiveIndex);
        if (trackInactiveColors == null) {
            trackInactiveColors =
                    AppCompatResources.getColorStateList(
                            context, R.color.material_slider_inactive_track_color);
        }
        setTrackColorInactive(trackInactiveColors);

        ColorStateList trackActiveColors =
                MaterialResources.getColorStateList(context, a, trackActiveIndex);
        if (trackActiveColors == null) {
            trackActiveColors =
                    AppCompatResources.getColorStateList(
                            context, R.color.material_slider_active_track_color);
        }
        setTrackColorActive(trackActiveColors);

        ColorStateList thumbColor =
                MaterialResources.getColorStateList(context, a, R.styleable.Slider_thumbColor);
        thumbDrawable.setFillColor(thumbColor);

        ColorStateList haloColor =
                MaterialResources.getColorStateList(context, a, R.styleable.Slider_haloColor);
        if (haloColor == null) {
            haloColor =
                    AppCompatResources.getColorStateList(
                            context, R.color.material_slider_halo_color);
        }
        setHaloColor(haloColor);

        // A shared tick color, when present, overrides the separate inactive and active colors.
        int tickInactiveIndex = a.hasValue(R.styleable.Slider_tickColor) ? R.styleable.Slider_tickColor : R.styleable.Slider_tickColorInactive;

        int tickActiveIndex = a.hasValue(R.styleable.Slider_tickColor) ? R.styleable.Slider_tickColor : R.styleable.Slider_tickColorActive;

        ColorStateList tickInactiveColors =
                MaterialResources.getColorStateList(context, a, tickInactiveIndex);
        if (tickInactiveColors == null) {
            tickInactiveColors =
                    AppCompatResources.getColorStateList(
                            context, R.color.material_slider_inactive_tick_marks_color);
        }
        setTickColorInactive(tickInactiveColors);

        ColorStateList tickActiveColors =
                MaterialResources.getColorStateList(context, a, tickActiveIndex);
        if (tickActiveColors == null) {
            tickActiveColors =
                    AppCompatResources.getColorStateList(
                            context, R.color.material_slider_active_tick_marks_color);
        }
        setTickColorActive(tickActiveColors);

        // The tooltip is created whatever labelBehavior turns out to be, so it exists even in
        // LABEL_GONE mode.
        label = parseLabelDrawable(context, a);
        setThumbRadius(a.getDimensionPixelSize(R.styleable.Slider_thumbRadius, 0));
        setHaloRadius(a.getDimensionPixelSize(R.styleable.Slider_haloRadius, 0));
        setThumbElevation(a.getDimension(R.styleable.Slider_thumbElevation, 0));
        // Going through setTrackHeight lets invalidateTrack give the paints their stroke widths.
        setTrackHeight(a.getDimensionPixelSize(R.styleable.Slider_trackHeight, 0));
        labelBehavior = a.getInt(R.styleable.Slider_labelBehavior, 0);
        a.recycle();
        // Both range checks fail for valueFrom >= valueTo; the first one throws, so its message is
        // the one reported.
        validateValueFrom();
        validateValueTo();
        validateStepSize();
    }

    /**
     * Determines if it uses compat halo at runtime: when it is forced, or when the background is not
     * a RippleDrawable.
     */
    private boolean shouldDrawCompatHalo() {
        // Below Lollipop the ripple path is never used, whatever the background is.
        return forceDrawCompatHalo
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                || !(getBackground() instanceof RippleDrawable);
    }

    /**
     * Thin forwards to the presenter, which owns the thumb state.
     */
    private boolean snapThumbPosition(float position) {
        return sliderPresenter.snapThumbPosition(position);
    }

    private void updateHaloHotspot() {
        sliderPresenter.updateHaloHotspot();
    }

    private void updateLabelPosition() {
        sliderPresenter.updateLabelPosition();
    }


    /**
     * Accepts 0 for a continuous slider, or a positive step whose range/step quotient is whole
     * within THRESHOLD. Example: range 0–10 with step 2.5 gives 4.0 and is accepted. Step 3 gives
     * 3.333, a fraction of 0.333, and is rejected with IllegalArgumentException.
     */
    private void validateStepSize() {
        if (stepSize < 0) {
            Log.e(TAG, EXCEPTION_ILLEGAL_STEP_SIZE);
            throw new IllegalArgumentException(EXCEPTION_ILLEGAL_STEP_SIZE);
        } else if (stepSize > 0 && ((valueTo - valueFrom) / stepSize) % 1 > THRESHOLD) {
            Log.e(TAG, EXCEPTION_ILLEGAL_STEP_SIZE);
            throw new IllegalArgumentException(EXCEPTION_ILLEGAL_STEP_SIZE);
        }
    }

    /**
     * Equal bounds also fail, since every position calculation divides by valueTo - valueFrom.
     */
    private void validateValueFrom() {
        if (valueFrom >= valueTo) {
            Log.e(TAG, EXCEPTION_ILLEGAL_VALUE_FROM);
            throw new IllegalArgumentException(EXCEPTION_ILLEGAL_VALUE_FROM);
        }
    }

    private void validateValueTo() {
        if (valueTo <= valueFrom) {
            Log.e(TAG, EXCEPTION_ILLEGAL_VALUE_TO);
            throw new IllegalArgumentException(EXCEPTION_ILLEGAL_VALUE_TO);
        }
    }

    /**
     * Adds the listener to listen the value change of this slider.
     *
     * @param listener The listener to listen the value change.
     */
    public void addOnChangeListener(@NonNull OnChangeListener listener) {
        // There is no duplicate check; a listener added twice is called twice per change.
        changeListeners.add(listener);
    }

    /**
     * Adds the listener to listen the touch event of this slider.
     *
     * @param listener The listener to listen the touch event.
     */
    public void addOnSliderTouchListener(@NonNull OnSliderTouchListener listener) {
        touchListeners.add(listener);
    }

    /** Clear all the listeners listening to value change of the slider */
    public void clearOnChangeListeners() {
        changeListeners.clear();
    }

    /** Clear all the listeners listening to touch event of the slider */
    public void clearOnSliderTouchListeners() {
        touchListeners.clear();
    }

    /**
     * Parses the content of label drawable xml configured on the view and returns a {@link
     * TooltipDrawable} representing the floating label.
     */
    public static TooltipDrawable parseLabelDrawable(
            @NonNull Context context, @NonNull TypedArray attributes) {
        // Falls back to the tooltip widget style when no labelStyle is set. The tooltip is built
        // from that style alone, with no AttributeSet.
        int labelStyle = attributes.getResourceId(R.styleable.Slider_labelStyle, R.style.Widget_MaterialComponents_Tooltip);
        return TooltipDrawable.createFromAttributes(context, null, 0, labelStyle);
    }

    /**
     * Returns the tick nearest a 0–1 fraction; the array holds two floats per tick. Example: 22
     * floats make 11 ticks, so 0.5 gives round(0.5 × 10) = 5 and 0.34 gives round(3.4) = 3.
     */
    public static int pivotIndex(float[] array, float pivotValue) {
        return Math.round(pivotValue * ((array.length / 2) - 1));
    }

    /**
     * Resolves every state list again against the new drawable state, and passes the state on to
     * the tooltip and thumb drawables when they react to state. The halo alpha is reapplied after
     * its color.
     */
    @Override
    public void drawableStateChanged() {

        super.drawableStateChanged();

        inactiveTrackPaint.setColor(getColorForState(trackColorInactive));
        activeTrackPaint.setColor(getColorForState(trackColorActive));
        inactiveTicksPaint.setColor(getColorForState(tickColorInactive));
        activeTicksPaint.setColor(getColorForState(tickColorActive));

        if (label.isStateful()) {
            label.setState(getDrawableState());
        }

        if (thumbDrawable.isStateful()) {
            thumbDrawable.setState(getDrawableState());
        }

        haloPaint.setColor(getColorForState(haloColor));
        haloPaint.setAlpha(HALO_ALPHA);
    }

    /**
     * Determines whether to always draw compat halo despite having a ripple background.
     */
    public void forceDrawCompatHalo(boolean forceDrawCompatHalo) {
        this.forceDrawCompatHalo = forceDrawCompatHalo;
    }

    /** Returns the color of the halo. */
    public ColorStateList getHaloColor() {
        return haloColor;
    }

    /** Returns the radius of the halo. */
    public int getHaloRadius() {
        return haloRadius;
    }

    // 返回滑块标签的行为
    @LabelBehavior
    public int getLabelBehavior() {
        return labelBehavior;
    }

    // 返回min和max之间的步长值
    public float getStepSize() {
        return stepSize;
    }

    // 返回滑块的填充颜色
    public ColorStateList getThumbColor() {
        return thumbDrawable.getFillColor();
    }

    public float getThumbElevation() {
        return thumbDrawable.getElevation();
    }

    /** Returns the radius of the thumb shown on the slider. */
    public int getThumbRadius() {
        return thumbRadius;
    }

    /** Returns the color of the ticks shown on the slider. */
    public ColorStateList getTickColor() {
        // Compares the two lists with equals. Callers that set the tick colors separately must use
        // the specific getters, or this throws IllegalStateException.
        if (!tickColorInactive.equals(tickColorActive)) {
            throw new IllegalStateException(
                    "The inactive and active ticks are different colors. Use the"
                            + " getTickColorInactive() and getTickColorActive() methods instead.");
        }
        return tickColorActive;
    }

    /** Returns the color applied between values of the slider. */
    public ColorStateList getTickColorActive() {
        return tickColorActive;
    }

    /** Returns the color applied to values that are not between the values of the slider. */
    public ColorStateList getTickColorInactive() {
        return tickColorInactive;
    }

    /** Returns the color of the track, when the inactive and active parts share it. */
    public ColorStateList getTrackColor() {
        // Same rule as getTickColor, applied to the two track lists.
        if (!trackColorInactive.equals(trackColorActive)) {
            throw new IllegalStateException(
                    "The inactive and active parts of the track are different colors. Use the"
                            + " getInactiveTrackColor() and getActiveTrackColor() methods instead.");
        }
        return trackColorActive;
    }

    /** Returns the color of the active part of the track. */
    public ColorStateList getTrackColorActive() {
        return trackColorActive;
    }

    /** Returns the color of the inactive part of the track. */
    public ColorStateList getTrackColorInactive() {
        return trackColorInactive;
    }

    /** Returns the height of the track. */
    public int getTrackHeight() {
        return trackHeight;
    }

    /** Returns the side padding of the track. */
    public int getTrackSidePadding() {
        return trackSidePadding;
    }

    /** Returns the width of the track. */
    public int getTrackWidth() {
        return trackWidth;
    }

    /**
     * Returns the current value of this slider.
     */
    public float getValue() {
        // Returns the presenter value of the thumb the current or last gesture drove: the right
        // thumb if it was picked, otherwise the left one, otherwise 0.
        return sliderPresenter.getActiveThumbValue();
    }

    /** Returns the lower bound of the slider. */
    public float getValueFrom() {
        return valueFrom;
    }

    /**
     * Gets the x position of the tick with the given 1-based index, or -1 if there is no such tick.
     *
     * @param tickIndex The index of the tick.
     */
    public float getValuePosition(int tickIndex) {
        // Tick index 1 maps to array slots 0 and 1, and index 3 to slot 4. This needs
        // ticksCoordinates, which exists only after a size pass with a positive step, and a
        // tickIndex of at least 1.
        int centerIndex = (tickIndex - 1) * 2;
        if (ticksCoordinates.length <= centerIndex) {
            return -1;
        }
        return ticksCoordinates[centerIndex];
    }

    public Range<Integer> getValueRange() {
        // The casts truncate, so thumbs at 2.7 and 7.9 give the range [2, 7]. Range's constructor
        // throws if the lower bound exceeds the upper one.
        return new Range<>((int) sliderPresenter.leftThumbPosition, (int) sliderPresenter.rightThumbPosition);
    }

    /** Returns the upper bound of the slider. */
    public float getValueTo() {
        return valueTo;
    }

    /** Returns whether a formatter has been assigned to the label. */
    public boolean hasLabelFormatter() {
        return formatter != null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tooltip positions itself relative to the content view. onDetachedFromWindow undoes
        // this and also removes the tooltip from that view's overlay.
        label.setRelativeToView(ViewUtils.getContentView(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewUtils.getContentViewOverlay(this).remove(label);
        label.detachView(ViewUtils.getContentView(this));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All drawing is done by the presenter.
        sliderPresenter.onDraw(canvas);
    }

    @Override
    public void onMeasure(int width, int height) {
        // The width spec passes through unchanged. The height is forced EXACTLY to widgetHeight,
        // plus the tooltip's intrinsic height in LABEL_WITHIN_BOUNDS mode, which is why
        // setLabelBehavior requests a layout.
        super.onMeasure(width,
                MeasureSpec.makeMeasureSpec(
                        widgetHeight + (labelBehavior == LABEL_WITHIN_BOUNDS ? label.getIntrinsicHeight() : 0),
                        MeasureSpec.EXACTLY));
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the SliderState written by onSaveInstanceState; any other Parcelable makes this
        // cast throw ClassCastException. The restored fields are assigned directly, skipping the
        // validators, and listeners are notified with fromUser false.
        RiskScoreSlider.SliderState sliderState = (RiskScoreSlider.SliderState) state;

        super.onRestoreInstanceState(sliderState.getSuperState());
        this.valueFrom = sliderState.valueFrom;
        this.valueTo = sliderState.valueTo;
        this.value = sliderState.value;
        this.stepSize = sliderState.stepSize;
        // setValues requests a layout only when the restored thumbs differ from the current ones.
        sliderPresenter.setValues(sliderState.leftThumbPosition, sliderState.rightThumbPosition);

        if (sliderState.hasFocus) {
            requestFocus();
        }
        dispatchOnChanged(false);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Stores the range, the step, the value field, both thumb values and focus on top of the
        // superclass state.
        Parcelable superState = super.onSaveInstanceState();
        RiskScoreSlider.SliderState sliderState = new RiskScoreSlider.SliderState(superState);
        sliderState.valueFrom = valueFrom;
        sliderState.valueTo = valueTo;
        sliderState.value = value;
        sliderState.stepSize = this.stepSize;
        sliderState.leftThumbPosition = sliderPresenter.leftThumbPosition;
        sliderState.rightThumbPosition = sliderPresenter.rightThumbPosition;
        sliderState.hasFocus = hasFocus();
        return sliderState;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a width of 700 with side padding 50 gives a 600 px track.
        trackWidth = w - (trackSidePadding * 2);

        // Ticks are laid out only for a discrete slider, and recomputed on every resize so their
        // spacing follows the width.
        if (stepSize > 0) {
            calculateTicksCoordinates();
        }

        updateHaloHotspot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled slider's touches go to the parent.
        if (!isEnabled()) {
            return false;
        }

        // x becomes a 0–1 fraction of the track. With padding 50 and a 600 px track, x 350 gives
        // 0.5; points left or right of the track clamp to 0 or 1.
        float x = event.getX();
        // 计算当前位置在Slider上占总去的百分比
        float position = (x - trackSidePadding) / trackWidth;
        // 限定在 0 - 1 中
        position = Math.max(0, position);
        position = Math.min(1, position);

        switch (event.getActionMasked()) {
            // Each new gesture clears the previous touch flags, so the next snap picks the nearest
            // thumb again.
            case MotionEvent.ACTION_DOWN:
                // 重置触摸状态
                sliderPresenter.resetStateInTouch();
                // Inside a scrolling parent the press is only recorded. Dragging starts in
                // ACTION_MOVE once the finger passes the touch slop, so the parent can still take
                // the gesture as a scroll.
                if (isInScrollingContainer()) {
                    // Touch events should not be sent to the thumb here while the user may be scrolling the containing view.
                    // Set the thumb press coordinates to allow scrolling if there is no movement.
                    touchDownX = event.getX();
                    break;
                }

                // Attempt to request focus as soon as we know the user is directly pressing the thumb with the touch.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Parents have just been told not to intercept the rest of this gesture; the
                // slider then takes focus and marks the thumb pressed.
                requestFocus();
                thumbIsPressed = true;

                // 按下事件时，吸附到当前坐标
                if (snapThumbPosition(position)) {
                    // Listeners fire only when snapping changed the active position.
                    dispatchOnChanged(true);
                }

                // The halo hotspot, tooltip text and tooltip position all follow the thumb just
                // moved, and invalidate then redraws.
                updateHaloHotspot();
                ensureLabel();
                updateLabelPosition();
                invalidate();

                onStartTrackingTouch();
                break;

            case MotionEvent.ACTION_MOVE:
                // A deferred press starts dragging only after horizontal movement of at least
                // scaledTouchSlop from touchDownX. Until then the event is returned unhandled, and
                // the touch listeners hear about the start only once the slop is passed.
                if (!thumbIsPressed) {
                    if (Math.abs(x - touchDownX) < scaledTouchSlop) {
                        return false;
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                    onStartTrackingTouch();
                }

                thumbIsPressed = true;

                if (snapThumbPosition(position)) {
                    dispatchOnChanged(true);
                }

                updateHaloHotspot();
                ensureLabel();
                updateLabelPosition();
                invalidate();
                break;

            // Releases the press, applies a final snap at the lift point, removes the tooltip from
            // the overlay and tells the touch listeners the gesture ended.
            case MotionEvent.ACTION_UP:
                thumbIsPressed = false;
                if (snapThumbPosition(position)) {
                    dispatchOnChanged(true);
                }
                ViewUtils.getContentViewOverlay(this).remove(label);
                onStopTrackingTouch();
                invalidate();
                break;
        }
        // Runs for every action that reaches the switch, including ones without a case such as
        // ACTION_CANCEL, which only update the pressed state here.
        setPressed(thumbIsPressed);
        return true;
    }

    /** Removes the given listener from the listeners listening to the value change. */
    public void removeOnChangeListener(@NonNull RiskScoreSlider.OnChangeListener listener) {
        changeListeners.remove(listener);
    }

    /** Removes the given listener from the listeners listening to touch event. */
    public void removeOnSliderTouchListener(@NonNull RiskScoreSlider.OnSliderTouchListener listener) {
        touchListeners.remove(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled slider draws into its own hardware layer, so the CLEAR paint under the
        // disabled thumb erases only this view's pixels and not what lies behind the view.
        setLayerType(enabled ? LAYER_TYPE_NONE : LAYER_TYPE_HARDWARE, null);
    }

    public void setHaloColor(ColorStateList color) {
        // Needs a non-null list; an equal list is a no-op. With a ripple background in use, the
        // color goes to the ripple and the halo paint is left as it was.
        if (color.equals(haloColor)) {
            return;
        }

        haloColor = color;

        if (!shouldDrawCompatHalo()) {
            Drawable background = getBackground();
            if (background instanceof RippleDrawable) {
                ((RippleDrawable) background).setColor(color);
            }
            return;
        }

        haloPaint.setColor(getColorForState(color));
        haloPaint.setAlpha(HALO_ALPHA);

        invalidate();
    }


    /**
     * With a ripple background in use, the radius is applied to the ripple; otherwise the compat
     * halo is redrawn through postInvalidate.
     */
    public void setHaloRadius(int radius) {
        if (radius == haloRadius) {
            return;
        }
        haloRadius = radius;

        if (!shouldDrawCompatHalo()) {
            Drawable background = getBackground();
            if (background instanceof RippleDrawable) {
                DrawableUtils.setRippleDrawableRadius((RippleDrawable) background, haloRadius);
            }
        } else {
            postInvalidate();
        }
    }

    /** Sets the radius of the halo from given resource. */
    public void setHaloRadiusResource(int resourceId) {
        setHaloRadius(getResources().getDimensionPixelSize(resourceId));
    }

    /**
     * Sets the behavior of the label, either one of {@link #LABEL_FLOATING}, {@link
     * #LABEL_WITHIN_BOUNDS} or {@link #LABEL_GONE}.
     */
    public void setLabelBehavior(@LabelBehavior int labelBehavior) {
        // A layout pass is needed because both the measured height and the track top depend on the
        // mode.
        if (this.labelBehavior != labelBehavior) {
            this.labelBehavior = labelBehavior;
            requestLayout();
        }
    }

    /** Sets the formatter for the floating label. */
    public void setLabelFormatter(@Nullable LabelFormatter formatter) {
        // Takes effect the next time ensureLabel runs; the text already shown is not refreshed
        // here.
        this.formatter = formatter;
    }

    // 设置滑块的步长值，步长值必须在min和max的范围内
    public void setStepSize(float stepSize) {
        // validateStepSize throws IllegalArgumentException for a negative step or one that does
        // not divide the range. Ticks are recalculated here only if a size pass has already set
        // trackWidth; otherwise onSizeChanged computes them later.
        if (this.stepSize != stepSize) {
            this.stepSize = stepSize;

            validateStepSize();

            if (trackWidth > 0) {
                calculateTicksCoordinates();
            }

            postInvalidate();
        }
    }

    // 设置滑块颜色
    public void setThumbColor(ColorStateList color) {
        thumbDrawable.setFillColor(color);
    }

    public void setThumbElevation(float elevation) {
        thumbDrawable.setElevation(elevation);
    }

    public void setThumbElevationResource(int resId) {
        setThumbElevation(getResources().getDimension(resId));
    }

    /**
     * A 2r square with every corner rounded by r is a circle. The bounds start at 0,0, and
     * drawThumb translates by the thumb center minus r.
     */
    public void setThumbRadius(int thumbRadius) {
        if (thumbRadius == this.thumbRadius) {
            return;
        }

        this.thumbRadius = thumbRadius;

        thumbDrawable.setShapeAppearanceModel(
                ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, this.thumbRadius).build());
        thumbDrawable.setBounds(0, 0, this.thumbRadius * 2, this.thumbRadius * 2);

        postInvalidate();
    }

    public void setThumbRadiusResource(int resourceId) {
        setThumbRadius(getResources().getDimensionPixelSize(resourceId));
    }

    /** Sets the color of tick marks using a {@code ColorStateList}. */
    public void setTickColor(ColorStateList color) {
        // Afterwards both fields hold the same list, so getTickColor returns it instead of
        // throwing.
        setTickColorInactive(color);
        setTickColorActive(color);
    }

    /** Sets the color of selected tick marks using a {@code ColorStateList}. */
    public void setTickColorActive(@NonNull ColorStateList color) {
        if (color.equals(tickColorActive)) {
            return;
        }
        tickColorActive = color;
        activeTicksPaint.setColor(getColorForState(tickColorActive));
        invalidate();
    }

    /** Sets the color of unselected tick marks using a {@code ColorStateList}. */
    public void setTickColorInactive(@NonNull ColorStateList color) {
        if (color.equals(tickColorInactive)) {
            return;
        }
        tickColorInactive = color;
        inactiveTicksPaint.setColor(getColorForState(tickColorInactive));
        invalidate();
    }

    public void setTrackColor(ColorStateList color) {
        setTrackColorInactive(color);
        setTrackColorActive(color);
    }

    public void setTrackColorActive(@NonNull ColorStateList color) {
        // Needs a non-null list; an equal list is ignored. Otherwise the paint takes the list's
        // color for the current drawable state.
        if (color.equals(this.trackColorActive)) {
            return;
        }

        trackColorActive = color;

        activeTrackPaint.setColor(getColorForState(trackColorActive));
        invalidate();
    }

    public void setTrackColorInactive(@NonNull ColorStateList color) {
        if (color.equals(this.trackColorInactive)) {
            return;
        }

        trackColorInactive = color;

        inactiveTrackPaint.setColor(getColorForState(trackColorInactive));
        invalidate();
    }

    public void setTrackHeight(int trackHeight) {
        // Only stroke widths change here. Tick positions keep the spacing cap computed from the
        // height at the last calculateTicksCoordinates call.
        if (this.trackHeight != trackHeight) {
            this.trackHeight = trackHeight;
            invalidateTrack();
            postInvalidate();
        }
    }

    /**
     * Track paints stroke trackHeight pixels with round caps; tick paints get half that width.
     */
    private void invalidateTrack() {
        inactiveTrackPaint.setStrokeWidth(trackHeight);
        activeTrackPaint.setStrokeWidth(trackHeight);
        inactiveTicksPaint.setStrokeWidth(trackHeight / (float) 2);
        activeTicksPaint.setStrokeWidth(trackHeight / (float) 2);
    }

    /**
     * Ignores values that fail isValueValid (with only a log) and values within THRESHOLD of the
     * current value field. Otherwise it puts the left thumb at valueFrom and the right thumb at
     * value. For example, valueFrom 0 and setValue(7) give thumbs at 0 and 7.
     */
    public void setValue(float value) {
        if (!isValueValid(value)) {
            return;
        }

        // 两次setValue 的值之间的差值太小时
        if (Math.abs(this.value - value) < THRESHOLD) {
            return;
        }

        // 每当调用setValue时，都会刷新左右值，初始化[valueFrom, value]
        sliderPresenter.setValues(valueFrom, value);

        this.value = value;
        // Listeners receive getValue(), the presenter's touched-thumb value, not the value just
        // stored.
        dispatchOnChanged(false);
        invalidate();
    }

    /**
     * Indicates the lower bound of the slider. It must be less than {@see
     * #getValueTo}.
     */
    public void setValueFrom(float valueFrom) {
        // Checked only against the current valueTo. To move from 0–10 to 20–30, call
        // setValueTo(30) first, because setValueFrom(20) alone throws (20 >= 10). Thumbs, value
        // and ticks are not adjusted here.
        this.valueFrom = valueFrom;
        validateValueFrom();
    }

    public void setValueRange(int a, int b) {
        // Places both thumbs directly, with no range or step check and no listener call; a layout
        // is requested when either value changes.
        sliderPresenter.setValues(a, b);
    }

    /**
     * Indicates the upper bound of the slider. It must be greater than {@see
     * #getValueFrom}.
     */
    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
        validateValueTo();
    }

    /**
     * A data class to hold the state information for the slider.
     */
    public static class SliderState extends BaseSavedState {

        /**
         * Lets the framework rebuild the state from a parcel through the private Parcel
         * constructor.
         */
        public static final Creator<RiskScoreSlider.SliderState> CREATOR =
                new Creator<RiskScoreSlider.SliderState>() {
                    @Override
                    public RiskScoreSlider.SliderState createFromParcel(Parcel in) {
                        return new RiskScoreSlider.SliderState(in);
                    }

                    @Override
                    public RiskScoreSlider.SliderState[] newArray(int size) {
                        return new RiskScoreSlider.SliderState[size];
                    }
                };
        public float valueFrom;
        public float valueTo;
        public float value;
        public float stepSize;
        public float leftThumbPosition;
        public float rightThumbPosition;
        public boolean hasFocus;

        public SliderState(Parcelable superState) {
            super(superState);
        }

        private SliderState(Parcel in) {
            // Reads must follow writeToParcel's order field for field. hasFocus travels as a
            // one-element boolean array.
            super(in);
            valueFrom = in.readFloat();
            valueTo = in.readFloat();
            value = in.readFloat();
            stepSize = in.readFloat();
            leftThumbPosition = in.readFloat();
            rightThumbPosition = in.readFloat();
            hasFocus = in.createBooleanArray()[0];
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeFloat(valueFrom);
            dest.writeFloat(valueTo);
            dest.writeFloat(value);
            dest.writeFloat(stepSize);
            dest.writeFloat(leftThumbPosition);
            dest.writeFloat(rightThumbPosition);
            dest.writeBooleanArray(new boolean[] {hasFocus});
        }
    }

    /**
     * Formats large values with a K, M, B or T suffix.
     */
    public static final class BasicLabelFormatter implements LabelFormatter {

        public static final long TRILLION = 1000000000000L;
        public static final int BILLION = 1000000000;
        public static final int MILLION = 1000000;
        public static final int THOUSAND = 1000;

        @Override
        public String getFormattedValue(float value) {
            // Thresholds are checked from the largest down, each with one decimal: 1500 gives
            // "1.5K", 2,500,000 gives "2.5M" and 999 gives "999". Locale.US fixes the decimal
            // point whatever the device locale is.
            if (value >= TRILLION) {
                return String.format(Locale.US, "%.1fT", value / TRILLION);
            }
            if (value >= BILLION) {
                return String.format(Locale.US, "%.1fB", value / BILLION);
            }
            if (value >= MILLION) {
                return String.format(Locale.US, "%.1fM", value / MILLION);
            }
            if (value >= THOUSAND) {
                return String.format(Locale.US, "%.1fK", value / THOUSAND);
            }
            return String.format(Locale.US, "%.0f", value);
        }
    }

    public class SliderPresenter {

        /**
         * Which thumb the current gesture drives. At most one is set: updateStateInTouch sets it
         * and resetStateInTouch clears both on each ACTION_DOWN.
         */
        public boolean leftInTouch = false;
        public boolean rightInTouch = false;

        /**
         * Thumb values in slider units, not fractions; getLeftThumbPosition and
         * getRightThumbPosition convert them to 0–1.
         */
        public float leftThumbPosition = 0;
        public float rightThumbPosition = 0;

        /**
         * Color bands as (start value, color) pairs in ascending start order. Each band ends where
         * the next one starts, and the last band ends at the right thumb.
         */
        public List<Pair<Float, Integer>> activeTrackColors = new ArrayList<>();
        /**
         * (value, text color) pairs drawn as numbers under their ticks by drawTrackLabels.
         */
        public List<Pair<Integer, Integer>> trackLabels = new ArrayList<>();
        /**
         * Maps a tick index to the dot color used between the thumbs; indices with no entry fall
         * back to the last stored color.
         */
        public SparseArray<Integer> tickColors = new SparseArray<>(10);

        /**
         * The same instance as the enclosing slider, used where a View argument is needed.
         */
        public final RiskScoreSlider slider;

        {
            // Fills the tables with fixed data at construction. Bands start at values 1, 6 and 8,
            // each with one of three parsed colors. Tick indices 0–4 take the first color, 5–6 the
            // second and 7–9 the third. Labels are drawn for values 1, 6, 8, 9 and 10; the first
            // three share one color, and the last two use the third band's color string.
            String level1Color = "#ffcf01";
            int colorLevel1 = Color.parseColor(level1Color);

            String level2Color = "#ffa858";
            int colorLevel2 = Color.parseColor(level2Color);

            String level3Color = "#fe5c37";
            int colorLevel3 = Color.parseColor(level3Color);

            activeTrackColors.add(new Pair<>(1f, colorLevel1));
            activeTrackColors.add(new Pair<>(6f, colorLevel2));
            activeTrackColors.add(new Pair<>(8f, colorLevel3));

            trackLabels.add(new Pair<>(1, Color.parseColor("#7f7f7f")));
            trackLabels.add(new Pair<>(6, Color.parseColor("#7f7f7f")));
            trackLabels.add(new Pair<>(8, Color.parseColor("#7f7f7f")));
            trackLabels.add(new Pair<>(9, Color.parseColor("#fe5c37")));
            trackLabels.add(new Pair<>(10, Color.parseColor("#fe5c37")));

            for (int i = 0; i < 10; i++) {
                int color;
                if (i < 5) {
                    color = colorLevel1;
                } else if (i < 7) {
                    color = colorLevel2;
                } else {
                    color = colorLevel3;
                }

                tickColors.put(i, color);
            }
        }

        private SliderPresenter(RiskScoreSlider slider) {
            this.slider = slider;
        }

        /**
         * For each band, intersects [band start, band end] with [left thumb value, right thumb
         * value] and strokes the overlap in the band's color. Case 1: the band lies inside the
         * thumbs. Case 2: the left thumb is inside the band. Case 3: the right thumb is inside the
         * band. Otherwise nothing overlaps. Example on 0–10 with thumbs at 3 and 7: band 1–6 draws
         * 3–6, band 6–8 draws 6–7, and the band starting at 8 ends at 7 and is skipped.
         */
        private void drawActiveTrack(Canvas canvas, int top, int center, float leftPosition, float rightPosition) {
            for (int i = 0; i < activeTrackColors.size(); i++) {
                Pair<Float, Integer> leftPos = activeTrackColors.get(i);
                Pair<Float, Integer> rightPos;

                // The last band has no successor, so its end becomes the right thumb's value,
                // keeping the band's own color.
                if (activeTrackColors.size() >= (i + 2)) {
                    rightPos = activeTrackColors.get(i + 1);
                } else {
                    float realValue = valueFrom + ((valueTo - valueFrom) * rightPosition);
                    rightPos = new Pair<>(realValue, leftPos.second);
                }

                // Skips a band whose start lies past its end; this happens to the last band when
                // the right thumb sits below its start.
                if (leftPos.first > rightPos.first) {
                    continue;
                }

                float left = valueFrom + ((valueTo - valueFrom) * leftPosition);
                float right = valueFrom + ((valueTo - valueFrom) * rightPosition);

                float leftThumbActual;
                float rightThumbActual;

                // 全部包含
                if (left <= leftPos.first && right >= rightPos.first) {
                    log("drawActiveTrack: 1");
                    leftThumbActual = leftPos.first;
                    rightThumbActual = rightPos.first;
                } else if (left >= leftPos.first && left <= rightPos.first) {
                    log("drawActiveTrack: 2");
                    leftThumbActual = left;
                    rightThumbActual = Math.min(right, rightPos.first);
                } else if (right >= leftPos.first && right <= rightPos.first) {
                    log("drawActiveTrack: 3");
                    rightThumbActual = right;
                    leftThumbActual = Math.max(left, leftPos.first);
                } else {
                    log("drawActiveTrack: 4");
                    continue;
                }

                // Converts values back to x. top carries the track width here, so value 3 on range
                // 0–10 with a 600 px track gives trackSidePadding + 180.
                float thumbPosition = trackSidePadding + ((leftThumbActual - valueFrom) / (valueTo - valueFrom)) * top;
                float thumbPosition2 = trackSidePadding + ((rightThumbActual - valueFrom) / (valueTo - valueFrom)) * top;
                // Replaces the state-based color from drawableStateChanged, and the paint keeps
                // the last band's color after the loop.
                activeTrackPaint.setColor((leftPos.second));
                canvas.drawLine(thumbPosition, center, thumbPosition2, center, activeTrackPaint);

                log("drawActiveTrack: leftPos.first={}, rightPos.first={}, leftThumbActual={}, rightThumbActual={}", leftPos.first, rightPos.first, left, right);
            }
        }

        /**
         * Draws the two parts outside the thumbs, from the track start to the left thumb and from
         * the right thumb to the track end, each only when it has positive length. top carries the
         * track width.
         */
        private void drawInactiveTrack(Canvas canvas, int top, int center, float leftPosition, float rightPosition) {
            float leftThumbPosition = trackSidePadding + (leftPosition * top);
            float rightThumbPosition = trackSidePadding + (rightPosition * top);
            if (trackSidePadding < leftThumbPosition) {
                canvas.drawLine(trackSidePadding, center, leftThumbPosition, center, inactiveTrackPaint);
            }
            if (rightThumbPosition < (trackSidePadding + top)) {
                canvas.drawLine(rightThumbPosition, center, trackSidePadding + top, center, inactiveTrackPaint);
            }
        }

        /**
         * Draws one thumb at fraction leftPosition, whichever thumb that is; onDraw calls it once
         * per thumb. A disabled slider first clears a circle of thumbRadius there. The drawable's
         * 2r bounds are shifted left and up by r so it centers on the thumb point.
         */
        private void drawThumb(Canvas canvas, int top, int center, float leftPosition) {
            if (!isEnabled()) {
                canvas.drawCircle(
                        trackSidePadding + (leftPosition * top), center, thumbRadius, thumbPaint);
            }
            canvas.save();
            canvas.translate(
                    trackSidePadding + (int) (leftPosition * top) - thumbRadius, center - thumbRadius);
            thumbDrawable.draw(canvas);
            canvas.restore();
        }

        private void drawTicks(Canvas canvas) {
            // Dot sizes come from the system display density, not the view's resources: 6 dp for
            // the end dots, 3 dp for tick dots and 2 dp for their white centers.
            int radiusOuter = (int) (Resources.getSystem().getDisplayMetrics().density * 6);
            float radiusFirst = radiusOuter / 2f;
            float radiusSecond = radiusFirst / 1.5f;
            // Example with 11 ticks and thumbs at fractions 0.3 and 0.7: the pivots are 3 and 7.
            // Ticks 3–6 get tickColors 3–6, ticks 1–2 and 7–9 get the inactive track color, and
            // ticks 0 and 10 get the large end dots.
            int startPivot = pivotIndex(ticksCoordinates, getLeftThumbPosition());
            int endPivot = pivotIndex(ticksCoordinates, getRightThumbPosition());

            int centerIndex = startPivot * 2;
            int size = (endPivot - startPivot) * 2;

            // 画左右滑块之间的刻度
            for (int j = 0; j < size; j += 2) {
                float cx = ticksCoordinates[j + centerIndex];
                float cy = ticksCoordinates[j + centerIndex + 1];

                // (j + centerIndex + 1) / 2 is the tick index; indices with no entry in the
                // SparseArray fall back to the last stored color.
                activeTicksPaint.setColor(tickColors.get((j + centerIndex + 1) / 2, tickColors.valueAt(tickColors.size() - 1)));
                canvas.drawCircle(cx, cy, radiusFirst, activeTicksPaint);
                activeTicksPaint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, radiusSecond, activeTicksPaint);
            }

            // Starts at the second tick, because the first one is covered by the end dot drawn
            // last.
            for (int i = 2; i < startPivot * 2; i += 2) {
                float cx = ticksCoordinates[i];
                float cy = ticksCoordinates[i + 1];

                inactiveTicksPaint.setColor(inactiveTrackPaint.getColor());
                canvas.drawCircle(cx, cy, radiusFirst, inactiveTicksPaint);
                inactiveTicksPaint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, radiusSecond, inactiveTicksPaint);
            }

            // Stops before the last tick, which also gets an end dot. The tick at the right
            // thumb's pivot is drawn here in the inactive color.
            for (int k = endPivot * 2; k < ticksCoordinates.length - 2; k += 2) {
                float cx = ticksCoordinates[k];
                float cy = ticksCoordinates[k + 1];

                inactiveTicksPaint.setColor(inactiveTrackPaint.getColor());
                canvas.drawCircle(cx, cy, radiusFirst, inactiveTicksPaint);
                inactiveTicksPaint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, radiusSecond, inactiveTicksPaint);
            }

            // End dots are drawn last so they sit over any smaller dot at the same spot.
            inactiveOuterTicksPaint.setColor(inactiveTrackPaint.getColor());
            canvas.drawCircle(ticksCoordinates[0], ticksCoordinates[1], radiusOuter, inactiveOuterTicksPaint);
            canvas.drawCircle(ticksCoordinates[ticksCoordinates.length - 2], ticksCoordinates[ticksCoordinates.length - 1], radiusOuter, inactiveOuterTicksPaint);
        }

        /**
         * Draws numbers below the track, with the baseline two text sizes under the center line.
         * Value v goes at the x of the v-th tick (slots (v - 1) × 2), so value 6 uses slots 10 and
         * 11. The active thumb's truncated value is drawn first, in the first label's color, and
         * then each fixed label in its own color.
         */
        private void drawTrackLabels(Canvas canvas, int center) {
            if (ticksCoordinates == null) {
                return;
            }
            float radius = 14f;
            // 14 scaled by the system font density; the Paint is rebuilt on every draw.
            float textSize = radius * Resources.getSystem().getDisplayMetrics().scaledDensity;

            Paint textPaint = new Paint();
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);

            // 0 when no thumb is touched, which gives index -2 and skips this label.
            int activeValue = (int) getActiveThumbValue();
            int index = (activeValue - 1) * 2;
            if (index >= 0 && index < ticksCoordinates.length) {
                // Subtracting and then adding textSize cancels out, and with center alignment the
                // text is centered on the tick x.
                float leftPosition = ticksCoordinates[index] - textSize;
                textPaint.setColor(trackLabels.get(0).second);
                canvas.drawText(String.valueOf(activeValue), leftPosition + textSize, textSize * 2 + center, textPaint);
            }

            for (Pair<Integer, Integer> trackLabel : trackLabels) {
                index = (trackLabel.first - 1) * 2;
                // Labels past the last tick are skipped. Every label value here is at least 1, so
                // the index is never negative.
                if (index >= ticksCoordinates.length) {
                    continue;
                }

                float leftPosition = ticksCoordinates[index] - textSize;
                textPaint.setColor(trackLabel.second);
                canvas.drawText(trackLabel.first.toString(),leftPosition + textSize, textSize * 2 + center, textPaint);
            }
        }

        /**
         * Fraction of the thumb the gesture drives; the left thumb stands in when no thumb is
         * touched, as just after ACTION_DOWN.
         */
        private float getActiveThumbPosition() {
            if (rightInTouch) {
                return getRightThumbPosition();
            } else if (leftInTouch) {
                return getLeftThumbPosition();
            }

            return getLeftThumbPosition();
        }

        /**
         * Raw value of the driven thumb, or 0 when neither flag is set.
         */
        private float getActiveThumbValue() {
            if (rightInTouch) {
                return rightThumbPosition;
            } else if (leftInTouch) {
                return leftThumbPosition;
            }
            return 0;
        }

        // 获取左侧的offset
        private float getLeftThumbPosition() {
            // Example: a thumb value of 7 on range 0–10 gives 0.7.
            return (leftThumbPosition - valueFrom) / (valueTo - valueFrom);
        }

        private float getRightThumbPosition() {
            return (rightThumbPosition - valueFrom) / (valueTo - valueFrom);
        }

        /**
         * Draws the compat halo at the active thumb; the height parameter receives the track
         * center from onDraw. Below API 28, the clip is first widened by a union with the halo's
         * square so the circle is not cut off.
         */
        private void maybeDrawHalo(Canvas canvas, int width, int height) {
            if (!shouldDrawCompatHalo()) {
                return;
            }
            int cx = (int) (getActiveThumbPosition() * width + trackSidePadding);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                int top = haloRadius;
                canvas.clipRect(
                        cx - haloRadius,
                        height - top,
                        cx + haloRadius,
                        height + top,
                        Region.Op.UNION);
            }
            canvas.drawCircle(cx, height, haloRadius, haloPaint);

        }

        /**
         * On the first call of a gesture, picks the thumb nearer to value, and the right one on a
         * tie: with thumbs at 2 and 8, value 5 gives distances 3 and 3, so the right thumb. After
         * that it moves only the chosen thumb, and only while it stays strictly on its own side of
         * the other. A move that would reach or pass the other thumb is dropped.
         */
        private void updateStateInTouch(float value) {
            if (!leftInTouch && !rightInTouch) {
                float leftDistance = value - leftThumbPosition;
                float rightDistance = rightThumbPosition - value;

                if (leftDistance < rightDistance) {
                    leftInTouch = true;
                } else {
                    rightInTouch = true;
                }
            }

            log("updateStateInTouch: value={}, left={}, right={}", value, leftThumbPosition, rightThumbPosition);

            if (leftInTouch) {
                if (value < rightThumbPosition) {
                    leftThumbPosition = value;
                }
            } else {
                if (value > leftThumbPosition) {
                    rightThumbPosition = value;
                }
            }
        }

        /**
         * Drawing order sets the stacking: inactive track, colored bands, ticks, halo, both
         * thumbs, then labels on top. Ticks are drawn only for a positive step, and the halo only
         * for an enabled slider that is pressed or focused.
         */
        public void onDraw(Canvas canvas) {
            int center = calculateTop();
            float left = getLeftThumbPosition();
            float right = getRightThumbPosition();

            drawInactiveTrack(canvas, trackWidth, center, left, right);
            drawActiveTrack(canvas, trackWidth, center, left, right);

            if (stepSize > 0) {
                drawTicks(canvas);
            }

            if ((thumbIsPressed || isFocused()) && isEnabled()) {
                maybeDrawHalo(canvas, trackWidth, center);
            }

            drawThumb(canvas, trackWidth, center, left);
            drawThumb(canvas, trackWidth, center, right);
            drawTrackLabels(canvas, center);
        }

        /**
         * Called on every ACTION_DOWN so each gesture picks its thumb anew.
         */
        public void resetStateInTouch() {
            leftInTouch = false;
            rightInTouch = false;
        }

        /**
         * Assigns raw values without validation or listener calls; a layout is requested only when
         * either value changes.
         */
        public void setValues(float leftValue, float rightValue) {
            if (leftValue != leftThumbPosition || rightValue != rightThumbPosition) {
                leftThumbPosition = leftValue;
                rightThumbPosition = rightValue;
                slider.requestLayout();
            }
        }

        /**
         * Rounds fraction p to the step grid, stores the matching value in the slider's value
         * field and passes it to updateStateInTouch. Example: range 0–10, step 1 and p 0.43 give
         * round(4.3) = 4, so p becomes 0.4 and the value 4. Returns false when p equals the active
         * thumb's fraction, and true otherwise, even when updateStateInTouch drops the move.
         */
        public boolean snapThumbPosition(float p) {
            if (stepSize > 0) {
                // This local value shadows the outer field only inside this block; the assignment
                // after the block writes the slider's value field.
                float value = valueTo - valueFrom;
                int stepSizeCount = (int) (value / stepSize);
                int index = Math.round(p * stepSizeCount);
                p = index / (float) stepSizeCount;
            }

            if (p == getActiveThumbPosition()) {
                return false;
            }

            value = valueFrom + ((valueTo - valueFrom) * p);
            updateStateInTouch(value);

            return true;
        }

        /**
         * Acts only with a RippleDrawable background on a measured view. It moves the ripple
         * hotspot to a square of haloRadius around the active thumb on the track center line.
         */
        public void updateHaloHotspot() {
            if (shouldDrawCompatHalo() || getMeasuredWidth() <= 0) {
                return;
            }

            Drawable background = getBackground();
            if (!(background instanceof RippleDrawable)) {
                return;
            }
            int cx = (int) (getActiveThumbPosition() * trackWidth + trackSidePadding);
            int cy = calculateTop();
            DrawableCompat.setHotspotBounds(background, cx - haloRadius, cy - haloRadius, cx + haloRadius, cy + haloRadius);
        }

        /**
         * Centers the tooltip over the active thumb, with its bottom thumbRadius + labelPadding
         * above the track center. It then converts those bounds from slider to content-view
         * coordinates and adds the tooltip to the content view's overlay, so it can draw outside
         * the slider.
         */
        public void updateLabelPosition() {
            if (labelBehavior == LABEL_GONE) {
                return;
            }

            int left =
                    trackSidePadding + (int) (getActiveThumbPosition() * trackWidth) - label.getIntrinsicWidth() / 2;
            int top = calculateTop() - (thumbRadius + labelPadding);
            label.setBounds(left, top - label.getIntrinsicHeight(), left + label.getIntrinsicWidth(), top);

            Rect contentViewBounds = new Rect(label.getBounds());
            DescendantOffsetUtils.offsetDescendantRect(ViewUtils.getContentView(slider), slider, contentViewBounds);

            label.setBounds(contentViewBounds);
            ViewUtils.getContentViewOverlay(slider).add(label);
        }

        /**
         * Discards every message; callers still evaluate their arguments, including boxing the
         * floats.
         */
        private void log(String message, Object... args) {
            // Debug logging is disabled.
        }
    }



}
