package unnamed

import io.reactivex.functions.Action

/** Publishes AUTHORIZED once the user has unlocked or signed in. */
internal class AuthorizedStateAction : Action {

    override fun run() {
        SessionStore.changeAppLockState(AppLockState.AUTHORIZED)
    }
}
