/*
 * A MaterialSwitch whose track, track decoration and thumb drawables and tint lists are all
 * replaced in init by objects built from this view. Init also hides the switch text and makes the
 * switch focusable and clickable.
 */
package com.miralio.android.uikit.widgets.switchview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.materialswitch.MaterialSwitch
import unnamed.ThumbDrawable
import unnamed.ThumbTintList
import unnamed.TrackDecorationDrawable
import unnamed.TrackDecorationTintList
import unnamed.TrackDrawable
import unnamed.TrackTintList

class SwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    MaterialSwitch(context, attrs, defStyleAttr) {

    init {
        showText = false
        isFocusable = true
        isClickable = true
        // Each of these objects receives this view, and init runs only after the superclass
        // constructor has finished.
        trackDrawable = TrackDrawable(this)
        trackTintList = TrackTintList(this)
        trackDecorationDrawable = TrackDecorationDrawable(this)
        trackDecorationTintList = TrackDecorationTintList(this)
        thumbDrawable = ThumbDrawable(this)
        thumbTintList = ThumbTintList(this)
    }
}
