/*
 * A tab made of a text view and a badge inflated from a layout. At construction the badge gets a
 * rounded shape, and the text, badge text and both badge colors are read from the BadgeTabView
 * styleable. The badge colors can be changed later as a ColorStateList or through a theme
 * attribute. setBadgeText both shows or hides the badge and replaces its model.
 */
package com.miralio.android.uikit.widgets.tab

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.miralio.android.uikit.R
import com.miralio.android.uikit.widgets.badge.BadgeModel
import com.miralio.android.uikit.widgets.badge.BadgeShape
import com.miralio.android.uikit.widgets.badge.BadgeView
import unnamed.TextTabAttributes
import unnamed.TextTabViewBinding
import unnamed.getLayoutInflater

class TextTabView @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
    private val defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = TextTabViewBinding.inflate(getLayoutInflater(), this)
    private val textView get() = binding.textView
    private val badgeView: BadgeView get() = binding.badgeView

    init {
        // The shape is set before the attributes are read, so it is already in place when the
        // first badge model is applied.
        badgeView.setShape(BadgeShape.RoundedShape)
        initFromAttributes(context)
    }

    private fun initFromAttributes(context: Context) {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.BadgeTabView,
            defStyleAttr,
            defStyleRes
        )
        // This wrapper receives this view as well as the typed array; all of its values are used
        // before the array is recycled.
        val attributes = TextTabAttributes(this, typedArray)
        setText(attributes.text)
        setBadgeText(attributes.badgeText)
        setBadgeBackgroundColor(attributes.badgeBackgroundColor)
        setBadgeContentColor(attributes.badgeContentColor)
        typedArray.recycle()
    }

    fun setBadgeBackgroundColor(color: ColorStateList) {
        badgeView.setBackgroundColor(color)
    }

    fun setBadgeBackgroundColorFromAttr(@AttrRes color: Int) {
        badgeView.setBackgroundColorFromAttr(color)
    }

    fun setBadgeContentColor(color: ColorStateList) {
        badgeView.setContentColor(color)
    }

    fun setBadgeContentColorFromAttr(@AttrRes color: Int) {
        badgeView.setContentColorFromAttr(color)
    }

    fun setBadgeText(text: String?) {
        // Null or empty text hides the badge: "" gives a hidden badge, "3" a visible one.
        badgeView.isVisible = text.isNullOrEmpty().not()
        // The model is replaced even when the badge is hidden, with null turned into an empty
        // string, so a hidden badge is given empty text rather than its old value.
        val model = BadgeModel.TextModel(text ?: "", BadgeModel.TextModel.BadgeStyle.BadgeStyleDefault)
        badgeView.setModel(model)
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }
}
