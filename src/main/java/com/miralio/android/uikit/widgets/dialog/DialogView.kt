/*
 * Builds a vertical dialog card with an optional title row and icon, an optional message, and one
 * replaceable set of action buttons. The content setters show or hide each part depending on
 * whether the value passed is null. onMeasure reads that visibility before each measure pass to
 * choose the message spacing, so the content setters can be called in any order. setTitleIconType
 * moves the title container and icon between a row layout and a stacked layout. Each button-layout
 * setter clears the button container, inflates a fresh binding, connects the click lambdas and
 * stores the returned wrapper in buttonLayout.
 */
package com.miralio.android.uikit.widgets.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.miralio.android.uikit.R
import com.miralio.android.uikit.widgets.buttons.TextButton
import kotlin.jvm.JvmOverloads
import unnamed.DialogViewBinding
import unnamed.Drawable
import unnamed.SingleButtonBinding
import unnamed.ThreeButtonBinding
import unnamed.TwoButtonBinding
import unnamed.dpToPx
import unnamed.layoutInflater
import unnamed.setMargins

class DialogView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    // The binding is inflated with this view as parent, so its views become children of the
    // dialog. It is declared before the init block, so it already exists when init calls the
    // setters that read it through the private getters below.
    private val binding: DialogViewBinding = DialogViewBinding.inflate(layoutInflater, this)

    // Holds the wrapper returned by the most recent button-layout setter and is null until one of
    // them runs. Only those setters assign it.
    var buttonLayout: ButtonLayout? = null
        private set

    private val titleContainerView: LinearLayout get() = binding.titleContainerView
    private val iconView: ImageView get() = binding.iconView
    private val titleView: TextView get() = binding.titleView
    private val messageView: TextView get() = binding.messageView
    private val buttonsContainerView: LinearLayout get() = binding.buttonsContainerView

    init {
        orientation = VERTICAL
        background = Drawable(context, R.drawable.uikit_widget_dialog_background)

        // Puts the dialog in its empty state: no icon, the Default arrangement, and a hidden title
        // and message, because passing null hides each view.
        setTitleIcon(null)
        setTitleIconType(TitleIconType.Default)
        setTitle(null)
        setMessage(null)
    }

    // Margins are set here instead of in the setters so they follow the final visibility. With
    // both a title and a message set, the message top margin is 0. With a null title, it becomes
    // 24dp. A hidden message matches neither branch, so its margin is left unchanged.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The message only gets its own top spacing when no title is shown above it.
        if (titleContainerView.isVisible && messageView.isVisible) {
            messageView.setMargins(top = 0)
        } else if (messageView.isVisible) {
            messageView.setMargins(top = dpToPx(24))
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
    
    public fun setMessage(message: CharSequence?) {
        // A null message hides the view. An empty string is not null, so it keeps an empty message
        // view visible.
        messageView.text = message
        messageView.isVisible = message != null
    }
    
    public fun setTitle(title: CharSequence?) {
        // Visibility is set on the whole title container, so an icon set through setTitleIcon is
        // not shown while the title is null.
        titleView.text = title
        titleContainerView.isVisible = title != null
    }

    public fun setTitleIcon(icon: android.graphics.drawable.Drawable?) {
        // The icon is hidden or shown on its own, so a title can appear with no icon.
        iconView.setImageDrawable(icon)
        iconView.isVisible = icon != null
    }

    public fun setTitleIconType(type: TitleIconType) {
        // Each branch sets every property the other branch changes, so switching between the two
        // types leaves no old values behind.
        when (type) {
            TitleIconType.Default -> {
                titleContainerView.orientation = HORIZONTAL
                titleContainerView.gravity = Gravity.CENTER_VERTICAL
                titleContainerView.setMargins(top = dpToPx(16))
                iconView.updateLayoutParams<LayoutParams> {
                    width = dpToPx(24)
                    height = dpToPx(24)
                    marginEnd = dpToPx(8)
                    bottomMargin = 0
                }
                titleView.updateLayoutParams<LayoutParams> {
                    // Width 0 with weight 1 makes the title fill the row space left after the 24dp
                    // icon and its 8dp end margin.
                    width = 0
                    weight = 1f
                }
            }

            TitleIconType.Hero -> {
                titleContainerView.orientation = VERTICAL
                titleContainerView.gravity = Gravity.START
                titleContainerView.setMargins(top = dpToPx(24))
                iconView.updateLayoutParams<LayoutParams> {
                    width = dpToPx(48)
                    height = dpToPx(48)
                    marginEnd = 0
                    bottomMargin = dpToPx(8)
                }
                titleView.updateLayoutParams<LayoutParams> {
                    width = LayoutParams.MATCH_PARENT
                    // The weight is reset because the container is now vertical, where a weight
                    // would stretch the title's height.
                    weight = 0f
                }
            }
        }
    }

    public fun setSingleButtonLayout(
        label: String,
        action: () -> Unit,
    ): SingleButtonLayout {
        // Removes the previous buttons and their listeners, so the container only ever holds the
        // set inflated below.
        buttonsContainerView.removeAllViews()
        buttonsContainerView.orientation = HORIZONTAL

        val binding = SingleButtonBinding.inflate(layoutInflater, buttonsContainerView)
        binding.button.setText(label)
        // Each click calls the action. This view does nothing else on a click, so any dismissal is
        // left to the action.
        val clickListener = View.OnClickListener { action() }
        binding.button.setOnClickListener(clickListener)
        return SingleButtonLayout(binding).also { buttonLayout = it }
    }

    public fun setThreeButtonLayout(
        primaryLabel: String,
        primaryAction: () -> Unit,
        secondaryLabel: String,
        secondaryAction: () -> Unit,
        tertiaryLabel: String,
        tertiaryAction: () -> Unit,
    ): ThreeButtonLayout {
        buttonsContainerView.removeAllViews()
        // The container is vertical here, so the three buttons are stacked instead of placed in a
        // row.
        buttonsContainerView.orientation = VERTICAL

        val binding = ThreeButtonBinding.inflate(layoutInflater, buttonsContainerView)
        binding.primaryButton.setText(primaryLabel)
        val primaryListener = View.OnClickListener { primaryAction() }
        binding.primaryButton.setOnClickListener(primaryListener)

        binding.secondaryButton.setText(secondaryLabel)
        val secondaryListener = View.OnClickListener { secondaryAction() }
        binding.secondaryButton.setOnClickListener(secondaryListener)

        binding.tertiaryButton.setText(tertiaryLabel)
        val tertiaryListener = View.OnClickListener { tertiaryAction() }
        binding.tertiaryButton.setOnClickListener(tertiaryListener)
        return ThreeButtonLayout(binding).also { buttonLayout = it }
    }

    public fun setFullWidthTwoButtonLayout(
        primaryLabel: String,
        primaryAction: () -> Unit,
        secondaryLabel: String,
        secondaryAction: () -> Unit,
    ): TwoButtonLayout {
        buttonsContainerView.removeAllViews()
        buttonsContainerView.orientation = HORIZONTAL

        val binding = TwoButtonBinding.inflate(layoutInflater, buttonsContainerView)
        // Both buttons get width 0 and weight 1, so they split the row width equally.
        binding.primaryButton.updateLayoutParams<LayoutParams> {
            width = 0
            weight = 1f
        }
        binding.primaryButton.setText(primaryLabel)
        val primaryListener = View.OnClickListener { primaryAction() }
        binding.primaryButton.setOnClickListener(primaryListener)

        binding.secondaryButton.updateLayoutParams<LayoutParams> {
            width = 0
            weight = 1f
        }
        binding.secondaryButton.setText(secondaryLabel)
        val secondaryListener = View.OnClickListener { secondaryAction() }
        binding.secondaryButton.setOnClickListener(secondaryListener)

        return TwoButtonLayout(binding).also { buttonLayout = it }
    }

    public fun setSideBySideTwoButtonLayout(
        primaryLabel: String,
        primaryAction: () -> Unit,
        secondaryLabel: String,
        secondaryAction: () -> Unit,
    ): TwoButtonLayout {
        buttonsContainerView.removeAllViews()
        buttonsContainerView.orientation = HORIZONTAL

        // This method differs from the full-width variant only in keeping the layout params from
        // the inflated TwoButtonBinding instead of weighting the buttons.
        val binding = TwoButtonBinding.inflate(layoutInflater, buttonsContainerView)

        binding.primaryButton.setText(primaryLabel)
        val primaryListener = View.OnClickListener { primaryAction() }
        binding.primaryButton.setOnClickListener(primaryListener)

        binding.secondaryButton.setText(secondaryLabel)
        val secondaryListener = View.OnClickListener { secondaryAction() }
        binding.secondaryButton.setOnClickListener(secondaryListener)

        return TwoButtonLayout(binding).also { buttonLayout = it }
    }

    // Chooses which of the two title arrangements setTitleIconType applies.
    public enum class TitleIconType {
        Default,
        Hero,
    }

    // This is a marker type with no members. Callers check the concrete type of buttonLayout to
    // reach its buttons.
    public interface ButtonLayout

    public class SingleButtonLayout(
        private val binding: SingleButtonBinding,
    ) : ButtonLayout {
        /**
         * Reads through the binding on each access, so it returns the button that the creating
         * setter labelled and connected.
         */
        public val button: TextButton get() = binding.button
    }

    public class TwoButtonLayout(
        private val binding: TwoButtonBinding,
    ) : ButtonLayout {
        public val primaryButton: TextButton get() = binding.primaryButton
        public val secondaryButton: TextButton get() = binding.secondaryButton
    }

    public class ThreeButtonLayout(
        private val binding: ThreeButtonBinding,
    ) : ButtonLayout {
        public val primaryButton: TextButton get() = binding.primaryButton
        public val secondaryButton: TextButton get() = binding.secondaryButton
        public val tertiaryButton: TextButton get() = binding.tertiaryButton
    }

}
