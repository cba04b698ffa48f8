package unnamed

import android.app.Application

/**
 * The onboarding sheet's view model: the sheet reads whether onboarding is on from the app state.
 */
class DepositViewModel(val state: AppPreferences3, app: Application) : BaseViewModel(app)
