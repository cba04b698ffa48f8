package com.miralio.android.uikit.widgets.buttons

/** The look of a [TextButton]; the order is that of the uiKitTextButtonType attribute's values. */
enum class TextButtonType {
    PRIMARY,
    SECONDARY,
    TERTIARY
}

/** The size of a [TextButton]; the order is that of the uiKitTextButtonSize attribute's values. */
enum class TextButtonSize {
    MEDIUM,
    SMALL,
    LARGE
}

/** The look of an [IconButton]; the order is that of the uiKitIconButtonType attribute's values. */
enum class IconButtonType {
    SECONDARY_SQUARE,
    SECONDARY_ROUND,
    TERTIARY
}

/** The size of an [IconButton]; the order is that of the uiKitIconButtonSize attribute's values. */
enum class IconButtonSize {
    MEDIUM,
    SMALL,
    LARGE
}
