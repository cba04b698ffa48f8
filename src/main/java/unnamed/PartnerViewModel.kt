/*
 * Holds the data for a partner screen as LiveData: the user profile, the partner link and the
 * premier-program status. doSubscribe shows the cached auth user first, then starts the status and
 * link requests. onFragmentShown reloads the user from the repository. Network results are
 * delivered with postValue, and back and partner-link clicks go through the navigator.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R

class PartnerViewModel(
        val state: AppState,
        private val userRepository: UserApi,
        private val urlsRepository: UrlsRepository,
        private val mtaRepository: PremierProgramApi,
        private val authRepository: AppLockRepository,
        private val router: Navigator2) : BaseViewModel(state.app) {

    val partnerLinkLiveData = MutableLiveData<PartnerLink2>()
    val userLiveData = MutableLiveData<UserProfile>()
    val premierProgramStatus = MutableLiveData<PremierStatus>()

    private fun checkPremierStatus() {
        // A null login is sent as an empty string. On error, null is posted so that observers see
        // the status cleared, not a stale value.
        subscribeBy(mtaRepository.getPremierProgramProgress(state.authUser.login ?: ""), {
            premierProgramStatus.postValue(it)
        }, {
            premierProgramStatus.postValue(null)

        })
    }

    private fun getPartnerLink() {
        // Each emitted link gets its learnMoreUrl set before it is posted, so observers always
        // receive a link with that field filled.
        val h = userRepository.getPartnerLink().map {
            it.apply {
                learnMoreUrl = urlsRepository.getBringFriendUrl(ProgramSource.WALLET)
            }
        }
        subscribeBy(h, {
            partnerLinkLiveData.postValue(it)
        })
    }

    override fun doSubscribe() {
        super.doSubscribe()
        // This is set synchronously, so observers get the cached auth user before any later
        // getUser result replaces it.
        userLiveData.value = state.authUser
        checkPremierStatus()
        getPartnerLink()
    }

    fun logout() {
        // The success handler is empty, so logout updates no LiveData here.
        subscribeBy(authRepository.logoutNew(), {})
    }

    override fun onBackPressed() {
        router.back()
    }

    fun onFragmentShown() {
        subscribeBy(userRepository.getUser(), {
            userLiveData.postValue(it)
        })
    }

    fun onPartnerLinkClick() {
        router.navigateTo(R.id.action_to_invite_friends, InviteFriendsModule.bundleArgs(source = ProgramSource.WALLET))
    }
}
