/*
 * Shows a strategy's posts as a paged list and lets the user write, delete and like posts. It can
 * also point a hint dialog at the posts tab of the parent screen. bind wires the adapter callbacks
 * and the input field, then subscribes to the view model's LiveData streams. Each
 * reloadPostsLiveData emission rebuilds the paged list from a PostsDataSourceFactory over the view
 * model. totalPostsLiveData ends the loading state and shows or hides the empty views. bind calls
 * onReload and onShowHint only after every observer is registered. StrategyPostsPage supplies the
 * tab title and a fresh fragment for FragmentTabs.
 */
package com.miralio.investments.presentation.feed.trader.posts

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.miralio.investments.presentation.feed.trader.hint.TraderFeedHintDialog
import com.miralio.investments.presentation.strategy.detail.StrategyDetailFragment
import com.miralio.presentation.mvvm.MvvmAsyncFragment
import com.miralio.presentation.view.MaterialTabLayoutPrimary
import kotlinx.android.synthetic.main.fragment_feed_trader_posts.*
import unnamed.Analytics
import unnamed.FragmentTabs
import androidx.paging.LivePagedListBuilder
import unnamed.PostsDataSource
import androidx.paging.PagedList
import unnamed.TraderFeedViewModel
import unnamed.TraderPostAdapter
import unnamed.StrategyPostModel as TraderPostModel
import unnamed.gone
import unnamed.hideKeyboard
import unnamed.ViewUtils
import unnamed.setDebounceClickListener
import unnamed.setVisibleOrGone
import unnamed.visible

class StrategyPostsFragment : MvvmAsyncFragment<TraderFeedViewModel>() {

    override fun getViewModelType() = TraderFeedViewModel::class.java

    override fun getLayoutResource() = R.layout.fragment_feed_trader_posts

    override fun viewModelHasActivityLevel() = false

    override val screenName: String? get() = "feed_posts_trader"

    override fun bind(viewModel: TraderFeedViewModel) {
        // First callback: logs a delete request, opens the post menu, and deletes the post only
        // when the menu invokes its callback. Second callback: forwards a like toggle.
        val adapter = TraderPostAdapter({ post ->
            Analytics.event("message_delete_request", "strategy_id", viewModel.strategy.account)
            StrategyPostsMenuDialogFragment.show(requireActivity(), viewModel.strategy, post.message, {
                viewModel.onDeletePost(post.message)
            })
        }, { post, like ->
            viewModel.onLikePost(post, like)
        })

        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        swipeRefreshLayout?.setOnRefreshListener {
            // The swipe spinner is cleared at once, so the pull only triggers onReload.
            swipeRefreshLayout?.isRefreshing = false
            viewModel.onReload()
        }

        // The field starts empty, so the send button starts disabled at half alpha. The watcher
        // below keeps the button in step with the text.
        createPostAction?.alpha = 0.5f
        createPostAction?.isEnabled = false
        createPostAction?.setDebounceClickListener {
            // Read the text before setText(null) clears it. Clearing also fires afterTextChanged,
            // which disables the button again.
            val message = messageEditText?.text.toString()
            messageEditText?.hideKeyboard()
            messageEditText?.setText(null)
            // Stays visible until the next reloadPostsLiveData emission hides it.
            createPostLoadingState?.visible()
            viewModel.onCreatePost(message)
        }
        messageEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable.isNullOrBlank()) {
                    createPostAction?.alpha = 0.5f
                    createPostAction?.isEnabled = false
                } else {
                    createPostAction?.alpha = 1f
                    createPostAction?.isEnabled = true
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Not used
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Not used
            }
        })

        // Holds the current paged list across reload emissions so the old one can be released
        // before it is replaced.
        var liveDataPagedList: LiveData<PagedList<TraderPostModel>>? = null
        viewModel.reloadPostsLiveData.observe(viewLifecycleOwner) {
            createPostLoadingState?.gone()
            zeroLoadingState?.visible()
            val dataSourceFactory = PostsDataSource.PostsDataSourceFactory(viewModel)
            // Pages of 30 items with an initial load of 30. Placeholders make the list size follow
            // the total count rather than the loaded count.
            val cfg = PagedList.Config.Builder()
                .setPageSize(30)
                .setInitialLoadSizeHint(30)
                .setEnablePlaceholders(true)
                .build()
            // Detaching stops the old list from loading pages. Removing its observers keeps it
            // from submitting stale lists to the adapter.
            liveDataPagedList?.value?.detach()
            liveDataPagedList?.removeObservers(viewLifecycleOwner)
            liveDataPagedList = LivePagedListBuilder(dataSourceFactory, cfg).build()
            liveDataPagedList?.observe(viewLifecycleOwner) {
                adapter.submitList(it)
            }
        }

        viewModel.refreshPostsLiveData.observe(viewLifecycleOwner) {
            // Rebinds all rows without building a new paged list.
            adapter.notifyDataSetChanged()
        }
        // A total of 0 shows the empty title and message. Any total hides zeroLoadingState, which
        // the reload observer showed.
        viewModel.totalPostsLiveData.observe(viewLifecycleOwner) { total ->
            emptyMessageView?.setVisibleOrGone(total == 0)
            emptyTitleView?.setVisibleOrGone(total == 0)
            zeroLoadingState?.gone()
        }
        viewModel.showHintLiveData.observe(viewLifecycleOwner) {
            val parent = parentFragment
            if (parent is StrategyDetailFragment) {
                // Looks up the parent's tab bar by id. The !! throws if the parent has no view.
                val tabLayout: MaterialTabLayoutPrimary? = parent.view!!.findViewById(R.id.strategyDetailsTabs)
                if (tabLayout != null) {
                    val title = context!!.getString(R.string.feed_trader_title)
                    tabLayout.let { tabLayoutVal ->
                        for (i in 0..tabLayoutVal.tabCount) {
                            // The range runs up to tabCount inclusive. getTabAt yields null at
                            // that last index, so the title check fails there.
                            val tab = tabLayoutVal.getTabAt(i)
                            if (tab?.text == title) {
                                // Anchors the hint to the matching tab's view. It targets the
                                // parent with a fresh request code and shows the hint at once on
                                // the parent's fragment manager.
                                TraderFeedHintDialog.newInstance(tab!!.view).apply {
                                    setTargetFragment(parent, ViewUtils.nextId())
                                }.also { dialog ->
                                    parent.fragmentManager?.let { dialog.showNow(it, null) }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Called last, so any emissions these calls trigger reach the observers above.
        viewModel.onReload()
        viewModel.onShowHint()
    }

    open class StrategyPostsPage : FragmentTabs.FragmentPage<StrategyPostsFragment>() {
        override fun getTitle(context: Context): CharSequence {
            // The same string identifies the tab in the hint lookup in bind.
            return context.getString(R.string.feed_trader_title)
        }

        override fun getPage(context: Context): StrategyPostsFragment {
            // Each call returns a new fragment instance, and selectPage does nothing.
            return StrategyPostsFragment()
        }

        override fun selectPage(page: StrategyPostsFragment) {
        }
    }
}
