/*
 * When done, records the app lock as authorized in SessionStore and then navigates back.
 */
package unnamed

class AppLockViewModel(
    val state: AppState,
    private val router: Navigator
) : BaseViewModel(state.app) {

    fun onDone() {
        SessionStore.changeAppLockState(AppLockState.AUTHORIZED)
        router.back()
    }
}
