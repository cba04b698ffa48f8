/*
 * A hint dialog built on ViewHintDialog that shows the favourites hint and closes when its "got
 * it" button is pressed. newInstance creates it and stores the source view and the touch-outside
 * dismissal flag in the arguments through bundleArgs.
 */
package com.miralio.investments.presentation.strategy.detail.hint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miralio.investments.R
import com.miralio.investments.presentation.common.hithelper.ViewHintDialog
import com.google.android.material.button.MaterialButton
import unnamed.setDebounceClickListener

class AddToFavoritesHint : ViewHintDialog() {

    override fun onCreateHintView(inflater: LayoutInflater, container: ViewGroup): View {
        // Passing container as root attaches the inflated layout to it, and the container itself
        // is returned.
        return inflater.inflate(R.layout.view_hint_fav, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button is looked up after super.onViewCreated, once the hint layout is part of the
        // view.
        requireView().findViewById<MaterialButton>(R.id.btnGotIt).setDebounceClickListener {
            dismiss()
        }

    }

    companion object {
        fun newInstance(sourceView: View): AddToFavoritesHint {
            return AddToFavoritesHint().apply {
                arguments = bundleArgs(sourceView, dismissOnTouchOutside = true)
            }
        }
    }


}
