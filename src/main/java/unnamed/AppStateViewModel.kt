/*
 * Empty view model that keeps the app state and shared preferences, and builds its base from the
 * app state's app.
 */
package unnamed

class AppStateViewModel(val appState: AppState, val sharedPrefs: SharedPrefsManager) : BaseViewModel(appState.app) {

}
