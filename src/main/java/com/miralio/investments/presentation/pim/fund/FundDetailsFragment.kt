/*
 * Shows one fund's details screen. bind sets up the toolbar, hides the header content and wires
 * pull-to-refresh, then subscribeToVM observes the view model's LiveData for the life of the view.
 * A non-null fund redraws the tabs, status, labels, title and access section and then the action
 * button. Button events go through FundActionsListener back into this fragment's view model. The
 * status bar colour is set to one colour while the screen is started and switched to another when
 * it stops.
 */
package com.miralio.investments.presentation.pim.fund

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.miralio.investments.R
import com.miralio.investments.presentation.kyc.KycViewModel
import com.miralio.presentation.mvvm.fragment.MvvmFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BackPressHandler
import unnamed.FragmentFundDetailsBinding
import unnamed.FundActionsCallback
import unnamed.FundDetails
import unnamed.FundDetailsViewModel
import unnamed.LoadingState
import unnamed.ScreenName
import unnamed.bindAccess
import unnamed.bindFundTypeLabel
import unnamed.bindScreenState
import unnamed.bindStatus
import unnamed.bindTabLayout
import unnamed.bindTitle
import unnamed.combine
import unnamed.getColorAttr
import unnamed.setHeaderContentVisible

@AndroidEntryPoint
internal class FundDetailsFragment :
    Hilt_FundDetailsFragment<FundDetailsViewModel, FragmentFundDetailsBinding>(),
    BackPressHandler {

    override val viewModel: FundDetailsViewModel by viewModels()
    /**
     * This view model is scoped to the activity, so its state is shared with other fragments of
     * that activity; FundActionsListener passes it to onSendRequest.
     */
    val kycViewModel: KycViewModel by activityViewModels()

    override val screenName: ScreenName
        get() = ScreenName.FUND_DETAILS

    /**
     * Created once on first use and reused by every button redraw.
     */
    private val fundDetailsActions: FundActionsCallback by lazy {
        FundActionsListener(this)
    }

    override fun onFragmentBackPressed(): Boolean {
        viewModel.onBackPressed()
        // Returning true marks the back press as handled here; what happens next is left to the
        // view model.
        return true
    }

    override fun onStart() {
        super.onStart()
        requireActivity().window.statusBarColor = getColorAttr(R.attr.color_background_default)
    }

    override fun onStop() {
        super.onStop()
        // Undoes the colour set in onStart by switching to the paper background colour.
        requireActivity().window.statusBarColor = getColorAttr(R.attr.color_background_paper)
    }

    override fun bind(viewModel: FundDetailsViewModel) {
        with(binding) {
            fundDetailsToolbar.setupToolbar()
            setHeaderContentVisible(false)

            // A pull-to-refresh calls loadFundDetails with true; the spinner is cleared by the
            // dataLoadingLiveData observer below.
            refreshLayout.setOnRefreshListener { viewModel.loadFundDetails(true) }
        }

        subscribeToVM()
    }

    private fun subscribeToVM() = with(viewModel) {

        fundDetailsLiveData.observe(viewLifecycleOwner) {
            // Null values are skipped, so the screen keeps showing the last fund it drew.
            it ?: return@observe
            updateUI(it)
        }

        openStatsTab.observe(viewLifecycleOwner) {
            // Moves the pager to the page at index 1 with a smooth scroll.
            binding.fundDetailsViewPager.setCurrentItem(1, true)
        }

        updateButtonAppearance.observe(viewLifecycleOwner) {
            it ?: return@observe
            updateButtonState(it)
        }

        // Starts the pending investment once the fund details are available
        combine(fundDetailsLiveData, startInvestmentLiveData) { fund, startInvestment ->
            if (fund != null && startInvestment == true) {
                // The investment is marked as started before the programmatic click, which runs
                // the action button's current click listener as a user tap would.
                setInvestmentStarted()
                binding.btnAction.performClick()
            }
        }.observe(viewLifecycleOwner) { }

        dataLoadingLiveData.observe(viewLifecycleOwner) {
            // Any state other than LOADING, errors included, stops the refresh spinner.
            if (it != LoadingState.LOADING) {
                binding.refreshLayout.isRefreshing = false
            }
        }
    }

    private fun updateButtonState(fund: FundDetails) {
        // Quiz completion is checked for this fund's allocation type and passed to bindScreenState
        // with the shared action listener.
        val hasSelectedGoalsQuiz = viewModel.isQuizCompleted(fund.allocationType)
        val ctx = requireContext()

        binding.bindScreenState(fund, hasSelectedGoalsQuiz, ctx, fundDetailsActions)
    }

    /**
     * Called for each non-null fund; the button is redrawn last, and it can also be redrawn alone
     * through updateButtonAppearance.
     */
    private fun updateUI(fund: FundDetails) {
        with(binding) {
            bindTabLayout(fund, childFragmentManager)

            bindStatus(fund.access.state, fund.allocationType, requireContext())

            bindFundTypeLabel(fund.allocationType, requireContext())

            bindTitle(fund, requireContext())

            bindAccess(fund.access, requireContext())
        }

        updateButtonState(fund)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): FragmentFundDetailsBinding {
        // false is passed for attachToRoot whatever the argument says, because the fragment
        // manager attaches a fragment's view itself.
        return FragmentFundDetailsBinding.inflate(inflater, root, false)
    }
}
