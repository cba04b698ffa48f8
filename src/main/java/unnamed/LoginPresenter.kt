/*
 * Chooses the first auth screen from the launch mode and reports the sign-in screen to analytics
 * when a view is attached.
 */
package unnamed

import com.miralio.android.auth.presentation.login.LoginLaunchMode
import android.os.Bundle
import com.miralio.android.auth.R
import javax.inject.Inject

@FeatureScope
class LoginPresenter @Inject constructor(private val loginData: LoginData,
                                         private val featuresRepository: FeaturesRepository,
                                         val router: Router) : BasePresenter<LoginView>() {

    /**
     * In LOGIN mode the screen is logged on every setView call, so attaching a view again logs it
     * again.
     */
    override fun setView(view: LoginView) {
        super.setView(view)
        when (loginData.loginLaunchMode) {
            LoginLaunchMode.LOGIN -> Analytics.activateScreen("signin")
            else -> {}
        }
    }

    /**
     * Runs during construction, after the constructor properties are assigned and before any
     * setView. Navigation therefore starts as soon as Dagger creates the presenter. The deep-link
     * mode goes to the same registration destination with a true flag, and any mode not listed
     * navigates nowhere.
     */
    init {
        when (loginData.loginLaunchMode) {
            LoginLaunchMode.LOGIN -> {
                router.navigateTo(R.id.fragment_sign_in)
            }
            LoginLaunchMode.REGISTER -> {
                router.navigateTo(R.id.fragment_registration)
            }
            LoginLaunchMode.REGISTER_VIA_DEEP_LINK -> {
                router.navigateTo(R.id.fragment_registration, Bundle().also { it.putBoolean("EXTRA_NAVIGATED_VIA_DEEP_LINK", true) })
            }
            LoginLaunchMode.SET_PIN_CODE -> {
                router.navigateTo(R.id.fragment_set_pass_code)
            }
            else -> {}
        }
    }
}
