/*
 * Shows a hint dialog pointing at a source view. newInstance puts the source view and a
 * rounded-rectangle overlay shape into the arguments. The base class then creates the hint view,
 * wraps it in a binding and passes that binding to bindView.
 */
package com.miralio.investments.presentation.strategy.detail.hint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miralio.investments.R
import com.miralio.investments.presentation.common.hithelper.BindingViewHintDialog
import com.miralio.investments.presentation.common.hithelper.ViewHintDialog
import unnamed.TransactionHistoryHintBinding
import unnamed.setDebounceClickListener

class TransactionHistoryHint : BindingViewHintDialog<TransactionHistoryHintBinding>() {

    /**
     * The two-argument inflate attaches the layout to container and returns container, so the
     * binding built later finds its views inside it.
     */
    override fun onCreateHintView(inflater: LayoutInflater, container: ViewGroup): View =
        inflater.inflate(R.layout.view_hint_transaction_history, container)

    override fun bindView(viewBinding: TransactionHistoryHintBinding) {
        // The got-it button is the only control here, and it closes the hint.
        viewBinding.btnGotIt.setDebounceClickListener { dismiss() }
    }

    override fun onCreateHintViewBinding(hintView: View): TransactionHistoryHintBinding =
        TransactionHistoryHintBinding.bind(hintView)

    companion object {

        const val TAG = "TransactionHistoryHint"

        fun newInstance(sourceView: View): TransactionHistoryHint {
            return TransactionHistoryHint().apply {
                arguments = ViewHintDialog.bundleArgs(sourceView, overlayShape = ViewHintDialog.OverlayShape.ROUND_RECT)
            }
        }
    }
}
