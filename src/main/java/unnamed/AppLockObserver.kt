/*
 * Counts started and stopped activities to tell when the app as a whole enters the foreground or
 * the background, and asks the app-lock repository for its state at each switch. init must be
 * called once so the lifecycle callbacks update the shared counter and configuration flag. Going
 * to the background queries the lock state without a PIN check, and only for authorized users.
 * Coming to the foreground queries it with a PIN check and logs out when the result is
 * UNAUTHORIZED.
 */
package unnamed

import android.app.Activity
import android.app.Application
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppLockObserver @Inject constructor(
        private val app: Application,
        private val authRepository: AppLockRepository,
private val appStateViewModel: PushDeepLinkViewModel
) {

    fun init() {
        app.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                ++activitiesCount

                // Only the first visible activity counts as a foreground entry, and a restart
                // after a configuration change is skipped: on rotation, stop drops the count from
                // 1 to 0 and start raises it from 0 to 1 with the flag still set.
                if (activitiesCount == 1 && !changingConfigurations) {
                    onForegroundEntered()
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // The flag is read before the decrement so the next start can tell a configuration
                // restart from a real return.
                changingConfigurations = activity.isChangingConfigurations

                --activitiesCount

                if (activitiesCount == 0 && !changingConfigurations) {
                    onBackgroundEntered()
                }
            }
        })
    }

    private var activitiesCount = 0
    private var changingConfigurations = false

    private fun onBackgroundEntered() {
        if (!appStateViewModel.state.authUser.isAuthorized) {
            return
        }

        // The emitted state is discarded, and any error is only logged.
        authRepository.getAppLockState(needCheckPin = false, launch = true)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        EmptyConsumer,
                        Consumer { e -> Logger.log(this, "Failed to save background time", e) }
                )
    }

    private fun onForegroundEntered() {
        authRepository.getAppLockState(needCheckPin = true, launch = true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { appLockState ->
                    when (appLockState) {
                        // Passes the current authorization flag to logoutNew. Every other state
                        // completes with no work.
                        AppLockState.UNAUTHORIZED -> authRepository.logoutNew(appStateViewModel.state.authUser.isAuthorized)
                        else -> Completable.complete()
                    }
                }
                .subscribe(
                        EmptyAction,
                        Consumer { e -> Logger.e(this, "Failed to load App lock state", e) }
                )
    }

    object EmptyConsumer : Consumer<AppLockState> {
        override fun accept(t: AppLockState) {}
    }

    object EmptyAction : Action {
        override fun run() {}
    }
}
