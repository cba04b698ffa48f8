package unnamed

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.view.View
import com.miralio.android.uikit.R

/**
 * A [com.miralio.android.uikit.widgets.tab.TextTabView]'s attributes: the tab's text and its
 * badge's text and colours (the theme's main colour behind contrast text unless given).
 */
class TextTabAttributes(view: View, typedArray: TypedArray) {

    val text: CharSequence? = typedArray.getText(R.styleable.BadgeTabView_android_text)

    val badgeText: String? = typedArray.getString(R.styleable.BadgeTabView_uiKitBadgeText)

    val badgeBackgroundColor: ColorStateList =
        typedArray.getColorStateList(R.styleable.BadgeTabView_uiKitBadgeBackgroundColor)
            ?: view.getColorStateListByAttr(R.attr.color_miralio_main)

    val badgeContentColor: ColorStateList =
        typedArray.getColorStateList(R.styleable.BadgeTabView_uiKitBadgeContentColor)
            ?: view.getColorStateListByAttr(R.attr.color_miralio_contrast)
}
