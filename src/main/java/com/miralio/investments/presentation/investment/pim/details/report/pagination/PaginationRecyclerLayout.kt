/*
 * A pull-to-refresh container holding a skeleton recycler list and swappable empty, error and
 * loading views. Its state is driven by a caller through the ChatFeedDestination setters. Any
 * adapter passed in is wrapped in a PaginationAdapter, which adds page-level loading and error
 * rows. A retry from those rows calls callback.onRetry, while the full-screen try-again button
 * calls callback.onRefresh. Both actions do nothing until setCallback has been given a non-null
 * callback.
 */
package com.miralio.investments.presentation.investment.pim.details.report.pagination

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miralio.presentation.R
import com.miralio.presentation.view.recyclerview.ExtendedLinearLayoutManger
import com.miralio.presentation.view.skeleton.viewgroup.SkeletonRecyclerView
import unnamed.PaginationAdapter
import unnamed.PaginationListBinding
import unnamed.Paginator
import unnamed.setDebounceClickListener

/**
 * Provide access to recycler view to make the usages as the usual recycler view.
 */
class PaginationRecyclerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs), ChatFeedDestination {

    private val binding = PaginationListBinding.inflate(LayoutInflater.from(context), this@PaginationRecyclerLayout)
    private var callback: ChatFeedDestination.PaginationCallback? = null
    private var emptyView: View = binding.paginationListEmptyView
    private var errorView: View = binding.paginationListErrorView
    private var loadingView: View = binding.paginationListLoadingView

    val recyclerView: SkeletonRecyclerView get() = binding.paginationListRecyclerView

    var useLoadingView = false

    init {
        // The styleable's first attribute sets whether refresh is on, defaulting to true. The
        // finally block recycles the typed array even if reading it throws.
        with(context.obtainStyledAttributes(attrs, R.styleable.PaginationRecyclerLayout)) {
            try {
                setRefreshable(getBoolean(0, true))
            } finally {
                recycle()
            }
        }

        // This is a plain LinearLayoutManager, so the ExtendedLinearLayoutManger scroll lock in
        // setLoadingVisible only applies if a caller installs that manager.
        recyclerView.layoutManager = LinearLayoutManager(context)

        binding.paginationListTryAgainAll.setDebounceClickListener {
            callback?.onRefresh()
        }
    }

    /**
     * Puts newView in oldView's parent at the same child index. It uses newView's own layout
     * params if it has any, otherwise oldView's. The new view is VISIBLE only if the old one was
     * VISIBLE, so INVISIBLE becomes GONE; for example, an invisible view at index 2 becomes a GONE
     * view at index 2. oldView must have a ViewGroup parent, or the cast throws.
     */
    private fun replaceView(oldView: View, newView: View) {
        val layoutParams = newView.layoutParams ?: oldView.layoutParams

        val parentView = oldView.parent as ViewGroup
        val index = parentView.indexOfChild(oldView)
        val visible = oldView.visibility == View.VISIBLE
        parentView.removeView(oldView)
        newView.visibility = if (visible) View.VISIBLE else View.GONE
        parentView.addView(newView, index, layoutParams)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // A null adapter first unbinds the current wrapper, if there is one, before detaching it.
        if (adapter == null) {
            (recyclerView.adapter as? PaginationAdapter<*>)?.unbind()
            recyclerView.adapter = null
        } else {
            val paginationAdapter = PaginationAdapter(adapter) { callback?.onRetry() }
            // The wrapper copies stable ids before it is attached, because that flag cannot change
            // once an adapter has observers.
            if (adapter.hasStableIds()) {
                paginationAdapter.setHasStableIds(true)
            }
            recyclerView.adapter = paginationAdapter
        }
    }

    override fun setCallback(callback: ChatFeedDestination.PaginationCallback?) {
        this.callback = callback
    }

    fun setEmptyView(newEmptyView: View) {
        replaceView(emptyView, newEmptyView)
        // The field is reassigned after the swap so later setEmptyVisible calls reach the new
        // view.
        emptyView = newEmptyView
    }

    override fun setEmptyVisible(isVisible: Boolean) {
        emptyView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setErrorView(newErrorView: View) {
        replaceView(errorView, newErrorView)
        errorView = newErrorView
    }

    override fun setErrorVisible(isVisible: Boolean) {
        errorView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setIsRefreshing(isRefreshing: Boolean) {
        setRefreshing(isRefreshing)
    }

    override fun setListVisible(isVisible: Boolean) {
        recyclerView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setLoadingView(newLoadingView: View) {
        replaceView(loadingView, newLoadingView)
        loadingView = newLoadingView
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        // The custom loading view is toggled only when useLoadingView is on. The skeleton always
        // starts or finishes, and scrolling is blocked while loading.
        if (useLoadingView)
            loadingView.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            recyclerView.skeletonDelegate.start()
        } else {
            recyclerView.skeletonDelegate.finish()
        }
        (recyclerView.layoutManager as? ExtendedLinearLayoutManger)?.setScrollable(!isVisible)
    }

    /**
     * Does nothing unless the current adapter is the PaginationAdapter wrapper created by
     * setAdapter.
     */
    override fun setPageErrorVisible(isVisible: Boolean) {
        (recyclerView.adapter as? PaginationAdapter<*>)?.setErrorVisible(isVisible)
    }

    override fun setPageLoadingVisible(isVisible: Boolean) {
        (recyclerView.adapter as? PaginationAdapter<*>)?.setLoadingVisible(isVisible)
    }

    /**
     * Only a ScrollPaginator is used, as a scroll listener that is also told about this view. Any
     * other Paginator is ignored.
     */
    override fun setPaginator(paginator: Paginator) {
        (paginator as? ScrollPaginator)?.let {
            recyclerView.addOnScrollListener(it)
            it.setPaginationView(this)
        }
    }

    override fun setRefreshable(isRefreshable: Boolean) {
        // Disabling the SwipeRefreshLayout turns off the pull gesture, but setIsRefreshing can
        // still show the spinner.
        isEnabled = isRefreshable
    }
}
