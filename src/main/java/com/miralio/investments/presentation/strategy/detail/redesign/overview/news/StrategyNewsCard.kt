/*
 * Shows the latest strategy news item from strategyNewsStateLiveData, switching loading, error and
 * content groups through updateState. bindTo wires the card tap and the retry button, requests
 * news, then observes the state. A finished load with no feedMessage hides the whole card.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.overview.news

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.FaqViewModel
import unnamed.StrategyBannerActions
import unnamed.StrategyNewsCardBinding
import unnamed.ViewLifecycleOwner
import unnamed.gone
import unnamed.setDebounceClickListener
import unnamed.visible

/** StrategyNewsCard displays strategy news. */
class StrategyNewsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = StrategyNewsCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Built once with the locale current at construction, so this instance does not follow later
     * locale changes.
     */
    private val dayFormat: SimpleDateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())

    fun bindTo(viewModel: FaqViewModel, sharedViewModel: StrategyBannerActions, lifecycleOwner: ViewLifecycleOwner) {
        // Tapping the card both reports the click to the view model and switches the shared tab
        // selection to index 2.
        binding.newsContainer.setDebounceClickListener {
            viewModel.onShowAllNewsClicked()
            sharedViewModel.selectTab(2)
        }

        binding.tryAgainButton.setDebounceClickListener { viewModel.loadNews() }
        viewModel.loadNews()
        viewModel.strategyNewsStateLiveData.observe(lifecycleOwner) { state ->
            binding.root.visible()
            if (state.isLoading) {
                updateState(showLoading = true, showError = false, showContent = false)
            } else if (state.isError) {
                updateState(showLoading = false, showError = true, showContent = false)
            } else {
                if (state.feedMessage == null) {
                    binding.root.gone()
                } else {
                    updateState(showLoading = false, showError = false, showContent = true)
                    // Prints a two-digit day, an abbreviated month name and a four-digit year, in
                    // the construction-time locale.
                    binding.newsDateText.text = dayFormat.format(state.feedMessage.createdAt)
                    binding.newsText.text = state.feedMessage.message
                }
            }
        }
    }

    private fun updateState(showLoading: Boolean, showError: Boolean, showContent: Boolean) {
        binding.newsSkeletonGroup.isVisible = showLoading
        binding.newsErrorGroup.isVisible = showError
        binding.newsContentGroup.isVisible = showContent
    }
}
