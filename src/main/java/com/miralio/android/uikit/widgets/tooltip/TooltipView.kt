/*
 * Draws a tooltip bubble: a rounded, elevated Material shape in the theme's tooltip color, with an
 * optional triangular pointer on one side, around either a caller-supplied view or text inflated
 * from a shared content layout. setContent swaps the single child of the inner content frame and
 * gives it small or big inner padding. setEdge rebuilds the content frame's background shape and
 * reserves room on the outer container for the pointer. The two calls change different properties,
 * so either may come first, and each can be called again to replace its earlier result.
 */
package com.miralio.android.uikit.widgets.tooltip

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.miralio.android.uikit.R
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.OffsetEdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import kotlin.jvm.JvmOverloads
import unnamed.ThemeAttrs
import unnamed.TooltipContentBinding
import unnamed.TooltipPosition
import unnamed.TooltipViewBinding
import unnamed.dpToPx
import unnamed.dpToPxf
import unnamed.getColorByAttr
import unnamed.gone
import unnamed.isRtl
import unnamed.layoutInflater
import unnamed.renderText

internal class TooltipView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes) {
    private val binding = TooltipViewBinding.inflate(layoutInflater, this)
    /**
     * Used both as the triangle's size and as the container padding on the pointer side, so the
     * outward triangle drawn past the content frame's bounds lands inside that padding.
     */
    private val edgeSize = context.dpToPx(EDGE_SIZE_DP)
    private val shapeCornerRadius = context.dpToPxf(SHAPE_CORNER_RADIUS_DP)
    private val shapeElevation = context.dpToPxf(SHAPE_ELEVATION_DP)
    private val paddingVerticalSmall = context.dpToPx(PADDING_VERTICAL_SMALL_DP)
    private val paddingHorizontalSmall = context.dpToPx(PADDING_HORIZONTAL_SMALL_DP)
    private val paddingVerticalBig = context.dpToPx(PADDING_VERTICAL_BIG_DP)
    private val paddingHorizontalBig = context.dpToPx(PADDING_HORIZONTAL_BIG_DP)
    /**
     * Resolved once at construction and reused by every setEdge call.
     */
    private val backgroundColor = getColorByAttr(R.attr.color_background_tooltip)

    init {
        // Disabling child and padding clipping keeps the triangle and the shadow, which extend
        // beyond the content frame's bounds, from being cut off.
        clipChildren = false
        clipToPadding = false
        // Direction comes from the locale, and isRtl later decides which physical edge Start and
        // End map to.
        layoutDirection = LAYOUT_DIRECTION_LOCALE
    }

    /**
     * Sets the content of the tooltip.
     *
     * Allowed types of content: [TooltipContent.Custom], [TooltipContent.Big], [TooltipContent.Small]
     *
     * @property content The content of the tooltip.
     */
    fun setContent(content: TooltipContent) {
        // Content is always a single child, so a repeated call replaces the old content. A Custom
        // view that already has a parent makes addView throw.
        contentView.removeAllViews()
        contentView.addView(getContentView(content))
        // Padding goes on the content frame itself, not on the new child. Only Small gets the
        // small padding, so Custom content gets the big one.
        updatePaddings(contentView, content)
    }

    /**
     * Sets the edge of the tooltip.
     *
     * @property position The position of the edge.
     * @property offset The offset of the edge.
     */
    fun setEdge(position: TooltipPosition = TooltipPosition.None, offset: Float = 0f) {
        // Example: Top with a 4dp edge gives the container a 4dp top padding, pushing the content
        // frame down so the pointer above it has room.
        updateContainerPaddings(position)
        with(contentView) {
            // A new drawable is built on every call and replaces any earlier background.
            background = MaterialShapeDrawable(createShapeAppearanceModel(position, offset)).apply {
                fillColor = ColorStateList.valueOf(backgroundColor)
                elevation = shapeElevation
                // Makes the drawable paint its own shadow on every API level.
                setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            }
        }
    }

    private fun createShapeAppearanceModel(position: TooltipPosition, offset: Float): ShapeAppearanceModel {
        return ShapeAppearanceModel.builder().apply {
            // The offset slides the pointer along its edge, with its sign flipped for Start and
            // Top. Example: offset 10f gives a shift of -10 on Top and +10 on Bottom.
            val offsetEdgeTreatment = OffsetEdgeTreatment(
                TriangleEdgeTreatment(edgeSize.toFloat(), false),
                getOffsetSign(position) * offset
            )

            setAllCorners(CornerFamily.ROUNDED, shapeCornerRadius)
            // Calls the private builder overload. At most one edge gets the triangle, and None
            // leaves all edges plain, so the offset is then ignored.
            setEdge(this, position, offsetEdgeTreatment)
        }.build()
    }

    /**
     * Relative padding lets Start and End follow layout direction, matching the physical edge that
     * the builder overload picks. None clears all four sides.
     */
    private fun updateContainerPaddings(position: TooltipPosition) {
        when (position) {
            TooltipPosition.None -> setPadding(0, 0, 0, 0)
            TooltipPosition.Start -> setPaddingRelative(edgeSize, 0, 0, 0)
            TooltipPosition.End -> setPaddingRelative(0, 0, edgeSize, 0)
            TooltipPosition.Top -> setPaddingRelative(0, edgeSize, 0, 0)
            TooltipPosition.Bottom -> setPaddingRelative(0, 0, 0, edgeSize)
        }
    }

    private fun updatePaddings(view: View, content: TooltipContent) {
        // Example: Small gets 12dp horizontal and 8dp vertical padding, while Big and Custom get
        // 16dp on every side.
        if (content is TooltipContent.Small) setSmallPaddings(view) else setBigPaddings(view)
    }

    private fun setSmallPaddings(view: View) {
        view.setPaddingRelative(
            paddingHorizontalSmall,
            paddingVerticalSmall,
            paddingHorizontalSmall,
            paddingVerticalSmall
        )
    }

    private fun setBigPaddings(view: View) {
        view.setPaddingRelative(
            paddingHorizontalBig,
            paddingVerticalBig,
            paddingHorizontalBig,
            paddingVerticalBig
        )
    }

    /**
     * Big and Small are smart-cast, so each goes to its own overload below.
     */
    private fun getContentView(content: TooltipContent): View {
        return when (content) {
            is TooltipContent.Custom -> content.contentView
            is TooltipContent.Big -> getTextContentView(content)
            is TooltipContent.Small -> getTextContentView(content)
        }
    }

    private fun getTextContentView(content: TooltipContent.Big): ConstraintLayout {
        // Inflated unattached because setContent adds the returned root to the content frame
        // itself.
        val binding = TooltipContentBinding.inflate(layoutInflater, this, false)
        with(binding) {
            titleView.apply { renderText(content.title) }
            textView.apply { renderText(content.text) }
            linkView.apply {
                renderText(content.button)
                // The link color is read from the theme on each inflation through the tooltip's
                // own context.
                setTextColor(this@TooltipView.getColorByAttr(ThemeAttrs.tooltipLinkColor))
                setOnClickListener(content.onButtonClickListener)
            }
            closeView.apply {
                // Follows isCloseButtonVisible as it stands at this moment. Changing it later has
                // no effect until setContent runs again.
                isVisible = content.isCloseButtonVisible
                setOnClickListener(content.onCloseClickListener)
            }
        }
        return binding.root
    }

    private fun getTextContentView(content: TooltipContent.Small): ConstraintLayout {
        val binding = TooltipContentBinding.inflate(layoutInflater, this, false)
        with(binding) {
            textView.apply { renderText(content.text) }
            // Small reuses the Big layout and hides the title and link views.
            titleView.apply { gone() }
            linkView.apply { gone() }
            closeView.apply {
                isVisible = content.isCloseButtonVisible
                setOnClickListener(content.onCloseClickListener)
            }
        }
        return binding.root
    }

    private fun setEdge(
        builder: ShapeAppearanceModel.Builder,
        position: TooltipPosition,
        edgeTreatment: OffsetEdgeTreatment
    ) {
        // The builder only has left and right edges, so Start and End are swapped to the opposite
        // physical side in right-to-left layouts.
        val rtl = isRtl
        when (position) {
            TooltipPosition.None -> {}
            TooltipPosition.Start -> if (rtl) builder.setRightEdge(edgeTreatment) else builder.setLeftEdge(edgeTreatment)
            TooltipPosition.End -> if (rtl) builder.setLeftEdge(edgeTreatment) else builder.setRightEdge(edgeTreatment)
            TooltipPosition.Top -> builder.setTopEdge(edgeTreatment)
            TooltipPosition.Bottom -> builder.setBottomEdge(edgeTreatment)
        }
    }

    /**
     * Returns the sign of the offset for the specified position.
     *
     * @param position The position of the edge.
     * @return The sign of the offset.
     */
    private fun getOffsetSign(position: TooltipPosition): Int {
        return when (position) {
            TooltipPosition.Start, TooltipPosition.Top -> OFFSET_SIGN_NEGATIVE
            // None gets a sign only to keep the when exhaustive, since no edge is drawn for it.
            TooltipPosition.End, TooltipPosition.Bottom, TooltipPosition.None -> OFFSET_SIGN_POSITIVE
        }
    }

    private val contentView: FrameLayout get() = binding.contentView

    /**
     * Tooltip content
     */
    sealed interface TooltipContent {
        /**
         * Big content with title, text, button and close button
         *
         * @property title The title.
         * @property text The text.
         * @property button The button.
         * @property onButtonClickListener The listener for the button click.
         * @property onCloseClickListener The listener for the close button click.
         * @property isCloseButtonVisible The visibility of the close button.
         */
        data class Big(
            val title: CharSequence? = null,
            val text: CharSequence? = null,
            val button: CharSequence? = null,
            val onButtonClickListener: View.OnClickListener? = null,
            val onCloseClickListener: View.OnClickListener? = null,
        ) : TooltipContent {
            /**
             * Defaults to whether a close listener was given, but callers may overwrite it.
             * Because it is declared in the body, it is left out of equals, hashCode and copy.
             */
            var isCloseButtonVisible: Boolean = onCloseClickListener != null
        }

        /**
         * Small content with text and close button
         *
         * @property text The text.
         * @property onCloseClickListener The listener for the close button click.
         * @property isCloseButtonVisible The visibility of the close button.
         */
        data class Small(
            val text: CharSequence? = null,
            val onCloseClickListener: View.OnClickListener? = null,
        ) : TooltipContent {
            /**
             * Same rule as in Big: it defaults to whether a close listener exists, can be
             * overwritten, and is not part of equality or copy.
             */
            var isCloseButtonVisible: Boolean = onCloseClickListener != null
        }

        /**
         * Custom content with custom view
         *
         * @property contentView The custom view.
         */
        data class Custom(
            val contentView: View,
        ) : TooltipContent
    }

    /**
     * All sizes are in dp and are converted to pixels once, in the fields at construction.
     */
    private companion object {
        private const val EDGE_SIZE_DP = 4
        private const val SHAPE_CORNER_RADIUS_DP = 4
        private const val SHAPE_ELEVATION_DP = 1
        private const val PADDING_VERTICAL_SMALL_DP = 8
        private const val PADDING_HORIZONTAL_SMALL_DP = 12
        private const val PADDING_VERTICAL_BIG_DP = 16
        private const val PADDING_HORIZONTAL_BIG_DP = 16
        private const val OFFSET_SIGN_NEGATIVE = -1
        private const val OFFSET_SIGN_POSITIVE = 1
    }
}
