/*
 * Shows a strategy's news feed in investor mode. It binds view-model LiveData to a RecyclerView,
 * an empty view, an error layout and a loading skeleton. bind sets up the list and its observers.
 * onResume asks the view model to load data each time the screen resumes, and a shared view model
 * scoped to the navigation fragment can force a refresh. Like, translate and show-original taps on
 * feed items go through a listener into the view model.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.news.investor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miralio.investments.R
import com.miralio.presentation.view.layoutmanager.LinearLayoutManagerFixed
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FirebaseLanguageHelper
import unnamed.FragmentStrategyNewsInvestorBinding
import unnamed.InvestorNewsFeedAdapter
import unnamed.InvestorNewsMessage
import unnamed.InvestorNewsViewModel
import unnamed.ItemSpacingDecoration
import unnamed.NewsMessageActionListener
import unnamed.StrategyDetailSharedViewModel
import unnamed.SupportsChangeItemAnimator
import unnamed.requireNavigationFragment
import unnamed.setDebounceClickListener
import unnamed.setVisibleOrGone

@AndroidEntryPoint
class StrategyNewsInvestorFragment : Hilt_StrategyNewsInvestorFragment<InvestorNewsViewModel, FragmentStrategyNewsInvestorBinding>() {

    override val viewModel: InvestorNewsViewModel by viewModels()
    override val addTopInsetPadding: Boolean = false

    /**
     * Scoped to the navigation fragment rather than to this fragment, so every screen under the
     * same navigation host sees one instance and its update events.
     */
    private val sharedViewModel: StrategyDetailSharedViewModel by viewModels(ownerProducer = { requireNavigationFragment() })
    /**
     * Built lazily because creation calls requireContext; the first access happens in bind, after
     * the context check.
     */
    private val feedAdapter by lazy { createFeedAdapter() }

    private fun createFeedAdapter(): InvestorNewsFeedAdapter {
        val actionListener = object : NewsMessageActionListener {
            override fun onLikeToggle(messageId: Long, likeNew: Boolean) {
                viewModel.onMessageLike(messageId, likeNew)
            }

            override fun onDeletePostClicked(messageId: Long) {
            }

            override fun onTranslateClicked(message: InvestorNewsMessage) {
                // The translation request marks the content type as "news" and passes the device
                // language code, which is resolved from the current context on every tap.
                viewModel.onTranslateMessage(
                    post = message,
                    translationType = "news",
                    deviceLangCode = FirebaseLanguageHelper.getLanguageCodeForFirebase(requireContext())
                )
            }

            override fun onShowOriginalClicked(messageId: Long) {
                viewModel.onShowOriginalClicked(messageId)
            }
        }

        return InvestorNewsFeedAdapter(
            context = requireContext(),
            mode = InvestorNewsFeedAdapter.Mode.INVESTOR,
            actionListener = actionListener
        )
    }

    private fun applyFeedItems(items: List<InvestorNewsMessage>?) {
        // A null emission is ignored and leaves the list and empty view as they were, while an
        // empty list clears the adapter and shows the empty view.
        items ?: return

        feedAdapter.setItems(items)
        setEmptyViewAppearance(items.isEmpty())
    }

    private fun setEmptyViewAppearance(isEmpty: Boolean) {
        binding.emptyView.setVisibleOrGone(isEmpty)
    }

    /**
     * Retrying reloads through onRefresh and then sends the try-again click event.
     */
    private fun InvestorNewsViewModel.onTryAgainClicked(view: View) {
        onRefresh()
        sendClickTryAgainEvent()
    }

    private fun applyErrorVisibility(isVisible: Boolean) {
        binding.layoutError.setVisibleOrGone(isVisible)
        binding.rvInvestorsNewsPosts.setVisibleOrGone(!isVisible)
    }

    /**
     * Both this method and applyErrorVisibility set the list's visibility, so whichever of the
     * error and progress observers fires last decides whether the list is shown.
     */
    private fun applySkeletonVisibility(isVisible: Boolean) {
        binding.rvInvestorsNewsPosts.setVisibleOrGone(!isVisible)
        binding.layoutSkeleton.setVisibleOrGone(isVisible)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first one, so coming back to the screen reloads
        // the data.
        viewModel.loadInitialData()
    }

    override fun isScreenTrackingSkipped(): Boolean = true

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): FragmentStrategyNewsInvestorBinding {
        return FragmentStrategyNewsInvestorBinding.inflate(inflater, root, attachToRoot)
    }

    override fun bind(viewModel: InvestorNewsViewModel) {
        // Returns before any wiring when there is no context, because the layout manager and
        // adapter creation both need requireContext.
        if (!hasContext()) return

        with(binding) {
            rvInvestorsNewsPosts.run {
                addOnScrollListener(viewModel.pagingListener)
                adapter = feedAdapter
                layoutManager = LinearLayoutManagerFixed(requireContext())
                (itemAnimator as? SupportsChangeItemAnimator)?.supportsChangeAnimations = false
                val bottomPadding = resources.getDimensionPixelSize(R.dimen.size_16)
                // Only bottom spacing, the size_16 dimension in pixels, is added to each item.
                addItemDecoration(ItemSpacingDecoration(0, 0, 0, bottomPadding))
            }

            viewModel.messagesLiveData.observe(viewLifecycleOwner) { applyFeedItems(it) }

            tryAgainButton.setDebounceClickListener { viewModel.onTryAgainClicked(it) }

            viewModel.errorLiveData.observe(viewLifecycleOwner) { applyErrorVisibility(it) }

            viewModel.progressLiveData.observe(viewLifecycleOwner) { applySkeletonVisibility(it) }

            sharedViewModel.updateEvent.launchAndCollectInStarted { event ->
                // update event 2 requests a reload of the feed
                if (event == 2) viewModel.onRefresh()
            }
        }
    }
}
