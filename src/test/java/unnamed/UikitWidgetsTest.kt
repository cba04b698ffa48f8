package unnamed

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.ContextThemeWrapper
import android.view.View.MeasureSpec
import com.miralio.android.uikit.widgets.checkview.CheckView
import com.miralio.android.uikit.widgets.divider.DividerStyle
import com.miralio.android.uikit.widgets.divider.DividerView
import com.miralio.android.uikit.widgets.divider.Orientation
import com.miralio.android.uikit.widgets.skeleton.SkeletonPlaceHolderView
import com.miralio.android.uikit.widgets.switchview.SwitchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.miralio.android.uikit.R.attr as UiKit

/**
 * What the ui kit widgets show for their states.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UikitWidgetsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.miralio.investments.R.style.AppTheme)

    @Test
    fun `check view adds the indeterminate state and follows its appearance`() {
        val check = CheckView(context)
        val indeterminate = com.google.android.material.R.attr.state_indeterminate
        assertFalse(check.drawableState.contains(indeterminate))
        check.isIndeterminate = true
        check.refreshDrawableState()
        assertTrue(check.drawableState.contains(indeterminate))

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
        check.isPressed = true
        assertFalse(check.isPressed)
        check.isClickable = true
        check.isPressed = true
        assertTrue(check.isPressed)
    }

    @Test
    fun `switch tints its track by state`() {
        val switch = SwitchView(context)
        val tint = switch.trackTintList!!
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
        assertEquals(context.getColorAttr(UiKit.color_other_skeleton), background.color!!.defaultColor)
    }

    @Test
    fun `divider is as thick as its style across its orientation`() {
        val divider = DividerView(context)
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
}
