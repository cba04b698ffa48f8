package com.miralio.presentation.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that keeps no state of its own across recreation: the pages are set up anew by the
 * screen each time, so the current page starts from the first.
 */
class StatelessViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onSaveInstanceState(): Parcelable? {
        super.onSaveInstanceState()
        return null
    }
}
