/*
 * Shows a hint dialog that points at a source view with a rounded-rectangle overlay and closes
 * when its button is tapped. newInstance is the way to build it, because it stores the source view
 * and overlay shape in the arguments that ViewHintDialog reads.
 */
package com.miralio.investments.presentation.investment.details.profit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miralio.investments.R
import com.miralio.investments.presentation.common.hithelper.ViewHintDialog
import com.google.android.material.button.MaterialButton
import unnamed.setDebounceClickListener

class ProfitFloatingHint : ViewHintDialog() {
    override fun onCreateHintView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.view_hint_fixed_profit, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The debounced listener stops repeated taps from calling dismiss more than once in a row.
        view.findViewById<MaterialButton>(R.id.btnGotIt).setDebounceClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The arguments must be set before the dialog is shown, which is why they go in here
         * through apply and not after creation.
         */
        fun newInstance(sourceView: View): ProfitFloatingHint {
            return ProfitFloatingHint().apply {
                arguments = ViewHintDialog.bundleArgs(
                    sourceView,
                    overlayShape = ViewHintDialog.OverlayShape.ROUND_RECT
                )
            }
        }
    }
}
