/*
 * Shows the partner link hint and reports which button closed it. The "learn more" button sets
 * learnMore before dismissing, while "got it" dismisses with the flag unchanged. onDismiss then
 * sends the flag to the target fragment as an activity result with request code 10, RESULT_OK and
 * the extra "EXTRA_LEARN_MORE". If no target fragment is set, no result is delivered.
 */
package com.miralio.investments.presentation.strategy.detail.hint

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miralio.investments.R
import com.miralio.investments.presentation.common.hithelper.ViewHintDialog
import com.google.android.material.button.MaterialButton
import unnamed.setDebounceClickListener

class PartnerLinkHintDialog : ViewHintDialog() {

    /**
     * Stays false unless the learn-more button was used, so every other way of closing reports
     * false.
     */
    private var learnMore = false

    override fun onCreateHintView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.view_hint_partner_link, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal that reaches onDismiss, not only on button clicks, so the
        // receiver can count on one result per closing.
        targetFragment?.onActivityResult(10, Activity.RESULT_OK, Intent().putExtra("EXTRA_LEARN_MORE", learnMore))
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialButton>(R.id.btnGotIt).setDebounceClickListener {
            dismiss()
        }

        requireView().findViewById<MaterialButton>(R.id.btnLearnMore).setDebounceClickListener {
            learnMore = true
            dismiss()
        }
    }

    companion object {
        fun newInstance(sourceView: View): PartnerLinkHintDialog {
            return PartnerLinkHintDialog().apply {
                arguments = bundleArgs(sourceView, dismissOnTouchOutside = true)
            }
        }
    }


}
