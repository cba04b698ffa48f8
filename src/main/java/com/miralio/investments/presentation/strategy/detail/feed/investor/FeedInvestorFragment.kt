/*
 * Shows a paged list of feed messages with pull-to-refresh and an empty state. Like, translate and
 * show-original taps from the adapter are passed to the view model. The view model drives paging
 * through its scroll listener and pushes each new list back through messagesLiveData. Each list
 * replaces the adapter's items, stops the refresh spinner and switches between the empty view and
 * the disclaimer. FeedInvestorTab supplies the tab title and a new fragment instance for a tabbed
 * host.
 */
package com.miralio.investments.presentation.strategy.detail.feed.investor

import android.content.Context
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmAsyncFragment
import com.miralio.presentation.view.layoutmanager.LinearLayoutManagerFixed
import kotlinx.android.synthetic.main.fragment_feed_investor.*
import unnamed.FeedMessageAdapter
import unnamed.FeedMessageListener
import unnamed.FeedMessageViewEntity
import unnamed.FragmentTabs
import unnamed.LiveDataObserver
import unnamed.MessagesViewModel
import androidx.recyclerview.widget.SimpleItemAnimator
import unnamed.setVisibleOrGone

class FeedInvestorFragment : MvvmAsyncFragment<MessagesViewModel>() {
    override fun getViewModelType() = MessagesViewModel::class.java
    override fun getLayoutResource() = R.layout.fragment_feed_investor

    override fun viewModelHasActivityLevel() = false

    /**
     * Lazy, so requireContext is first called from bind, while the fragment is attached.
     */
    private val feedAdapter by lazy {
        FeedMessageAdapter(
            this.requireContext(),
            object : FeedMessageListener {
                override fun onLikeToggle(messageId: Long, liked: Boolean) {
                    viewModel.onMessageLike(messageId, liked)
                }

                override fun onTranslateClicked(message: FeedMessageViewEntity) {
                    viewModel.onTranslateMessage(message)
                }

                override fun onShowOriginalClicked(messageId: Long) {
                    viewModel.onShowOriginalClicked(messageId)
                }
            })
    }

    private fun setEmptyViewAppearance(isListEmpty: Boolean) {
        grEmptyView?.setVisibleOrGone(isListEmpty)
        disclaimer_group?.setVisibleOrGone(!isListEmpty)
    }

    override fun bind(viewModel: MessagesViewModel) {
        // The safe call skips all setup if the recycler view reference is null.
        recycler?.apply {
            addOnScrollListener(viewModel.pagingListener)
            adapter = feedAdapter
            layoutManager = LinearLayoutManagerFixed(requireContext())
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        viewModel.messagesLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<List<FeedMessageViewEntity>> {
            override fun onChanged(list: List<FeedMessageViewEntity>?) {
                // Null lists are ignored. An empty list shows the empty group and hides the
                // disclaimer, and a non-empty list does the reverse.
                list?.let {
                    feedAdapter.setItems(it)
                    // The spinner stops only when a new list is delivered.
                    swipeRefresh?.isRefreshing = false
                    setEmptyViewAppearance(it.isEmpty())
                }
            }
        })
        swipeRefresh?.setOnRefreshListener { viewModel.onRefresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * getPage builds a new fragment on each call. The tab title comes from the news feed string.
     */
    open class FeedInvestorTab : FragmentTabs.FragmentPage<FeedInvestorFragment>() {
        override fun getTitle(context: Context): CharSequence {
            return context.getString(R.string.strategy_details_tab_news_feed)
        }

        override fun getPage(context: Context): FeedInvestorFragment {
            return FeedInvestorFragment()
        }

        override fun selectPage(page: FeedInvestorFragment) {
        }
    }
}
