/*
 * Builds the state-list drawables of a check control. shape makes one 20 dp square or circle with
 * an optional 2 dp border. button stacks six of these shapes into a StateListDrawable keyed by the
 * disabled, indeterminate and checked states. Three public functions choose a bordered box, a
 * bordered circle or a borderless box. Colours are read from the view's theme when a drawable is
 * built, so each call returns new drawables whose colours stay fixed from then on.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.annotation.AttrRes
import com.miralio.android.uikit.R.attr as UiKit

/**
 * The drawables of the ui kit check view: the box, circle or bare mark of the button, one per
 * state (checked, indeterminate, unchecked; disabled greyed), and the background of the row.
 */
object CheckViewDrawables {

    private const val BUTTON_SIZE_DP = 20
    private const val BORDER_DP = 2
    private const val CORNER_DP = 4
    private const val ROW_CORNER_DP = 8

    private val CHECKED = intArrayOf(android.R.attr.state_checked)
    private val INDETERMINATE = intArrayOf(com.google.android.material.R.attr.state_indeterminate)
    /**
     * A negative state id matches when the view lacks that state, so this entry selects a view
     * that is not enabled.
     */
    private val DISABLED = intArrayOf(-android.R.attr.state_enabled)

    private fun shape(view: View, oval: Boolean, fill: Int, border: Int?): Drawable = GradientDrawable().apply {
        shape = if (oval) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
        // Only rectangles get rounded corners; the oval shape ignores the radius.
        if (!oval) cornerRadius = view.dpToPxf(CORNER_DP)
        val size = view.dpToPx(BUTTON_SIZE_DP.toFloat())
        setSize(size, size)
        setColor(fill)
        // A null border draws no stroke at all.
        border?.let { setStroke(view.dpToPx(BORDER_DP.toFloat()), it) }
    }

    private fun button(view: View, oval: Boolean, bordered: Boolean): Drawable = StateListDrawable().apply {
        val main = view.getColorAttr(UiKit.color_miralio_main)
        val outline = view.getColorAttr(UiKit.color_other_outlined_border)
        val disabled = view.getColorAttr(UiKit.color_text_disabled)
        val empty = Color.TRANSPARENT
        // A StateListDrawable uses the first entry whose states all match, so the disabled
        // combinations come first and the empty set comes last as the fallback. For an enabled,
        // checked view the three disabled entries and the indeterminate entry fail, and the
        // checked entry gives the main fill.
        addState(DISABLED + INDETERMINATE, shape(view, oval, disabled, null))
        addState(DISABLED + CHECKED, shape(view, oval, disabled, null))
        addState(DISABLED, shape(view, oval, empty, if (bordered) disabled else null))
        // This entry comes before CHECKED, so a view that is both checked and indeterminate shows
        // the neutral fill.
        addState(INDETERMINATE, shape(view, oval, view.getColorAttr(UiKit.color_neutral_main), null))
        addState(CHECKED, shape(view, oval, main, null))
        addState(intArrayOf(), shape(view, oval, empty, if (bordered) outline else null))
    }

    fun CheckboxButtonDrawable(view: View): Drawable = button(view, oval = false, bordered = true)

    fun RadioButtonDrawable(view: View): Drawable = button(view, oval = true, bordered = true)

    fun BorderlessButtonDrawable(view: View): Drawable = button(view, oval = false, bordered = false)

    /**
     * The row: filled with [checkedColorAttr] when checked, outlined otherwise.
     */
    fun BackgroundDrawable(view: View, @AttrRes checkedColorAttr: Int): Drawable = StateListDrawable().apply {
        val radius = view.dpToPxf(ROW_CORNER_DP)
        addState(CHECKED, GradientDrawable().apply {
            cornerRadius = radius
            setColor(view.getColorAttr(checkedColorAttr))
        })
        addState(intArrayOf(), GradientDrawable().apply {
            cornerRadius = radius
            setColor(Color.TRANSPARENT)
            setStroke(view.dpToPx(1f), view.getColorAttr(UiKit.color_other_outlined_border))
        })
    }
}
