package unnamed

import com.miralio.investments.R
import com.miralio.investments.presentation.boot.BootScreenFragment
import com.miralio.investments.presentation.forceupdate.ForceUpdateActivity
import com.miralio.investments.presentation.getstarted.GetStartedFragment

/**
 * The start screen: once the session is restored and the remote config read, it opens force update
 * when the installed version is below the lowest one the back end serves, the main screen for a
 * signed-in user, or get started over the boot screen for a visitor ([BootScreen.next]).
 */
class BootViewModel(
    private val router: Navigator2,
    val state: AppState,
    private val featuresRepository: FeaturesRepository
) : BaseViewModel(state.app) {

    /** True while a choice is being made, so a resume and a show do not make two. */
    private var choosing = false

    fun onBind(fragment: BootScreenFragment) {
        fragment.onClearWindowBackground()
    }

    fun onResume(fragment: BootScreenFragment) = choose(fragment)

    fun onHide(fragment: BootScreenFragment, hidden: Boolean) {
        if (hidden) GetStartedFragment.remove(fragment.childFragmentManager) else choose(fragment)
    }

    private fun choose(fragment: BootScreenFragment) {
        val activity = fragment.activity ?: return
        if (choosing) return
        choosing = true
        var answered = false
        fragment.authManager.restore(activity, false) { user ->
            // The restored session is read once per choice.
            if (answered) return@restore
            answered = true
            // Without a remote config (no network) nothing asks for an update.
            subscribeBy(featuresRepository.getAll().map { it.remoteConfigAsJson }, { json ->
                open(fragment, BootScreen.next(user, json, versionName()))
            }, {
                log("remote config not read: {}", it.message)
                open(fragment, BootScreen.next(user, null, versionName()))
            })
        }
    }

    private fun open(fragment: BootScreenFragment, screen: BootScreen) {
        choosing = false
        log("boot opens {}", screen)
        if (!fragment.isAdded) return
        when (screen) {
            BootScreen.FORCE_UPDATE -> fragment.requireActivity().run {
                startActivity(ForceUpdateActivity.intent(this))
                finish()
            }
            BootScreen.MAIN -> {
                GetStartedFragment.remove(fragment.childFragmentManager)
                router.navigateTo(R.id.fragment_main)
            }
            BootScreen.GET_STARTED -> GetStartedFragment.add(fragment, R.id.getStartedContainer)
        }
    }

    private fun versionName(): String =
        app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
}
