package unnamed

import io.reactivex.functions.Consumer

/**
 * Publishes the lock state found by a foreground check, so the screens can react to it (a lock
 * screen for PIN_REQUIRED, sign-out for UNAUTHORIZED). A check made while restoring the session
 * (launch = false) is not published.
 */
internal class AppLockTransition(private val launch: Boolean) : Consumer<AppLockState> {

    override fun accept(state: AppLockState) {
        if (launch) {
            SessionStore.changeAppLockState(state)
        }
    }
}
