/*
 * Shows the forced-update screen and wires its three buttons (help center, in-app update and a web
 * version in a Chrome tab), each also reporting an event through ForceUpdateViewModel. bind shows
 * or hides a shared progress fragment from the view model's loading state. An update result code
 * of 1 falls back to opening the Play Store.
 */
package com.miralio.investments.presentation.forceupdate

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.miralio.investments.R
import com.miralio.presentation.brick.IndeterminateProgressFragment
import com.miralio.presentation.mvvm.MvvmFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.Logger
import unnamed.BackPressHandler
import unnamed.Faq
import unnamed.ForceUpdateBinding
import unnamed.ForceUpdateViewModel
import unnamed.LoadState2 as LoadingState
import unnamed.ScreenName
import unnamed.openPlayStore
import unnamed.openUrlInChromeTab
import unnamed.setDebounceClickListener

@AndroidEntryPoint
internal class ForceUpdateFragment : MvvmFragment<ForceUpdateViewModel>(), BackPressHandler {

    @Inject
    lateinit var faq: Faq

    override fun getViewModelType() = ForceUpdateViewModel::class.java

    override fun getLayoutResource() = R.layout.force_update

    /**
     * Binds the root view again on every access, so it works only while the view exists;
     * requireView throws before onViewCreated or after the view is destroyed.
     */
    private val binding: ForceUpdateBinding
        get() = ForceUpdateBinding.bind(requireView())

    override val screenName: String
        get() = ScreenName.FORCE_UPDATE.tag

    /**
     * Registered during construction, because the Activity Result API requires registration before
     * the fragment reaches the started state.
     */
    private val updateAppResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), ::onUpdateAppResult)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivOpenHelpCenter.setDebounceClickListener {
            faq.start(requireContext())
            viewModel.sendHelpActionEvent()
        }
        binding.btnUpdate.setDebounceClickListener {
            viewModel.checkAndStartUpdate(requireActivity(), updateAppResultLauncher)
            viewModel.sendUpdateActionEvent()
        }
        binding.btnWebVersionService.setDebounceClickListener {
            requireContext().openUrlInChromeTab(WEB_VERSION_APP)
            viewModel.sendWebActionEvent()
        }
    }

    override fun bind(viewModel: ForceUpdateViewModel) {
        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner) {
            try {
                when (it) {
                    // The progress fragment goes through parentFragmentManager, so it covers the
                    // hosting activity; every state other than LOADING hides it.
                    LoadingState.LOADING -> IndeterminateProgressFragment.show(parentFragmentManager)
                    else -> IndeterminateProgressFragment.hide(parentFragmentManager)
                }
            } catch (ex: Exception) {
                // Any exception from showing or hiding the progress fragment is logged, and the
                // screen is left as it was.
                Logger.e(this, "Failed run of progress fragment", ex)
            }
        }
    }

    override fun onFragmentBackPressed(): Boolean = false

    private fun onUpdateAppResult(result: ActivityResult) {
        // Only result code 1 opens the Play Store; RESULT_OK (-1) and RESULT_CANCELED (0) leave
        // the screen unchanged.
        if (result.resultCode == 1) {
            openPlayStore(requireActivity())
        }
    }

    companion object {

        private const val WEB_VERSION_APP = "https://my.tradingapp.example/"
    }
}
