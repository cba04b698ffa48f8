/*
 * Kotlin extension helpers for Android views, fragments, contexts and text views. They cover
 * sizing through layout params, screen coordinates, colors and tinted drawables, visibility
 * toggles, soft keyboard handling, transition animations, bitmap snapshots, bottom sheet setup and
 * silent check changes. Helpers with a nullable receiver return null or false, or do nothing, when
 * it is null. Several helpers defer work with post or a global layout listener so it runs once the
 * view is attached and measured. Animated changes start a delayed transition before mutating the
 * view, so the transition sees both states.
 */
package unnamed

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.transition.Transition
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.core.content.ContextCompat

/**
 * Reassigning the mutated params makes the view request a new layout; the view must already have
 * layout params.
 */
fun View.setWidth(width: Int){
    val params = layoutParams
    params.width = width
    layoutParams = params
}

fun View.setHeight(height: Int){
    val params = layoutParams
    params.height = height
    layoutParams = params
}

/**
 * getLocationOnScreen fills x then y, so index 1 is the top edge in screen pixels.
 */
fun View.rawTop(): Int {
    val coordinates = IntArray(2)
    getLocationOnScreen(coordinates)
    return coordinates[1]
}


fun View?.getString(id: Int): String?{
    return this?.context?.getString(id)
}

/**
 * requireContext throws when the fragment is detached, while the fragment drawableWithColor
 * returns null instead.
 */
fun Fragment.color(res: Int): Int{
    return requireContext().color(res)
}

fun Fragment.drawableWithColor(drawableRes: Int, color: Int): Drawable?{
    return context?.drawableWithColor(drawableRes, color)
}

fun Context.drawableWithColor(drawableRes: Int, color: Int): Drawable?{
    // mutate gives this drawable its own state, so the filter does not tint other drawables loaded
    // from the same resource; SRC_IN keeps the shape's alpha and replaces its colors.
    val drawable = ContextCompat.getDrawable(this, drawableRes)?.mutate()
    drawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    return drawable
}

/**
 * The JvmName keeps this function from clashing with the extension above, which compiles to the
 * same static signature.
 */
@JvmName("drawableWithColorOf")
fun drawableWithColor(context: Context, drawableRes: Int, color: Int): Drawable? =
    context.drawableWithColor(drawableRes, color)

fun Context.color(res: Int): Int{
    return ContextCompat.getColor(this, res)
}

fun View.color(res: Int): Int{
    return context.color(res)
}

fun Fragment.getDimenInt(res: Int): Int{
    // The pixel dimension is rounded to the nearest int, e.g. 10.5 becomes 11.
    return Math.round(resources.getDimension(res))
}

fun Context.getDimenInt(res: Int): Int{
    return Math.round(resources.getDimension(res))
}

/**
 * Null counts as not visible, so only a non-null view in the VISIBLE state returns true.
 */
fun View?.isVisible(): Boolean{
    return this != null && visibility != View.INVISIBLE && visibility != View.GONE
}

fun View?.setVisible(it: Boolean){
    // False hides with INVISIBLE, which keeps the view's layout space; setVisibleOrGone releases
    // it instead.
    val vis = if(it){
        View.VISIBLE
    }else{
        View.INVISIBLE
    }
    this?.visibility = vis
}

fun View?.visible(){
    this?.setVisibility(View.VISIBLE)
}

fun View?.invisible(){
    this?.setVisibility(View.INVISIBLE)
}

fun View?.gone(){
    this?.setVisibility(View.GONE)
}

fun View?.setVisibleOrGone(it: Boolean){
    if(it){
        visible()
    }else{
        gone()
    }
}

fun View?.hideKeyboard(clearFocus: Boolean = false){
    if(this == null){
        return
    }
    // The keyboard is only hidden while the input method is active; any exception is logged with
    // its cause and swallowed.
    try {
        (this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .takeIf { it.isActive }?.hideSoftInputFromWindow(this@hideKeyboard.windowToken, 0)
        if(clearFocus){
            this.clearFocus()
        }
    } catch (e: Exception) {
        Logger.log("Extensions", "hideKeyboard: failed to hide :${e.cause}")
    }
}

fun View?.showKeyboard(){
    // Opens the keyboard indirectly by simulating a tap after the default 300 ms delay.
    this?.touch()
}

fun setViewsAlpha(views: List<View?>, alpha: Float){
    views.forEach(){
        it?.alpha = alpha
    }
}

fun View?.setHideKeyboardOnClickListener(f: (v: View?) -> Unit){
    if(this == null){
        return
    }
    // Hides the keyboard before calling f, and f always receives this view.
    this.setDebounceClickListener {
        this.hideKeyboard()
        f(this)
    }
}

fun Toolbar?.setHideKeyboardNavOnClickListener(f: (v: View?) -> Unit){
    if(this == null){
        return
    }
    // f receives the toolbar itself rather than the navigation button.
    this.setNavigationOnClickListener {
        this.hideKeyboard()
        f(this)
    }
}

// Reports keyboard visibility and height from the gap below the parent's visible display frame
fun View?.addOnKeyboardStateListener(callback: (Boolean, Int) -> Unit){
    this?.run {
        // The listener is never removed, so callback runs on every layout pass of the tree.
        this.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val parent = parent
                    if (parent is View) {
                        val rect = Rect()
                        (parent as View).getWindowVisibleDisplayFrame(rect)
                        val screenHeight =
                            (parent as View).context.resources.displayMetrics.heightPixels
                        // Example: a 2400 px screen with a visible frame bottom of 1600 gives 800,
                        // reported as (true, 800); with no gap it reports (false, 0).
                        val difference = screenHeight - rect.bottom
                        if (difference > 0) {
                            callback(true, difference)
                        } else {
                            callback(false, 0)
                        }
                    }
                }
            }
        )
    }
}

/**
 * Pass a reusable Rect to avoid allocating; it is overwritten and returned.
 */
fun View.getRawBounds(rect: Rect = Rect()): Rect{
    val coordinates = IntArray(2)
    getLocationOnScreen(coordinates)
    val x: Int = coordinates[0]
    val y: Int = coordinates[1]
    rect.set(
        x, y,
        x + width,
        y + height
    )
    return rect
}

fun View.animateElevation(elevation: Float, animDuration: Long = 250){
    // The target value is set on translationZ, so the view's base elevation stays as it was.
    val mAnimator: ObjectAnimator = ObjectAnimator.ofFloat(this, "translationZ", elevation)
    mAnimator.duration = animDuration
    mAnimator.start()
}

fun View.touch(delay: Long = 300, callback: () -> Unit = {}){
    postDelayed(Runnable {
        // Down then up at view coordinates 0,0 form one tap, and callback runs after both are
        // dispatched.
        dispatchTouchEvent(MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_DOWN, 0f, 0f, 0
        ))
        dispatchTouchEvent(MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_UP, 0f, 0f, 0
        ))
        callback()
    }, delay)
}

 fun View?.animateVisibility(
    visible: Boolean, transition: Transition = Fade().also { fade -> this?.let { fade.addTarget(it) } },
    endListener: (() -> Unit)? = null
 ) {

    // The change runs on a later UI pass, and beginDelayedTransition comes first so the start
    // state is recorded; without a ViewGroup parent the visibility still changes, unanimated.
    this?.post(Runnable {
        val parent = parent
        if(parent is ViewGroup){
            endListener?.let {
                transition.addListener(TransitionEndListener({ endListener() }))
            }
            TransitionManager.beginDelayedTransition(parent, transition)
        }
        if(visible){
            this@animateVisibility.visible()
        }else{
            this@animateVisibility.gone()
        }
    })
}

fun TextView?.animateText(sequence: CharSequence?, duration: Long = 500){
    this?.post(Runnable {
        this.parent.let {
            if(it is ViewGroup) {
                // Slides the new text in from the left edge over duration ms, targeting only this
                // TextView.
                TransitionManager.beginDelayedTransition(it, Slide().apply {
                    setSlideEdge(Gravity.LEFT)
                    this.duration = duration
                    addTarget(this@animateText)
                })
            }
        }
        this.text = sequence
    })
}

/**
 * On a null TextView getString returns null and animateText does nothing.
 */
fun TextView?.animateText(@StringRes textRes: Int) = animateText(getString(textRes))

fun View?.getAsBitmap(): Bitmap? {
    var bitmap: Bitmap? = null
    // Returns null for a null view or one without a positive measured size; otherwise the
    // background is drawn first, then the view.
    if (this != null && width > 0 && height > 0) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        background?.draw(canvas)
        draw(canvas)
    }
    return bitmap
}

fun View.toBitmap(): Bitmap {
    // There is no size check here, and createBitmap throws for zero width or height, so the view
    // must already be laid out.
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
}

fun View.setBottomSheetHeight(heightRatio: Float, hideable: Boolean = true, callback: (peekHeight: Int) -> Unit = {}){
    // The height comes from the full system display, e.g. a ratio of 0.5 on a 2000 px display
    // gives a peek height of 1000.
    val peekHeight = (Resources.getSystem().displayMetrics.heightPixels * heightRatio).toInt()
    if(!hideable){
        // A non-hideable sheet is also fixed to exactly the peek height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, peekHeight)
    }
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener on the first pass configures the behavior once; the parent
            // must be a view that has a BottomSheetBehavior.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            BottomSheetBehavior.from(parent as View).apply {
                this.peekHeight = peekHeight
                isHideable = hideable
            }
            callback(peekHeight)
        }
    })
}

fun View.onLayout(onLayout: (View) -> Unit) {
    // The listener is never removed, so onLayout fires on every global layout of this view's tree.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            onLayout(this@onLayout)
        }
    })
}

fun CompoundButton.setCheckedSilent(checked: Boolean, listener: CompoundButton.OnCheckedChangeListener) {
    // Skips the work when already in the requested state; otherwise the listener is detached so
    // this change does not notify it, then listener replaces whatever listener was set before.
    if (isChecked == checked) return
    setOnCheckedChangeListener(null)
    isChecked = checked
    setOnCheckedChangeListener(listener)
}
