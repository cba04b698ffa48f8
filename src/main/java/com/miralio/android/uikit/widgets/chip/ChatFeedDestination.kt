package com.miralio.android.uikit.widgets.chip

import androidx.annotation.DrawableRes

/**
 * A [ChipView]'s icons: the drawable before its text and the one after it, null for none.
 */
data class ChatFeedDestination(
    @DrawableRes val leadIcon: Int? = null,
    @DrawableRes val tailIcon: Int? = null,
) {
    companion object {
        val hidden = ChatFeedDestination()
    }
}
