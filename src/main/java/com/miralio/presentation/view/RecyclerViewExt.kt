package com.miralio.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose flings can be slowed down (a factor below 1) or sped up (above 1).
 */
open class RecyclerViewExt @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var flingFactor = 1f

    fun setFlingFactor(factor: Float) {
        flingFactor = factor
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean =
        super.fling((velocityX * flingFactor).toInt(), (velocityY * flingFactor).toInt())
}
