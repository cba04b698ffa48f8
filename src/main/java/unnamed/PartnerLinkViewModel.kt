/*
 * Fetches the user's partner link once, caches it in memory and publishes it through LiveData.
 * Construction starts the first fetch and logs an analytics event. A share click either asks the
 * screen to open sign-in or republishes the link.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData

class PartnerLinkViewModel(
    private val state: AppState,
    private val userRepository: UserApi,
    private val urlsRepository: UrlsRepository,
    source: ProgramSource
) : BaseViewModel(state.app) {

    val partnerLinkLiveData = MutableLiveData<PartnerLink2>()
    val navigateToAuthLiveData = ConsumableLiveData<Boolean>()

    val source = source

    var partnerLink: PartnerLink2? = null

    /**
     * Lazy, so the URL lookup runs only on first read, using the source given at construction.
     */
    val loyaltyProgramLink: String by lazy { urlsRepository.getBringFriendUrl(source) }

    init {
        fetchPartnerLink()
        Analytics.event(
            event = "partnerlink_learn_more",
            args = mapOf("screen_name" to source.code)
        )
    }

    fun onOpenFaqArticle(context: Context) {
        Analytics.event(
            event = "invite_friends_how_commission_calculated",
            args = mapOf("screen_name" to "invite_friend_learn_more")
        )

        context.openUrlInChromeTab(urlsRepository.urlAffiliatesHelpCentreArticle)
    }

    fun onShareUrlClick() {
        // Unauthorized users get a sign-in navigation event instead of a fetch.
        if (!state.authUser.isAuthorized) {
            navigateToAuthLiveData.setValue(true)
        } else {
            fetchPartnerLink()
        }
    }

    fun fetchPartnerLink() {
        // A local copy lets the null check and the post see the same value.
        val link = partnerLink

        if (link != null) {
            // A cached link is reposted without a new request.
            partnerLinkLiveData.postValue(link)
        } else {
            // Only a success is cached. On error null is posted so observers can react, and the
            // next call requests the link again.
            userRepository.getPartnerLink()
                .subscribeBy(
                    onSuccess = { partnerLink ->
                        this.partnerLink = partnerLink
                        partnerLinkLiveData.postValue(partnerLink)
                    },
                    onError = {
                        partnerLinkLiveData.postValue(null)
                        Analytics.error("ERROR::getPartnerLink", it, "Failed to fetch partner link")
                    },
                    false
                )
        }
    }
}
