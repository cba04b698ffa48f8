/*
 * Shows a hint dialog anchored to a given view. newInstance stores that view and a
 * rounded-rectangle overlay shape in the arguments through ViewHintDialog.bundleArgs.
 * onCreateHintView inflates the hint layout as the content, and the "got it" button closes the
 * dialog.
 */
package com.miralio.investments.presentation.feed.trader.hint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miralio.investments.R
import com.miralio.investments.presentation.common.hithelper.ViewHintDialog
import kotlinx.android.synthetic.main.view_hint_trader_feed.*
import unnamed.setDebounceClickListener

class TraderFeedHintDialog : ViewHintDialog() {

    override fun onCreateHintView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.view_hint_trader_feed, container)
    }

    companion object {
        /**
         * Use this factory rather than the constructor, because the anchor and the overlay shape
         * travel only in the arguments bundle.
         */
        fun newInstance(sourceView: View): TraderFeedHintDialog {
            return TraderFeedHintDialog().apply {
                arguments = ViewHintDialog.bundleArgs(sourceView, overlayShape = ViewHintDialog.OverlayShape.ROUND_RECT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnGotIt.setDebounceClickListener {
            dismiss()
        }
    }
}
