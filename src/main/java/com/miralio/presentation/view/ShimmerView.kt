package com.miralio.presentation.view

import android.content.Context
import android.util.AttributeSet

/**
 * A single pulsing placeholder standing in for one value (a balance, a title) until it loads.
 */
class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerLayout(context, attrs, defStyleAttr)
