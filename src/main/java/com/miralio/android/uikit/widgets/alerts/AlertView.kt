/*
 * Shows a themed alert box with an optional status icon, title, description, up to two link
 * buttons and a close icon, all inflated into this ConstraintLayout through a view binding. XML
 * attributes are read once in init and passed through the same property setters that code uses, so
 * the same visibility rules apply either way. The alert's kind is held in alertType and changes
 * only through setTypeInternal, which repaints the icon, its tint and the background. The
 * deprecated status property converts Status values to and from AlertType around that call.
 */
package com.miralio.android.uikit.widgets.alerts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.miralio.android.uikit.R
import unnamed.AlertViewBinding
import com.miralio.android.uikit.widgets.buttons.TextButtonType as ButtonType
import unnamed.getColorByAttr

class AlertView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Declared before init so the binding already exists when the init block's setters reach into
     * it; placed after init, it would still be null there.
     */
    private val binding: AlertViewBinding =
        AlertViewBinding.inflate(LayoutInflater.from(context), this)

    var onCloseIconClick: () -> Unit = {}

    var onLinkClick: () -> Unit = {}

    var onSecondaryLinkClick: () -> Unit = {}

    // Icon 0 matches no defined type, so the first setTypeInternal call always applies.
    private var alertType: AlertType = AlertType.InfoType(0)

    init {
        // Absent attributes fall back to defaults: texts become empty, which hides their views;
        // both icons are shown; and the status index is 0, which picks InfoType from
        // definedStatuses.
        context.obtainStyledAttributes(attributeSet, R.styleable.AlertView, 0, 0).let {
            try {
                title = it.getString(R.styleable.AlertView_title).orEmpty()
                description = it.getString(R.styleable.AlertView_description).orEmpty()
                link = it.getString(R.styleable.AlertView_link).orEmpty()
                secondaryLink = it.getString(R.styleable.AlertView_secondaryLink).orEmpty()
                statusIconEnabled = it.getBoolean(R.styleable.AlertView_statusIconEnabled, true)
                closeIconEnabled = it.getBoolean(R.styleable.AlertView_closeIconEnabled, true)
                setTypeInternal(definedStatuses[it.getInt(R.styleable.AlertView_alertStatus, 0)])
            } finally {
                // Recycled in finally so the TypedArray is released even if one of the setters
                // throws.
                it.recycle()
            }
        }

        // Each listener reads the callback property at click time, so assigning a new lambda later
        // takes effect without registering the listener again.
        binding.link.setOnClickListener { onLinkClick.invoke() }
        binding.secondaryLink.setOnClickListener { onSecondaryLinkClick.invoke() }
        binding.closeIcon.setOnClickListener { onCloseIconClick.invoke() }
    }

    @Deprecated("use type")
    var status: Status
        get() {
            // Carries the current icon across, so a type with a custom icon maps to the matching
            // Status subclass holding that same icon.
            return when (alertType) {
                is AlertType.ErrorType -> Status.Error(alertType.icon)
                is AlertType.InfoType -> Status.Info(alertType.icon)
                is AlertType.NeutralType -> Status.Neutral(alertType.icon)
                is AlertType.SuccessType -> Status.Success(alertType.icon)
                is AlertType.WarningType -> Status.Warning(alertType.icon)
            }
        }
        set(value) {
            val type = when (value) {
                is Status.Error -> AlertType.ErrorType(value.icon)
                is Status.Info -> AlertType.InfoType(value.icon)
                is Status.Neutral -> AlertType.NeutralType(value.icon)
                is Status.Success -> AlertType.SuccessType(value.icon)
                is Status.Warning -> AlertType.WarningType(value.icon)
            }
            setTypeInternal(type)
        }

    var type: AlertType
        get() = alertType
        set(value) = setTypeInternal(value)

    private fun setTypeInternal(value: AlertType) {
        // Skips reapplying resources when the new value equals the current one. The tint comes
        // from passing the type's theme attribute to getColorByAttr, not from a fixed color.
        if (alertType != value) {
            alertType = value
            val color = getColorByAttr(alertType.getColor())
            binding.statusIcon.setImageResource(value.icon)
            binding.statusIcon.setColorFilter(color)
            setBackgroundResource(value.getBackground())
        }
    }

    /**
     * Warning uses the shared alert background, while each of the other four types has its own
     * drawable.
     */
    private fun AlertType.getBackground(): Int = when (this) {
        is AlertType.InfoType -> R.drawable.uikit_widget_alertview_info_background
        is AlertType.ErrorType -> R.drawable.uikit_widget_alertview_error_background
        is AlertType.SuccessType -> R.drawable.uikit_widget_alertview_success_background
        is AlertType.WarningType -> R.drawable.uikit_widget_alertview_background
        is AlertType.NeutralType -> R.drawable.uikit_widget_alertview_neutral_background
    }

    /**
     * Returns a theme attribute id, not a color value; Neutral reuses the primary text color
     * attribute.
     */
    private fun AlertType.getColor(): Int = when (this) {
        is AlertType.InfoType -> R.attr.color_info_alert_content
        is AlertType.ErrorType -> R.attr.color_error_alert_content
        is AlertType.SuccessType -> R.attr.color_success_alert_content
        is AlertType.WarningType -> R.attr.color_warning_alert_content
        is AlertType.NeutralType -> R.attr.color_text_primary
    }

    /**
     * Returns false for both GONE and INVISIBLE, but the setter only switches between VISIBLE and
     * GONE.
     */
    var statusIconEnabled: Boolean
        get() = binding.statusIcon.visibility == View.VISIBLE
        set(value) {
            binding.statusIcon.isVisible = value
        }

    var closeIconEnabled: Boolean
        get() = binding.closeIcon.visibility == View.VISIBLE
        set(value) {
            binding.closeIcon.isVisible = value
        }

    /**
     * A blank value, such as only spaces, is still stored as the text but hides the view, so the
     * getter can return text that is not on screen.
     */
    var title: CharSequence
        get() = binding.title.text
        set(value) {
            binding.title.apply {
                text = value
                isVisible = value.isNotBlank()
            }
        }

    var description: CharSequence
        get() = binding.description.text
        set(value) {
            binding.description.apply {
                text = value
                isVisible = value.isNotBlank()
            }
        }

    /**
     * Uses the same hide-when-blank rule as title, passing the text to the link button's own
     * setText.
     */
    var link: String
        get() = binding.link.text
        set(value) {
            binding.link.apply {
                setText(value)
                isVisible = value.isNotBlank()
            }
        }

    var linkType: ButtonType
        get() = binding.link.type
        set(value) {
            binding.link.type = value
        }

    var secondaryLink: String
        get() = binding.secondaryLink.text
        set(value) {
            binding.secondaryLink.apply {
                setText(value)
                isVisible = value.isNotBlank()
            }
        }

    var secondaryLinkType: ButtonType
        get() = binding.secondaryLink.type
        set(value) {
            binding.secondaryLink.type = value
        }

    /**
     * Backs the deprecated status property. Its color and background fields match what getColor
     * and getBackground give for the corresponding AlertType, but the view reads those functions
     * instead.
     */
    @Deprecated("Use AlertType")
    sealed class Status(
        open val icon: Int,
        val color: Int,
        val background: Int,
    ) {
        @Deprecated("Use AlertType.Info")
        data class Info(override val icon: Int = R.drawable.uikit_icon_circle_info) :
            Status(icon, R.attr.color_info_alert_content, R.drawable.uikit_widget_alertview_info_background)

        @Deprecated("Use AlertType.Success")
        data class Success(override val icon: Int = R.drawable.uikit_icon_circle_check) :
            Status(icon, R.attr.color_success_alert_content, R.drawable.uikit_widget_alertview_success_background)

        @Deprecated("Use AlertType.Warning")
        data class Warning(override val icon: Int = R.drawable.uikit_icon_alert_triangle) : Status(
            icon,
            R.attr.color_warning_alert_content,
            R.drawable.uikit_widget_alertview_background,
        )

        @Deprecated("Use AlertType.Neutral")
        data class Neutral(override val icon: Int = R.drawable.uikit_icon_circle_info) :
            Status(icon, R.attr.color_text_primary, R.drawable.uikit_widget_alertview_neutral_background)

        @Deprecated("Use AlertType.Error")
        data class Error(override val icon: Int = R.drawable.uikit_icon_alert_octagon) :
            Status(icon, R.attr.color_error_alert_content, R.drawable.uikit_widget_alertview_error_background)

        companion object {
            /**
             * Builds a new list on every read, in the same order as the companion list below.
             */
            val definedStatuses: List<Status>
                get() = listOf(
                    Info(),
                    Error(),
                    Success(),
                    Warning(),
                    Neutral(),
                )
        }
    }

    companion object {

        /**
         * The alertStatus XML integer indexes this list: 0 is Info, 1 Error, 2 Success, 3 Warning
         * and 4 Neutral, so reordering it changes what existing layouts show.
         */
        private val definedStatuses: List<AlertType>
            get() = listOf(
                AlertType.InfoType(),
                AlertType.ErrorType(),
                AlertType.SuccessType(),
                AlertType.WarningType(),
                AlertType.NeutralType(),
            )
    }
}
