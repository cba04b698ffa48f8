/*
 * Names the kinds of alert and the drawable each one shows. Every subclass is a data class whose
 * icon has a default that can be overridden. Equality therefore depends on both the subclass and
 * the icon.
 */
package com.miralio.android.uikit.widgets.alerts

import androidx.annotation.DrawableRes
import com.miralio.android.uikit.R

/** The kind of an [AlertView], with the icon it shows; equal types draw the same. */
sealed class AlertType(@DrawableRes open val icon: Int) {

    data class InfoType(@DrawableRes override val icon: Int = R.drawable.uikit_icon_circle_info) : AlertType(icon)

    data class ErrorType(@DrawableRes override val icon: Int = R.drawable.uikit_icon_alert_octagon) : AlertType(icon)

    data class SuccessType(@DrawableRes override val icon: Int = R.drawable.uikit_icon_circle_check) : AlertType(icon)

    data class WarningType(@DrawableRes override val icon: Int = R.drawable.uikit_icon_alert_triangle) : AlertType(icon)

    /**
     * NeutralType has the same default icon as InfoType. Because it is a different data class, a
     * NeutralType is never equal to an InfoType.
     */
    data class NeutralType(@DrawableRes override val icon: Int = R.drawable.uikit_icon_circle_info) : AlertType(icon)
}
