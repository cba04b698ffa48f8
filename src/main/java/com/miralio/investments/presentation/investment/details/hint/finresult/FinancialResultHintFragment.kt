/*
 * Shows a full-screen dialog that breaks an investment's financial result into profit and
 * commission. newInstance stores a Params snapshot in the arguments, and onViewCreated first fills
 * the three text views from that snapshot. Once the view lifecycle starts, values from the parent
 * fragment's InvestmentViewModel replace the snapshot as they arrive. The MotionLayout container
 * plays its transition forward to slide the hint in, and backward when the user taps outside, taps
 * close or presses back, with the dialog dismissed from a transition listener.
 */
package com.miralio.investments.presentation.investment.details.hint.finresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import com.miralio.investments.R
import com.miralio.presentation.view.dialog.BaseInfoDialogFragment
import java.io.Serializable
import unnamed.FormatHelper
import unnamed.BackPressedHandler
import unnamed.InvestmentViewModel
import unnamed.LiveDataObserver
import unnamed.MotionTransitionListener
import androidx.lifecycle.ViewModelProviders
import unnamed.setDebounceClickListener

class FinancialResultHintFragment : BaseInfoDialogFragment(), BackPressedHandler {
    companion object {
        const val ARGUMENT_PARAMS = "ARGUMENT_PARAMS"

        fun newInstance(params: Params): FinancialResultHintFragment {
            return FinancialResultHintFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGUMENT_PARAMS, params)
                }
            }
        }
    }

    /**
     * The unchecked cast fails if the arguments lack this key, so instances must be created
     * through newInstance.
     */
    private val params: Params by lazy { arguments?.get(ARGUMENT_PARAMS) as Params }

    /**
     * Snapshot passed in from the opening screen. rawTop is applied unchanged as a top margin, so
     * it is in pixels.
     */
    data class Params(
        val rawTop: Int,
        val profit: Double,
        val commission: Double,
        val financialResult: Double
    ) : Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_investment_financial_result, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Entry and exit window animations come from the DialogAnimation style, separate from the
        // MotionLayout slide.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        // Slide the hint in shortly after the dialog has appeared
        view?.findViewById<MotionLayout>(R.id.mlContainer)?.postDelayed({
            // The container is looked up again because the view may be gone after the 300 ms
            // delay; a null result simply skips the transition.
            view?.findViewById<MotionLayout>(R.id.mlContainer)?.transitionToEnd()
        }, 300)
    }

    override fun onStart() {
        super.onStart()
        // Stretching the window to the whole screen lets the root FrameLayout receive taps
        // anywhere outside the hint.
        dialog?.window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Place the hint at the same height as the element it was opened from
        (requireView().findViewById<MotionLayout>(R.id.mlContainer)!!.layoutParams as ViewGroup.MarginLayoutParams)
            .apply {
                topMargin = params.rawTop
            }

        // The ViewModel is scoped to the parent fragment, so this dialog reads the data the
        // opening screen already holds. requireParentFragment throws if the dialog is not hosted
        // by a fragment.
        val investmentViewModel = ViewModelProviders.of(requireParentFragment()).get(InvestmentViewModel::class.java)
        investmentViewModel.investmentLiveData.observe(viewLifecycleOwner, LiveDataObserver {
            val currentCommission = it.commissionLiveOrFloating
            val currentResult = it.finResult
            // Profit is rebuilt as result plus commission, not read from the data: for example,
            // finResult 100 and commission 3 display profit 103.
            val currentProfit = currentResult + currentCommission
            requireView().findViewById<TextView>(R.id.tvProfit)
                ?.setText(FormatHelper.formatEquityUsd(currentProfit, requireContext(), false, false))

            requireView().findViewById<TextView>(R.id.tvCommission)
                ?.setText(FormatHelper.formatEquityUsd(currentCommission, requireContext(), false, false))

            requireView().findViewById<TextView>(R.id.tvFinResultActive)
                ?.setText(FormatHelper.formatEquityUsd(currentResult, requireContext(), true))
        })

        // These snapshot values show until the observer above first delivers, which happens after
        // this method returns.
        requireView().findViewById<TextView>(R.id.tvProfit)
            .setText(FormatHelper.formatEquityUsd(params.profit, requireContext(), false, false))

        requireView().findViewById<TextView>(R.id.tvCommission)
            .setText(FormatHelper.formatEquityUsd(params.commission, requireContext(), false, false))

        requireView().findViewById<TextView>(R.id.tvFinResultActive)
            .setText(FormatHelper.formatEquityUsd(params.financialResult, requireContext(), true))

        // Both the backdrop and the close icon use the debounced listener, so rapid taps do not
        // start the closing sequence twice.
        requireView().findViewById<FrameLayout>(R.id.root).setDebounceClickListener { animateAndClose() }
        requireView().findViewById<ImageView>(R.id.ivClose).setDebounceClickListener { animateAndClose() }
    }

    private fun animateAndClose() {
        // Reverses the slide-in. The listener set just after is the only code path here that calls
        // dismiss().
        requireView().findViewById<MotionLayout>(R.id.mlContainer).transitionToStart()
        requireView().findViewById<MotionLayout>(R.id.mlContainer)
            .setTransitionListener(MotionTransitionListener { dismiss() })
    }

    override fun onFragmentBackPressed(): Boolean {
        animateAndClose()
        // Back always reports itself handled and goes through the animated close.
        return true
    }
}
