/*
 * Acts as a trampoline. On creation it works out how the app was launched and forwards the
 * incoming action, data, extras and any push payload to AppContainer. It then finishes itself, so
 * it stays off the back stack.
 */
package com.miralio.investments

import android.content.Intent
import android.os.Bundle
import com.miralio.presentation.BaseActivity
import unnamed.AppLaunchSource
import unnamed.Logger
import unnamed.PushNotificationHelper

class EntryPointActivity : BaseActivity() {
    override val layoutResource: Int
        get() = R.layout.activity_entry_point

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openAppContainer()
        finish()
    }

    private fun openAppContainer() {
        val appLaunchSource = getAppLaunchSource(intent)

        val intentExtras = intent?.extras

        Logger.log(
            this,
            "START ENTRY POINT: {} - extras keys: {}",
            appLaunchSource,
            intentExtras?.keySet()
        )

        val intent = Intent(this, AppContainer::class.java).apply {
            // If an AppContainer already runs in the task, the activities above it are cleared and
            // that instance gets the intent through onNewIntent rather than being recreated.
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            putExtra("APP_LAUNCH_SOURCE_TAG", appLaunchSource.name)
            action = this@EntryPointActivity.intent?.action
            data = this@EntryPointActivity.intent?.data
            intentExtras?.let {
                try {
                    // Reads every value so a bundle that fails to unparcel is caught here
                    for (key in it.keySet()) {
                        it.get(key)
                    }
                    putExtras(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (appLaunchSource == AppLaunchSource.PUSH && this@EntryPointActivity.intent != null) {
                PushNotificationHelper.copyPushDataFromIntent(this@EntryPointActivity.intent, this)
            }
        }
        startActivity(intent)
    }

    private fun getAppLaunchSource(intent: Intent?): AppLaunchSource {
        return when {
            // Order matters here: an ACTION_VIEW intent counts as a deep link even when it also
            // carries push data. A null intent falls through to LAUNCHER, because equals on a null
            // action returns false.
            intent?.action.equals(Intent.ACTION_VIEW) -> AppLaunchSource.DEEPLINK
            PushNotificationHelper.isAppOpenedByPush(intent) -> AppLaunchSource.PUSH
            else -> AppLaunchSource.LAUNCHER
        }
    }
}
