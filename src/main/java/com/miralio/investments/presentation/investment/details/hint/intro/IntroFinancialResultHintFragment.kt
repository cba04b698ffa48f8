/*
 * Shows a full-screen, non-cancelable hint dialog with a financial result, placed at a vertical
 * offset given by the caller. After a 300 ms delay the MotionLayout plays to its end state. Both
 * the back press and the "got it" button go to the view model's onDismissClicked. The dialog
 * closes only when closeLiveDate emits true, and it does so by playing the motion back to its
 * start state first. Callers pass the offset and the result amount as a Serializable Params
 * through newInstance.
 */
package com.miralio.investments.presentation.investment.details.hint.intro

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.motion.widget.MotionLayout
import com.miralio.investments.R
import com.miralio.presentation.mvvm.FullScreenMvvmDialogFragment
import dagger.android.support.AndroidSupportInjection
import java.io.Serializable
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_investment_intro_financial_result.*
import unnamed.ArticleAnalyticsEvent
import unnamed.Faq
import unnamed.FormatHelper
import unnamed.InvestmentIntroViewModel
import unnamed.LiveDataObserver
import unnamed.MotionTransitionListener
import unnamed.gone
import unnamed.setDebounceClickListener
import unnamed.statusBarHeight
import unnamed.visible

class IntroFinancialResultHintFragment :
    FullScreenMvvmDialogFragment<InvestmentIntroViewModel>() {

    @Inject
    lateinit var faq: Faq

    /**
     * The fragment must be created through newInstance, because missing arguments make this cast
     * throw on first access.
     */
    private val params: Params by lazy {
        arguments?.get(ARGUMENT_PARAMS) as Params
    }

    private fun animateAndClose() {
        // Dismiss is handed to the transition listener instead of being called directly, so the
        // dialog goes away through the reverse animation rather than at once.
        mlContainer.setTransitionListener(MotionTransitionListener {
            dismiss()
        })
        mlContainer.transitionToStart()
    }

    override fun getLayoutResource(): Int {
        return R.layout.dialog_investment_intro_financial_result
    }

    override fun getViewModelType(): Class<InvestmentIntroViewModel> {
        return InvestmentIntroViewModel::class.java
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // The delay lets the dialog window appear before the motion plays to its end state.
        mlContainer.postDelayed({
            mlContainer.transitionToEnd()
        }, 300L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so faq is set before any later lifecycle step uses
        // it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // With the dialog non-cancelable, outside taps and the default back action do nothing, and
        // closing goes only through the view model.
        isCancelable = false
    }

    override fun onFragmentBackPressed(): Boolean {
        viewModel.onDismissClicked()
        // Returning true consumes the back press, so the view model decides when to close.
        return true
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so this is where it is stretched to fill the screen.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (mlContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // rawTop includes the status bar, so its height is taken off. For example, rawTop 400
            // with a 72 px status bar gives a top margin of 328.
            topMargin = params.rawTop - activity.statusBarHeight()
        }

        tvFinResultActive.text =
            FormatHelper.formatEquityUsd(params.financialResult, requireContext(), true)

        btnGotIt.setDebounceClickListener {
            viewModel.onDismissClicked()
        }

        // The commission button appears only when the feature config carries a help-center
        // commission article.
        val articleCommission = viewModel.state.features?.helpCenter?.articleCommission
        if (articleCommission != null) {
            btnHowCommissionCalculated.setDebounceClickListener {
                faq.showArticle(requireActivity(), ArticleAnalyticsEvent.ARTICLE_COMMISSION)
            }
            btnHowCommissionCalculated.visible()
        } else {
            btnHowCommissionCalculated.gone()
        }
    }

    override fun bind(viewModel: InvestmentIntroViewModel) {
        viewModel.closeLiveDate.observe(viewLifecycleOwner, object : LiveDataObserver<Boolean> {
            override fun onChanged(hide: Boolean?) {
                // Only true triggers the close, while false and null are ignored.
                if (hide == true) {
                    animateAndClose()
                }
            }
        })
    }

    /**
     * Params is Serializable so it can be stored in the arguments Bundle.
     */
    data class Params(val rawTop: Int, val financialResult: Double) : Serializable

    companion object {
        const val ARGUMENT_PARAMS = "ARGUMENT_PARAMS"

        fun newInstance(params: Params): IntroFinancialResultHintFragment {
            val args = Bundle().apply {
                putSerializable(ARGUMENT_PARAMS, params)
            }

            return IntroFinancialResultHintFragment().apply {
                arguments = args
            }
        }
    }
}
