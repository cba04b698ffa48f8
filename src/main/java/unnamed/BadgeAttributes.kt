package unnamed

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import com.miralio.android.uikit.R
import com.miralio.android.uikit.widgets.badge.BadgeModel
import com.miralio.android.uikit.widgets.badge.BadgeShape

/**
 * A [com.miralio.android.uikit.widgets.badge.BadgeView]'s attributes: its text (with a dot when
 * uiKitBadgeIndicator is set), content and background colours (white on the black shape unless
 * given) and shape.
 */
class BadgeAttributes(typedArray: TypedArray) {

    val badgeModel: BadgeModel = BadgeModel.TextModel(
        typedArray.getString(R.styleable.BadgeView_android_text).orEmpty(),
        if (typedArray.getBoolean(R.styleable.BadgeView_uiKitBadgeIndicator, false))
            BadgeModel.TextModel.BadgeStyle.VisibleIndicator
        else
            BadgeModel.TextModel.BadgeStyle.BadgeStyleDefault
    )

    val contentColor: ColorStateList =
        typedArray.getColorStateList(R.styleable.BadgeView_uiKitBadgeContentColor) ?: ColorStateList.valueOf(Color.WHITE)

    val backgroundColor: ColorStateList? = typedArray.getColorStateList(R.styleable.BadgeView_uiKitBadgeBackgroundColor)

    val shape: BadgeShape =
        if (typedArray.getInt(R.styleable.BadgeView_uiKitBadgeShape, 0) == 1) BadgeShape.RectangularShape
        else BadgeShape.RoundedShape
}
