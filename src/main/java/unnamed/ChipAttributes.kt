package unnamed

import android.content.res.TypedArray
import com.miralio.android.uikit.R
import com.miralio.android.uikit.widgets.chip.ChatFeedDestination
import com.miralio.android.uikit.widgets.chip.ChipView

/** The look of a [ChipView]'s background: plain, or with a border. */
enum class BackgroundStyle { Borderless, Borders }

/** The sizes a [ChipView] comes in. */
enum class ChipSizeType { Default, Large }

/**
 * A [ChipView]'s attributes: its text and whether it stays on one line, its size, its background
 * style, and the theme colour attributes of its text, background, border and icons (primary text
 * on the ultralight neutral unless given), and its lead and tail icons.
 */
class ChipAttributes(typedArray: TypedArray) {

    val text: String? = typedArray.getString(R.styleable.ChipView_android_text)

    val singleLine: Boolean = typedArray.getBoolean(R.styleable.ChipView_uiKitChipSingleLine, false)

    val chipSize: ChipView.ChipSize =
        if (typedArray.getInt(R.styleable.ChipView_uiKitChipSize, 0) == 1) ChipView.ChipSize.LargeChipSize
        else ChipView.ChipSize.DefaultChipSize

    val backgroundStyle: BackgroundStyle =
        if (typedArray.getInt(R.styleable.ChipView_uiKitChipBackgroundStyle, 0) == 1) BackgroundStyle.Borders
        else BackgroundStyle.Borderless

    val textColor: Int = typedArray.getResourceId(R.styleable.ChipView_uiKitChipTextColor, R.attr.color_text_primary)

    val backgroundColor: Int =
        typedArray.getResourceId(R.styleable.ChipView_uiKitChipBackgroundColor, R.attr.color_neutral_ultralight)

    val borderColor: Int = typedArray.getResourceId(R.styleable.ChipView_uiKitChipBorderColor, R.attr.color_neutral_light)

    val leadIconColor: Int = typedArray.getResourceId(R.styleable.ChipView_uiKitChipLeadIconColor, textColor)

    val tailIconColor: Int = typedArray.getResourceId(R.styleable.ChipView_uiKitChipTailIconColor, textColor)

    val icon: ChatFeedDestination = ChatFeedDestination(
        typedArray.getResourceId(R.styleable.ChipView_uiKitChipLeadIcon, 0).takeIf { it != 0 },
        typedArray.getResourceId(R.styleable.ChipView_uiKitChipTailIcon, 0).takeIf { it != 0 },
    )
}
