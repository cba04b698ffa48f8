/*
 * Sets up the application. Dagger builds the object graph through applicationInjector. onCreate
 * installs a global RxJava error handler, observes the process lifecycle, starts the lock observer
 * and begins survey setup on a background thread. Each time the process comes to the foreground,
 * onStart compares the current time with the stored previous start time and logs a session start
 * if more than ten seconds have passed. It then stores the new time.
 */
package com.miralio.investments

import android.os.StrictMode
import androidx.lifecycle.Lifecycle
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import java.io.IOException
import java.net.SocketException
import javax.inject.Inject
import unnamed.AppComponentImpl
import androidx.lifecycle.LifecycleObserver
import unnamed.AppLockObserver
import unnamed.Analytics
import unnamed.BaseApplication
import unnamed.BaseViewModel
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import androidx.lifecycle.OnLifecycleEvent
import unnamed.Logger
import androidx.lifecycle.ProcessLifecycleOwner
import unnamed.RetentionCampaignScheduler
import io.reactivex.schedulers.Schedulers
import unnamed.SharedPrefsManager
import unnamed.SurveyCoordinator
import io.reactivex.exceptions.UndeliverableException

class App : BaseApplication(), LifecycleObserver {

  @Inject
  lateinit var tracker: Analytics.Tracker

  @Inject
  lateinit var sharedPrefs: SharedPrefsManager

  @Inject
  lateinit var lockManager: AppLockObserver

  @Inject
  lateinit var messagingManager: RetentionCampaignScheduler

  @Inject
  lateinit var surveyManager: SurveyCoordinator

  override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
      AppComponentImpl.builder()
          .app(this)
          .context(this)
          .build()


  private fun enableStrictMode() {
    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build())
    StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder()
        .detectLeakedSqlLiteObjects()
        .detectLeakedClosableObjects()
        .penaltyLog()
        .build())
  }

  override fun onCreate() {
    super.onCreate()
    // The handler is installed before the later steps, so undeliverable errors from streams they
    // start are already caught.
    setRxErrorHandler()
    // Registering this object makes onStart run on the process-wide ON_START, which fires when the
    // app's first activity starts.
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    lockManager.init()
    initSurveyMonkeyAsync()
  }

  private fun initSurveyMonkeyAsync() {
    // Runs init on an io thread and discards its result. Only success or failure is logged, and
    // failures are also reported to analytics.
    Completable.fromCallable {
      surveyManager.init(this)
    }.subscribeOn(Schedulers.io())
        .subscribe({
          Logger.d(this, "Survey monkey initialized")
        }, { error ->
          Logger.e(this, "Failed to init Survey monkey", error)
          Analytics.error("initialize_survey_monkey", error)
        })
  }

  private fun setRxErrorHandler() {
    // Inspects the real cause of an undeliverable error to decide how to handle it
    RxJavaPlugins.setErrorHandler(Consumer { throwable ->
      Logger.e(this, "Undeliverable exception", throwable)
      // Errors RxJava cannot deliver to a subscriber arrive here wrapped in
      // UndeliverableException, so the wrapper is stripped to classify the real cause.
      var error = throwable
      if (error is UndeliverableException) {
        error = error.cause!!
      }
      // Network and interruption errors are dropped after the log line above, and nothing else is
      // reported for them.
      if (error is IOException || error is SocketException) {
        return@Consumer
      }
      if (error is InterruptedException) {
        return@Consumer
      }
      // Null, argument and state errors are passed to the current thread's uncaught handler. If no
      // handler is set, they are only logged.
      if (error is NullPointerException || error is IllegalArgumentException) {
        Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), error)
        return@Consumer
      }
      if (error is IllegalStateException) {
        Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), error)
        return@Consumer
      }
      // Any other error is reported to analytics and not rethrown.
      Analytics.error("UndeliverableException", error)
    })
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onStart() {
    val now = System.currentTimeMillis()
    // A failed read falls back to now, which gives a gap of zero and so no event. Example: stored
    // 100000 and now 115000 give a gap of 15000 ms, which is over 10000, so session_start is
    // logged. Now is saved in either case, and the result and any save failure are ignored.
    sharedPrefs.read(event_session_start, Long::class.java)
        .onErrorReturnItem(now)
        .doOnSuccess(SessionStartConsumer(now))
        .flatMapCompletable {
          sharedPrefs.save(event_session_start, now, Long::class.java)
        }
        .subscribeOn(BaseViewModel.defaultBackgroundScheduler.value)
        .subscribe(NoOpAction, NoOpErrorConsumer)
  }

  companion object {
    const val event_session_start = "event_session_start"
  }
}
