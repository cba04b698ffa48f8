package unnamed

import android.app.Application

/**
 * The onboarding sheet's view model: the sheet reads whether onboarding is on from the app state.
 */
class DepositViewModel(val state: AppState, app: Application) : BaseViewModel(app)
