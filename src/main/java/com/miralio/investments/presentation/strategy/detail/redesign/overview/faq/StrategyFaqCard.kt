/*
 * Shows strategy FAQ questions in a RecyclerView together with help center and support chat
 * entries. bindTo builds a FaqAdapter whose callbacks go to FaqViewModel: help center and chat get
 * the activity, and a question click reports its order and then opens a bottom sheet. Items arrive
 * by observing strategyFaqLiveData with the given lifecycle owner. Each bindTo call adds one more
 * divider decoration and one more observer.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.overview.faq

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.miralio.investments.presentation.common.hithelper.BottomSheetHintDialog
import com.google.android.material.divider.MaterialDividerItemDecoration
import unnamed.FaqAdapter
import unnamed.FaqQuestion
import unnamed.FaqViewModel
import unnamed.StrategyFaqBinding
import unnamed.ViewLifecycleOwner

/**
 * View that renders strategy FAQs together with help center and support chat actions.
 */
class StrategyFaqCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = StrategyFaqBinding.inflate(LayoutInflater.from(context), this)

    fun bindTo(
        viewModel: FaqViewModel,
        lifecycleOwner: ViewLifecycleOwner,
        fragmentManager: FragmentManager,
        activity: Activity
    ) {
        // The adapter is kept in a local so the observer below can push items into it.
        val adapter = FaqAdapter(
            onFaqArticleClick = onFaqArticleClick(fragmentManager, viewModel),
            onHelpCenterClick = { viewModel.openHelpCenter(activity) },
            onSupportChatClick = { viewModel.openSupportChat(activity) }
        )

        // Draws dividers between rows but none after the last row.
        val dividerDecoration = MaterialDividerItemDecoration(context, MaterialDividerItemDecoration.VERTICAL)
            .also { it.isLastItemDecorated = false }
        binding.faqRecycler.addItemDecoration(dividerDecoration)
        binding.faqRecycler.adapter = adapter


        // A null emission makes !! throw, so the LiveData must only emit non-null lists.
        viewModel.strategyFaqLiveData.observe(lifecycleOwner) { adapter.setItems(it!!) }
    }

    /**
     * The order goes to the view model before the sheet opens; the sheet gets the question's
     * title, description and article link.
     */
    private fun onFaqArticleClick(fragmentManager: FragmentManager, viewModel: FaqViewModel): (FaqQuestion, Int) -> Unit =
        { question, order ->
            viewModel.onFaqArticleClicked(order)

            BottomSheetHintDialog.show(
                fragmentManager,
                question.title,
                question.description,
                articleUrl = question.faqArticle
            )
        }
}
