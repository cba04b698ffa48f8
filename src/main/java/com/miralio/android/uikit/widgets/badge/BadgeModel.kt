package com.miralio.android.uikit.widgets.badge

import androidx.annotation.DrawableRes

/** What a [BadgeView] shows: a text, with or without a dot before it, or an icon. */
sealed class BadgeModel {

    data class TextModel(val text: String, val indicator: BadgeStyle) : BadgeModel() {

        sealed class BadgeStyle {
            object BadgeStyleDefault : BadgeStyle()
            object VisibleIndicator : BadgeStyle()
        }
    }

    data class IconModel(@DrawableRes val icon: Int) : BadgeModel()
}

/** The corners of a [BadgeView]: fully rounded or nearly square. */
sealed class BadgeShape {
    object RoundedShape : BadgeShape()
    object RectangularShape : BadgeShape()
}
