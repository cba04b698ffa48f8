package unnamed

import android.app.Application
import com.miralio.investments.R
import javax.inject.Inject

/**
 * The "verify your account" dialog: verifying opens the verification steps.
 */
class KycVerificationViewModel @Inject constructor(
    app: Application,
    private val router: Navigator2
) : BaseViewModel(app) {

    fun onVerifyClicked() {
        Analytics.event("kyc_verification_verify_tapped")
        router.navigateTo(R.id.action_kyc_details)
    }
}
