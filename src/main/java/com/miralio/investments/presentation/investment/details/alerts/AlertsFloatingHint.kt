/*
 * Shows an alerts hint dialog built on ViewHintDialog. newInstance stores the anchor view and a
 * rounded-rectangle overlay shape in the fragment arguments. onCreateHintView inflates the alerts
 * hint layout into the container it is given, and the got-it button closes the dialog.
 */
package com.miralio.investments.presentation.investment.details.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miralio.investments.R
import com.miralio.investments.presentation.common.hithelper.ViewHintDialog
import kotlinx.android.synthetic.main.view_hint_alerts.*
import unnamed.setDebounceClickListener

class AlertsFloatingHint : ViewHintDialog() {

    override fun onCreateHintView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.view_hint_alerts, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnGotIt.setDebounceClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(sourceView: View): AlertsFloatingHint {
            return AlertsFloatingHint().apply {
                // The settings go into the fragment arguments rather than fields, so they are kept
                // when the framework recreates the fragment.
                arguments = ViewHintDialog.bundleArgs(sourceView, overlayShape = ViewHintDialog.OverlayShape.ROUND_RECT)
            }
        }
    }
}
