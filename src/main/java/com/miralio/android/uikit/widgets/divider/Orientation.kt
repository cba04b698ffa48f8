package com.miralio.android.uikit.widgets.divider

/**
 * The direction of a [DividerView] line.
 */
sealed class Orientation {

    object Horizontal : Orientation()

    object Vertical : Orientation()
}
