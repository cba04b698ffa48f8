/*
 * Drives this MotionLayout's transition progress from the scroll offset of the AppBarLayout that
 * holds it. The link is made only when the view is attached and its direct parent is an
 * AppBarLayout.
 */
package com.miralio.investments.presentation.common

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout

class MotionToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)
            ?.addOnOffsetChangedListener(this)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The offset runs from 0 when expanded to minus the scroll range when collapsed. For
        // example, -150 with a range of 300 gives progress 0.5.
        val progress = -verticalOffset / appBarLayout?.totalScrollRange?.toFloat()!!
        setProgress(progress)
    }
}
