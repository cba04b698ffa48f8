/*
 * Dialog explaining the summary-of-terms card. Its performance-fee and billing-period "learn more"
 * links each open a FAQ article through the injected FaqNavigator. Hilt fills faq during
 * attachment, so it is ready before onViewCreated sets the click listeners.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.overview.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miralio.investments.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.FaqNavigator
import unnamed.HelpArticles
import unnamed.SummaryOfTermsHintDialogBinding
import unnamed.setDebounceClickListener

@AndroidEntryPoint
class SummaryOfTermsHintDialog : BaseDialogWithHardcodedViewBindingFragment<SummaryOfTermsHintDialogBinding>() {

    @Inject
    lateinit var faq: FaqNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom style removes the default dialog background, leaving only the inflated layout
        // visible.
        setStyle(STYLE_NORMAL, R.style.DialogNoBackground)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.performanceFeeLearnMore.setDebounceClickListener {
            faq.showArticle(requireContext(), HelpArticles.ARTICLE_PERFORMANCE_FEE)
        }
        binding.billingPeriodLearnMore.setDebounceClickListener {
            faq.showArticle(requireContext(), HelpArticles.ARTICLE_BILLING_PERIOD)
        }
    }


    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
        viewBindingRoot: View?
    ): SummaryOfTermsHintDialogBinding {
        // The layout is inflated without a parent. The container and attach arguments are not
        // used.
        return SummaryOfTermsHintDialogBinding.inflate(inflater)
    }
}
