/*
 * An icon tab that inflates a layout holding an icon view and sets the icon from an optional XML
 * attribute at construction. Later the icon can be replaced by a drawable resource id or by a
 * Drawable, and a null Drawable clears it.
 */
package com.miralio.android.uikit.widgets.tab

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.miralio.android.uikit.R
import unnamed.IconTabAttributes
import unnamed.IconTabViewBinding
import unnamed.getLayoutInflater

/**
 * The style arguments are kept as properties because initFromAttributes reads them from here
 * rather than taking them as parameters.
 */
class IconTabView @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
    private val defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding = IconTabViewBinding.inflate(getLayoutInflater(), this)
    private val iconView get() = binding.iconView

    init {
        initFromAttributes(context)
    }

    private fun initFromAttributes(context: Context) {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.IconTabView,
            defStyleAttr,
            defStyleRes
        )
        val attributes = IconTabAttributes(typedArray)
        // When the attribute yields null, setIcon is skipped and the layout's own image stays.
        attributes.icon?.let { setIcon(it) }
        typedArray.recycle()
    }

    fun setIcon(@DrawableRes imageRes: Int) {
        iconView.setImageResource(imageRes)
    }

    fun setIcon(drawable: Drawable?) {
        iconView.setImageDrawable(drawable)
    }
}
