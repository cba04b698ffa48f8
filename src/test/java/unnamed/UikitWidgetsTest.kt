/*
 * Robolectric tests that build each ui kit widget under the app theme and check what it shows or
 * reports for a given state: drawable states, backgrounds, tints, measured sizes, child
 * visibility, label and caption text, code cells, chart drawing and restored slider state. Each
 * test makes its own widget on the one themed context, so nothing passes from one test to the
 * next. Expected colours are read from theme attributes through getColorAttr, and expected sizes
 * come from dpToPx, not from fixed pixel numbers. Only the circular progress test attaches its
 * view to an activity and runs the main looper so that a real layout pass happens.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.Parcel
import android.util.Range
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.miralio.android.uikit.widgets.buttons.IconButton
import com.miralio.android.uikit.widgets.buttons.TextButton
import com.miralio.android.uikit.widgets.checkview.CheckView
import com.miralio.android.uikit.widgets.codeinput.CodeInputSymbolView
import com.miralio.android.uikit.widgets.codeinput.CodeInputView
import com.miralio.android.uikit.widgets.select.SelectView
import com.miralio.android.uikit.widgets.divider.DividerStyle
import com.miralio.android.uikit.widgets.divider.DividerView
import com.miralio.android.uikit.widgets.divider.Orientation
import com.miralio.android.uikit.widgets.progress.CircularProgressView
import com.miralio.android.uikit.widgets.skeleton.SkeletonPlaceHolderView
import com.miralio.android.uikit.widgets.switchview.SwitchView
import com.miralio.investor.charts.PieChartView
import com.miralio.presentation.BaseBindingFragment
import com.google.android.material.slider.RiskScoreSlider
import com.miralio.presentation.util.Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.miralio.android.uikit.R.attr as UiKit

/**
 * What the ui kit widgets show for their states.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UikitWidgetsTest {

    /**
     * Every widget here and every expected colour resolve their attributes against AppTheme
     * through this wrapper, so the assertions follow the theme and not fixed values.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.miralio.investments.R.style.AppTheme)

    @Test
    fun `check view adds the indeterminate state and follows its appearance`() {
        val check = CheckView(context)
        // CheckView has to add Material's state_indeterminate to its drawable state itself; the
        // two asserts check that the state is absent by default and present once isIndeterminate
        // is set.
        val indeterminate = com.google.android.material.R.attr.state_indeterminate
        assertFalse(check.drawableState.contains(indeterminate))
        check.isIndeterminate = true
        assertTrue(check.drawableState.contains(indeterminate))

        // The default background is kept so it can be compared by identity: borderless must switch
        // to a ColorDrawable, while radio only has to give a drawable object other than the
        // default one.
        val boxed = check.background
        check.appearance = CheckView.Appearance.BORDERLESS
        assertTrue(check.background is ColorDrawable)
        check.appearance = CheckView.Appearance.RADIO
        assertNotSame(boxed, check.background)
    }

    @Test
    fun `a check view that is not clickable never shows a press`() {
        val check = CheckView(context)
        check.isClickable = false
        // On a check view that is not clickable, a press must be dropped at once, so isPressed
        // reads false right after being set; once clickable, the same call holds.
        check.isPressed = true
        assertFalse(check.isPressed)
        check.isClickable = true
        check.isPressed = true
        assertTrue(check.isPressed)
    }

    /**
     * A minimal BaseBindingFragment whose binding is a lambda returning one FrameLayout built on
     * the inflater's context, so that the view the fragment returns can be compared with
     * binding.root.
     */
    class BoundFragment : BaseBindingFragment<ViewBinding>() {
        override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean, rootView: View?): ViewBinding {
            val root = FrameLayout(inflater.context)
            return ViewBinding { root }
        }
    }

    @Test
    fun `a binding fragment's view is its binding's root`() {
        val fragment = BoundFragment()
        // onCreateView is called directly, with no container and no saved state and without a
        // fragment manager, so only the base class's own wiring of binding to view is exercised.
        val view = fragment.onCreateView(LayoutInflater.from(context), null, null)
        assertSame(fragment.binding.root, view)
    }

    @Test
    fun `an image span text given no bounds draws its icon at the icon's own size`() {
        // Only a drawable id is given, with no bounds; the span is looked for on the first
        // character, and single() fails if there is not exactly one ImageSpan there.
        val text = Text.ImageSpanText(com.miralio.investments.R.drawable.ic_check).getCharSequence(context) as Spanned
        val icon = text.getSpans(0, 1, ImageSpan::class.java).single().drawable
        assertFalse(icon.bounds.isEmpty)
        // The isEmpty check comes first because a drawable with no intrinsic size would give
        // Rect(0, 0, 0, 0), which would match unset bounds and pass without proving anything.
        assertEquals(Rect(0, 0, icon.intrinsicWidth, icon.intrinsicHeight), icon.bounds)
    }

    @Test
    fun `switch tints its track by state`() {
        val switch = SwitchView(context)
        val tint = switch.trackTintList!!
        // getColorForState returns the colour of the first state set in the list that matches, and
        // the 0 passed in only if none does; a negative attribute, as in -state_enabled, asks for
        // the state to be absent, that is, disabled.
        val on = tint.getColorForState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked), 0)
        val off = tint.getColorForState(intArrayOf(android.R.attr.state_enabled), 0)
        val disabled = tint.getColorForState(intArrayOf(-android.R.attr.state_enabled), 0)
        assertEquals(context.getColorAttr(UiKit.color_miralio_main), on)
        assertEquals(context.getColorAttr(UiKit.color_neutral_light), off)
        assertEquals(context.getColorAttr(UiKit.color_neutral_ultralight), disabled)
    }

    @Test
    fun `skeleton placeholder is painted in the theme's skeleton colour`() {
        val skeleton = SkeletonPlaceHolderView(context)
        val background = skeleton.background as GradientDrawable
        // background.color is the GradientDrawable's ColorStateList; defaultColor is the colour it
        // uses when no state matches.
        assertEquals(context.getColorAttr(UiKit.color_other_skeleton), background.color!!.defaultColor)
    }

    @Test
    fun `divider is as thick as its style across its orientation`() {
        val divider = DividerView(context)
        // Both sides are measured at exactly 200 px: the divider keeps 200 along its orientation
        // and replaces the other side with its thickness, so horizontal and default gives 200 by
        // dpToPx(1), and vertical and Thick gives dpToPx(2) by 200.
        val size = MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY)
        divider.measure(size, size)
        assertEquals(200, divider.measuredWidth)
        assertEquals(context.dpToPx(1f), divider.measuredHeight)

        divider.setOrientation(Orientation.Vertical)
        divider.setStyle(DividerStyle(DividerStyle.Color.Strong, DividerStyle.Thickness.Thick))
        divider.measure(size, size)
        assertEquals(context.dpToPx(2f), divider.measuredWidth)
        assertEquals(200, divider.measuredHeight)
    }

    @Test
    fun `a button's loader takes the place of its text or icon, and its text colour follows enabled`() {
        val button = TextButton(context)
        button.setText("Pay")
        // The label is found among the button's direct children by type, and single() requires
        // exactly one TextView there.
        val text = (0 until button.childCount).map(button::getChildAt).filterIsInstance<TextView>().single()
        // The loader must hide the text with GONE, not INVISIBLE, so the text takes no room, and
        // hiding the loader must bring the text back to VISIBLE.
        button.isLoaderVisible = true
        assertTrue(button.isLoaderVisible)
        assertEquals(View.GONE, text.visibility)
        button.isLoaderVisible = false
        assertEquals(View.VISIBLE, text.visibility)

        // The text colour has to follow isEnabled both ways: it turns to the disabled colour and
        // then back to the contrast colour.
        button.isEnabled = false
        assertEquals(context.getColorAttr(UiKit.color_text_disabled), text.currentTextColor)
        button.isEnabled = true
        assertEquals(context.getColorAttr(UiKit.color_miralio_contrast), text.currentTextColor)

        val iconButton = IconButton(context)
        // The first ImageView among the icon button's direct children is the one checked;
        // setLoaderVisible(true) must set it to GONE, just as the text button hides its text.
        val icon = (0 until iconButton.childCount).map(iconButton::getChildAt).filterIsInstance<ImageView>().first()
        iconButton.setLoaderVisible(true)
        assertTrue(iconButton.isLoaderVisible)
        assertEquals(View.GONE, icon.visibility)
    }

    @Test
    fun `a required select view marks its label, and only a null caption hides the caption`() {
        val select = SelectView(context)
        select.label = "Country"
        val label = select.findViewById<TextView>(com.miralio.android.uikit.R.id.labelView)
        assertEquals("Country", label.text.toString())
        // Marking the label required appends " *" to the label text that was already set, so
        // "Country" becomes "Country *".
        select.setRequired(true)
        assertEquals("Country *", label.text.toString())

        val caption = select.findViewById<TextView>(com.miralio.android.uikit.R.id.captionView)
        // An empty caption still leaves the caption view VISIBLE; only null sets it to GONE.
        select.caption = ""
        assertEquals(View.VISIBLE, caption.visibility)
        select.caption = null
        assertEquals(View.GONE, caption.visibility)
    }

    @Test
    fun `a code input selects the cell after the last symbol and refuses a code longer than its cells`() {
        val input = CodeInputView(context)
        var changed: String? = null
        input.setOnChangedListener { changed = it }
        // The listener gets the whole code. "12" fills the first two cells and leaves the others
        // empty, as the expected list ['1', '2', null, null] shows for a default length of four.
        input.setCode("12")
        assertEquals("12", changed)
        val cells = (0 until input.childCount).map { input.getChildAt(it) as CodeInputSymbolView }
        assertEquals(CodeInputView.DEFAULT_CODE_LENGTH, cells.size)
        assertEquals(listOf('1', '2', null, null), cells.map { it.state.symbol })
        // The selected cell is the first empty one, index 2 for a code of two symbols; cells after
        // it stay Unselected.
        assertEquals(CodeInputSymbolView.Mode.Selected, cells[2].state.mode)
        assertEquals(CodeInputSymbolView.Mode.Unselected, cells[3].state.mode)

        // Locking the input is checked on the last, empty cell, so Locked has to reach cells that
        // hold no symbol too.
        input.state = CodeInputView.State.Locked
        assertEquals(CodeInputSymbolView.Mode.Locked, cells[3].state.mode)
        // "12345" has five symbols against four cells, so setCode must throw
        // IllegalArgumentException rather than cut the code short.
        assertThrows(IllegalArgumentException::class.java) { input.setCode("12345") }
    }

    @Test
    fun `a shown circular progress given a new size is laid out at that size`() {
        // An activity brought up through setup() gives the view a window, so the idle() calls
        // below run real measure and layout passes; without them width would stay 0.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val progress = CircularProgressView(context)
        activity.setContentView(FrameLayout(context).apply { addView(progress) })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.dpToPx(48f), progress.width)
        // The default size is 48 dp; changing progressSize on a view that is already shown has to
        // request a new layout, which the next idle() carries out, giving 96 dp in px.
        progress.progressSize = context.dpToPx(96f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.dpToPx(96f), progress.width)
    }

    @Test
    fun `a laid-out pie chart given no items draws no sector`() {
        val chart = PieChartView(context)
        // One item is set and laid out at 200 by 200 before the list is cleared, so the test
        // covers clearing a chart that has already computed its sectors.
        chart.setItems(listOf(PieChartView.ChartItem(0, 1f, Color.RED)))
        val size = MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY)
        chart.measure(size, size)
        chart.layout(0, 0, 200, 200)
        chart.setItems(emptyList())
        var sectors = 0
        // A Canvas with no bitmap that only counts drawArc calls; the test takes each sector to be
        // drawn as an arc, so a count of 0 means no sector is drawn.
        chart.draw(object : Canvas() {
            override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) { sectors++ }
        })
        assertEquals(0, sectors)
    }

    @Test
    fun `a risk score slider restored from its saved state reports the range it had`() {
        val slider = RiskScoreSlider(context)
        // valueTo is raised to 10 first, so the range 4 to 10 lies inside the slider's bounds.
        slider.valueTo = 10f
        slider.setValueRange(4, 10)
        // The state goes through a real Parcel, as in a process restore; setDataPosition(0)
        // rewinds the parcel so that createFromParcel reads from the start of what was written.
        val parcel = Parcel.obtain()
        slider.onSaveInstanceState().writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = RiskScoreSlider(context)
        var reported: Range<Int>? = null
        // The listener is added before the restore so that the change fired during restore is
        // caught; if none fires, reported stays null and the assert fails.
        restored.addOnChangeListener { changed, _, _ -> reported = changed.valueRange }
        restored.onRestoreInstanceState(RiskScoreSlider.SliderState.CREATOR.createFromParcel(parcel))
        assertEquals(Range(4, 10), reported)
    }
}
