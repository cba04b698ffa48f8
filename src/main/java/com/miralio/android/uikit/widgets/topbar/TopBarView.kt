/*
 * A horizontal top bar that lays out, in the order they are added, a navigation button, a small
 * round badge, a one-line title, a hidden custom-view slot and a row of action buttons. The title
 * and the custom slot each take the leftover width; switching the custom view on hides the title
 * and the badge, and switching it off restores them. Changing badge or navigation visibility
 * recomputes the title's start margin. XML attributes are read only after every child exists,
 * because the property setters they feed touch those children.
 */
package com.miralio.android.uikit.widgets.topbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.miralio.android.uikit.R
import com.miralio.android.uikit.widgets.buttons.IconButton
import unnamed.Drawable
import unnamed.dpToPx
import unnamed.getColorByAttr
import unnamed.gone
import unnamed.setMargins

class TopBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * Counts only buttons in the actions row, not the navigation button.
     */
    val actionViewCount: Int
        get() = actionsContainer.childCount

    /**
     * Keeps the requested badge state apart from the badge view's own visibility, so the
     * custom-view setter can restore it later.
     */
    var isBadgeShown: Boolean = false
        set(value) {
            field = value
            badgeView.isVisible = value
            updateTitleStartMargin()
        }

    var isCustomViewVisible: Boolean
        get() = customContainerView.isVisible
        set(value) {
            customContainerView.isVisible = value
            // isBadgeShown keeps the requested badge state, so hiding the custom view again
            // brings the badge back when it was requested.
            badgeView.isVisible = !value && isBadgeShown
            // The title and the custom container share the weighted slot, so only one of them
            // shows at a time.
            titleView.isVisible = !value
            updateTitleStartMargin()
        }

    var isNavigationIconShown: Boolean
        get() = navigationButton.isVisible
        set(value) {
            navigationButton.isVisible = value
            updateTitleStartMargin()
        }

    var title: CharSequence
        get() = titleView.text ?: ""
        set(value) {
            titleView.text = value
        }

    private val navigationButton: IconButton
    private val badgeView: AppCompatImageView
    val titleView: AppCompatTextView
    private val customContainerView: FrameLayout
    private val actionsContainer: LinearLayout

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // The actions row below gets the same 56 dp height, so action buttons line up with the
        // bar's minimum height.
        minimumHeight = dpToPx(TOP_BAR_HEIGHT_DP)

        // Navigation Button
        navigationButton = createActionView(context.Drawable(R.drawable.uikit_icon_chevron_left)).apply {
            setMargins(dpToPx(NAV_ICON_MARGIN_START_DP))
            // The order of the addView calls fixes the on-screen order: navigation, badge, title,
            // custom container, actions.
            this@TopBarView.addView(this)
        }

        // Badge View (Image)
        badgeView = AppCompatImageView(context).apply {
            val size = dpToPx(BADGE_SIZE_DP)
            layoutParams = LayoutParams(size, size).apply {
                marginStart = dpToPx(BADGE_MARGIN_START_DP)
            }
            isVisible = false
            // The oval has no fill color of its own; setBadgeColor colors it through
            // imageTintList.
            setImageDrawable(
                GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                }
            )

            this@TopBarView.addView(this)
        }

        // Title View
        titleView = AppCompatTextView(context).apply {
            // Zero width with weight 1 makes the title fill whatever space the other children
            // leave, and long text is cut with an ellipsis on one line.
            layoutParams = LayoutParams(
                0, LayoutParams.WRAP_CONTENT, 1f
            ).apply {
                marginStart = dpToPx(BADGE_MARGIN_START_DP)
            }

            setTextAppearance(context, R.style.Text_H2)
            textAlignment = TEXT_ALIGNMENT_VIEW_START
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            includeFontPadding = false

            this@TopBarView.addView(this)
        }

        // Custom Container
        customContainerView = FrameLayout(context).apply {
            layoutParams = LayoutParams(
                0, LayoutParams.MATCH_PARENT, 1f
            ).apply {
                marginStart = dpToPx(BADGE_MARGIN_START_DP)
            }
            // The container starts gone, so a new bar shows the title rather than the custom view.
            gone()
            this@TopBarView.addView(this)
        }

        // Actions Container
        actionsContainer = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                dpToPx(TOP_BAR_HEIGHT_DP)
            ).apply {
                marginEnd = dpToPx(ACTION_CONTAINER_END_MARGIN_DP)
            }
            gravity = Gravity.CENTER_VERTICAL
            orientation = HORIZONTAL
            this@TopBarView.addView(this)
        }


        // recycle must come after the last read from typedArray.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TopBarView, defStyleAttr, 0)

        title = typedArray.getString(R.styleable.TopBarView_uiKitTopBarTitle).orEmpty()
        // Defaults to true. The setter also recomputes the title margin, so the 12 dp from the
        // layout params becomes 12 dp with the icon shown, or 16 dp with it hidden.
        isNavigationIconShown =
            typedArray.getBoolean(R.styleable.TopBarView_uiKitTopBarShowNavIcon, true)

        val navIcon = typedArray.getDrawable(R.styleable.TopBarView_uiKitTopBarNavIcon)
        // Without the attribute, the chevron that createActionView already set stays in place.
        setNavigationIcon(navIcon ?: navigationButton.icon)

        typedArray.recycle()
    }

    private fun createActionView(icon: Drawable) = IconButton(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        setType(IconButton.IconButtonType.TERTIARY)
        setSize(IconButton.IconButtonSize.MEDIUM)
        setIconTintAttr(R.attr.color_neutral_branded_content)
        this.icon = icon
    }

    /**
     * Badge wins over the navigation icon. For example, badge shown gives 8 dp whatever the icon
     * does, badge hidden with the icon shown gives 12 dp, and both hidden gives 16 dp.
     */
    private fun updateTitleStartMargin() {
        titleView.setMargins(dpToPx(
            if (isBadgeShown) {
                BADGE_START_TITLE_MARGIN_DP
            } else {
                if (isNavigationIconShown) {
                    NAV_ICON_START_TITLE_MARGIN_DP
                } else {
                    DEFAULT_START_TITLE_MARGIN_DP
                }
            }
        ))
    }

    fun addActionView(icon: Drawable): IconButton {
        return createActionView(icon).apply { actionsContainer.addView(this) }
    }

    fun addActionView(@DrawableRes icon: Int): IconButton {
        val drawable = context.Drawable(icon)
        return addActionView(drawable)
    }

    /**
     * An index outside the row makes getChildAt return null, and the cast to a non-null IconButton
     * then throws.
     */
    fun getActionView(index: Int) = actionsContainer.getChildAt(index) as IconButton

    fun removeActionView(index: Int) = actionsContainer.removeViewAt(index)

    fun removeActionView(view: View) = actionsContainer.removeView(view)

    fun removeAllActionViews() = actionsContainer.removeAllViews()

    fun setBadgeColor(@ColorInt color: Int) {
        badgeView.imageTintList = ColorStateList.valueOf(color)
    }

    fun setBadgeColorAttr(@AttrRes color: Int) = setBadgeColor(getColorByAttr(color))

    /**
     * Replaces any earlier custom content but does not show it; isCustomViewVisible must be set
     * separately.
     */
    fun setCustomView(
        view: View,
        params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
            Gravity.CENTER_VERTICAL
        )
    ) {
        customContainerView.removeAllViews()
        customContainerView.addView(view, params)
    }

    fun setNavigationIcon(icon: Drawable?) {
        navigationButton.icon = icon
    }

    fun setNavigationIcon(icon: Int) = setNavigationIcon(context.Drawable(icon))

    /**
     * Each call replaces the previous listener on the navigation button.
     */
    fun setNavigationIconClickListener(action: () -> Unit) = navigationButton.setOnClickListener {
        action()
    }

    companion object {
        const val TOP_BAR_HEIGHT_DP = 56
        const val NAV_ICON_MARGIN_START_DP = 4
        const val ACTION_CONTAINER_END_MARGIN_DP = 8
        const val BADGE_SIZE_DP = 8
        const val BADGE_MARGIN_START_DP = 12
        const val DEFAULT_START_TITLE_MARGIN_DP = 16
        const val NAV_ICON_START_TITLE_MARGIN_DP = 12
        const val BADGE_START_TITLE_MARGIN_DP = 8
    }
}
