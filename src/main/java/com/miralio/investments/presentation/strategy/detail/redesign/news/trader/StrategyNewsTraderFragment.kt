/*
 * Shows a strategy's trader news feed in a paged list, with delete, like, translate and
 * create-post actions passed to the screen's own view model. Data flows from the view model's
 * message and progress LiveData into the adapter, an empty view and a skeleton placeholder.
 * Refreshes come from onResume and from update events on a view model shared through the
 * navigation fragment.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.news.trader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miralio.investments.R
import com.miralio.presentation.view.dialog.info.InfoDialogFragment
import com.miralio.presentation.view.layoutmanager.LinearLayoutManagerFixed
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FirebaseLanguageHelper
import unnamed.FragmentStrategyNewsTraderBinding
import unnamed.InfoDialogParams
import unnamed.InvestorNewsFeedAdapter
import unnamed.InvestorNewsMessage
import unnamed.ItemSpacingDecoration
import unnamed.NewsMessageActionListener
import unnamed.StrategyDetailSharedViewModel
import unnamed.StrategyNewsTraderViewModel
import unnamed.SupportsChangeItemAnimator
import unnamed.requireNavigationFragment
import unnamed.setDebounceClickListener
import unnamed.setGoneIf
import unnamed.setVisibleOrGone
import unnamed.showSnackSuccess

@AndroidEntryPoint
class StrategyNewsTraderFragment :
    Hilt_StrategyNewsTraderFragment<StrategyNewsTraderViewModel, FragmentStrategyNewsTraderBinding>() {

    override val addTopInsetPadding: Boolean = false

    /**
     * Scoped to the fragment from requireNavigationFragment, so every fragment that uses that
     * owner gets the same instance and its updateEvent stream.
     */
    private val sharedViewModel: StrategyDetailSharedViewModel by viewModels(
        ownerProducer = { requireNavigationFragment() }
    )

    override val viewModel: StrategyNewsTraderViewModel by viewModels()

    /**
     * Lazy because requireContext and requireActivity throw before the fragment is attached, so
     * the adapter is created on first use in bind.
     */
    private val feedAdapter by lazy {
        InvestorNewsFeedAdapter(
            context = requireContext(),
            adapterType = InvestorNewsFeedAdapter.Type.TRADER,
            itemActionListener = object : NewsMessageActionListener {
                override fun onDeletePostClicked(id: Long) {
                    // The delete reaches the view model only from the positive button; the success
                    // snackbar appears right after that call, without waiting for any result.
                    InfoDialogFragment.show(
                        requireActivity(),
                        InfoDialogParams(
                            title = getString(R.string.strategy_detail_news_delete_dialog_title),
                            message = getString(R.string.strategy_detail_news_delete_dialog_message),
                            positiveText = getString(R.string.strategy_detail_news_delete_dialog_button_delete),
                            negativeText = getString(R.string.button_cancel),
                            null,
                            isDeleteActionShowed = true,
                            onPositiveButtonClick = {
                                viewModel.onDeletePostClicked(id)
                                showSnackSuccess(getString(R.string.strategy_detail_news_post_deleted))
                            }
                        )
                    )
                }

                override fun onLikeToggle(id: Long, liked: Boolean) {
                    viewModel.onMessageLike(id, liked)
                }

                override fun onShowOriginalClicked(id: Long) {
                    viewModel.onShowOriginalClicked(id)
                }

                override fun onTranslateClicked(message: InvestorNewsMessage) {
                    // The language code is read from the current context on each click.
                    viewModel.onTranslateMessage(
                        message,
                        "news",
                        FirebaseLanguageHelper.getLanguageCodeForFirebase(requireContext())
                    )
                }
            }
        )
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): FragmentStrategyNewsTraderBinding =
        FragmentStrategyNewsTraderBinding.inflate(inflater, root, attachToRoot)

    override fun isScreenTrackingSkipped() = true

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, not only the first display.
        viewModel.loadInitialData()
    }

    override fun bind(viewModel: StrategyNewsTraderViewModel) {
        // Without a context, none of the observers or views below are set up.
        if (!hasContext()) return

        bindingSafe?.rvInvestorsNewsPosts?.apply {
            // Scrolling drives the view model's paging through its own listener.
            addOnScrollListener(viewModel.pagingListener)
            adapter = feedAdapter
            layoutManager = LinearLayoutManagerFixed(requireContext())
            (itemAnimator as? SupportsChangeItemAnimator)?.supportsChangeAnimations = false
            val space = resources.getDimensionPixelSize(R.dimen.size_16)
            // Adds only bottom spacing of size_16 below each item.
            addItemDecoration(ItemSpacingDecoration(0, 0, 0, space))
        }

        viewModel.messagesLiveData.observe(viewLifecycleOwner) { messages ->
            if (messages != null) {
                feedAdapter.setItems(messages)
                setEmptyViewAppearance(messages.isEmpty())
            }
        }

        // While loading, the skeleton replaces the list and the empty view is hidden. Afterwards,
        // the empty view is shown only if the latest messages are non-null and empty. For example,
        // a null value followed by a false progress value hides it.
        viewModel.progressLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding.rvInvestorsNewsPosts setVisibleOrGone !isLoading
            binding.layoutSkeleton setVisibleOrGone isLoading
            if (isLoading) binding.emptyView.setGoneIf(true)
            else setEmptyViewAppearance(viewModel.messagesLiveData.value?.isEmpty() == true)
        }

        binding.buttonCreatePost.setDebounceClickListener {
            viewModel.onCreatePostClicked()
        }

        launchAndCollectInStarted(sharedViewModel.updateEvent) {
            // Only update event 2 triggers a refresh
            if (it == 2) {
                viewModel.onRefresh()
            }
        }
    }

    /**
     * If bindingSafe is null (no view), this does nothing.
     */
    private fun setEmptyViewAppearance(isEmpty: Boolean) {
        bindingSafe?.emptyView?.let { it setVisibleOrGone isEmpty }
    }

}
