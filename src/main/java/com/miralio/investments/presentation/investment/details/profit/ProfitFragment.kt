/*
 * Shows the selected investment's fixed profit as a card that expands to reveal details. Profit
 * figures come from the session's selected-investment LiveData, while feature flags, availability
 * and analytics come from FixedProfitViewModel. Tapping the card flips the collapse icon's
 * selected state, and that state alone decides whether the details are shown or hidden. The
 * learn-more button opens a help article through the view model's faq helper.
 */
package com.miralio.investments.presentation.investment.details.profit

import android.animation.LayoutTransition
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import com.miralio.presentation.view.DividerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import unnamed.ArticleAnalyticsEvent
import unnamed.FixedProfitViewModel
import unnamed.FormatHelper
import unnamed.HintNavigator
import unnamed.Investment
import unnamed.LiveDataObserver
import unnamed.SessionStore
import unnamed.setDebounceClickListener
import unnamed.setVisible
import unnamed.setVisibleOrGone
import unnamed.visible
import unnamed.invisible
import unnamed.gone

class ProfitFragment : MvvmFragment<FixedProfitViewModel>() {

    override fun getLayoutResource(): Int {
        return R.layout.fragment_investment_profit
    }

    override fun getViewModelType(): Class<FixedProfitViewModel> {
        return FixedProfitViewModel::class.java
    }

    override fun bind(viewModel: FixedProfitViewModel) {
        // This sets the starting visibility from availability alone; the observer below narrows it
        // further once an investment with profit arrives.
        requireView().findViewById<LinearLayout>(R.id.contentView).setVisible(viewModel.isAvailable)
        requireView().findViewById<MaterialButton>(R.id.titleWithHint).setDebounceClickListener {
            HintNavigator.showHint(requireContext())
            viewModel.onOpened()
        }
        // The icon's isSelected flag is the only record of whether the card is expanded, so each
        // tap flips it and then shows or hides the detail views to match.
        requireView().findViewById<MaterialCardView>(R.id.contentCardView)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val expandIcon = requireView().findViewById<ImageView>(R.id.fixedProfitCollapseIcon)
                    expandIcon.isSelected = expandIcon.isSelected.not()
                    if (expandIcon.isSelected) {
                        requireView()
                            .findViewById<DividerView>(R.id.dividerView)
                            .visible()
                        requireView().findViewById<TextView>(R.id.profitDetailsTextView)
                            .visible()
                        // Only the current value is read, so if no investment is selected yet the
                        // disproportional note keeps its previous visibility.
                        SessionStore.getSelectedInvestmentLive()
                            .value
                            ?.let { investment ->
                                requireView()
                                    .findViewById<TextView>(R.id.profitDisproportionalTextView)
                                    ?.setVisibleOrGone(investment.proportionalCopying.not())
                            }

                        // The learn-more button appears only when the help-center features include
                        // a fixed-profit article.
                        val articleFixedProfit =
                            viewModel.state.features?.helpCenter?.articleFixedProfit
                        val hasArticle = articleFixedProfit != null
                        requireView()
                            .findViewById<MaterialButton>(R.id.learnMoreButton)
                            .setVisibleOrGone(hasArticle)
                        viewModel.onOpened()
                    } else {
                        requireView()
                            .findViewById<DividerView>(R.id.dividerView)
                            .invisible()
                        requireView()
                            .findViewById<MaterialButton>(R.id.learnMoreButton)
                            .gone()
                        requireView().findViewById<TextView>(R.id.profitDetailsTextView)
                            .gone()
                        requireView()
                            .findViewById<TextView>(R.id.profitDisproportionalTextView)
                            .gone()
                    }
                }
            })
        // Enabling CHANGING transitions animates the card's size change when the detail views
        // appear or disappear.
        requireView().findViewById<MaterialCardView>(R.id.contentCardView)
            .layoutTransition
            .enableTransitionType(LayoutTransition.CHANGING)

        requireView().findViewById<MaterialButton>(R.id.learnMoreButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewModel.faq.showArticle(requireActivity(), ArticleAnalyticsEvent.ARTICLE_FIXED_PROFIT)
            }
        })
        // The content shows only when the feature is available and the investment has profit. The
        // dividend fields are unwrapped with !!, so the code relies on hasProfit being true only
        // when dividends and lastDividend are both set. For example, available but without profit
        // hides the content and leaves the texts unchanged.
        SessionStore.getSelectedInvestmentLive().observe(viewLifecycleOwner, object : LiveDataObserver<Investment> {
            override fun onChanged(investment: Investment) {
                requireView().findViewById<LinearLayout>(R.id.contentView).setVisibleOrGone(viewModel.isAvailable && investment.hasProfit())
                if (investment.hasProfit()) {
                    val dividends = investment.dividends!!
                    val dividend = investment.lastDividend!!
                    requireView().findViewById<TextView>(R.id.totalProfitTextView)?.text =
                        FormatHelper.formatAmountInUsd(dividends)
                    requireView().findViewById<TextView>(R.id.lastProfitTimeView)?.text =
                        FormatHelper.formatDate(dividend.timestamp, requireContext())
                    requireView().findViewById<TextView>(R.id.lastProfitValueView)?.text =
                        FormatHelper.formatAmountInUsd(dividend.amount)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
