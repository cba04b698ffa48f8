/*
 * Logs each received broadcast action after super.onReceive, where DaggerBroadcastReceiver injects
 * viewModelFactory. log writes every extra's key and value, but onReceive does not call it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

open class IntentLoggingReceiver: DaggerBroadcastReceiver() {

  @Inject
  @Transient
  lateinit var viewModelFactory: ViewModelFactory

  fun log(extras: Bundle) {
    extras.keySet()
      ?.forEach { attr -> Logger.log(this, "intent attr: {} -> {}", attr, extras.get(attr)) }
  }

  override fun onReceive(context: Context, intent: Intent) {
    super.onReceive(context, intent)
    Logger.log(this, "onReceive: action=${intent.action}")
  }
}
