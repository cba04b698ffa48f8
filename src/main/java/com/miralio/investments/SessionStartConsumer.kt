/*
 * Logs session_start when the previous time is more than ten seconds before currentTime.
 */
package com.miralio.investments

import unnamed.Analytics
import io.reactivex.functions.Consumer

class SessionStartConsumer(private val currentTime: Long) : Consumer<Long> {
  override fun accept(lastEvent: Long) {
    if (currentTime - lastEvent > 10000) { // 10 sec
      Analytics.event("session_start")
    }
  }
}
