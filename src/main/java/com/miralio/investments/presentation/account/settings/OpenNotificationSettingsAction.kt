/*
 * Click handler for the notifications-disabled banner: it logs a settings_activated analytics
 * event, then calls openNotificationSettings on the stored context.
 */
package com.miralio.investments.presentation.account.settings

import android.content.Context
import android.view.View
import unnamed.Analytics
import unnamed.openNotificationSettings

class OpenNotificationSettingsAction(private val ctx: Context) : (View) -> Unit {

    override fun invoke(it: View) {
        Analytics.event("settings_activated")
        ctx.openNotificationSettings()
    }
}
