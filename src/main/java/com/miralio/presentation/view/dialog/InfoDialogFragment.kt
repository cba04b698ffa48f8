/*
 * Shows a dialog fragment whose layout, texts, icon and cancelability come from a serializable
 * DialogParams kept in its arguments. Callers use the companion show functions, which build the
 * instance, may replace its click listeners, and call showNow so the dialog is added at once. The
 * params are read lazily on first use in onCreateView, and onViewCreated then fills in the views
 * and attaches the listeners held in the two fields. Views are found by id with safe calls, so a
 * layout lacking one of them just skips that step.
 */
package com.miralio.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.miralio.presentation.R
import com.google.android.material.button.MaterialButton
import unnamed.DialogParams
import unnamed.gone
import unnamed.setVisible
import unnamed.visible

internal class InfoDialogFragment : BaseInfoDialogFragment() {

    /**
     * With no caller callback, the positive button only dismisses the dialog.
     */
    private var positiveClickListener: View.OnClickListener = View.OnClickListener { dismiss() }
    /**
     * Stays null unless a negative callback is passed to show, and while null the negative button
     * is never made visible here.
     */
    private var negativeClickListener: View.OnClickListener? = null

    /**
     * Needs arguments built by newInstance, because if the key is absent the cast of null to a
     * non-null type throws.
     */
    private val params: DialogParams by lazy { arguments?.get(ARGUMENT_PARAMS) as DialogParams }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The style in params picks the inflated layout, so every id looked up later depends on
        // that layout.
        return inflater.inflate(params.style.layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null title hides the title view instead of leaving whatever text the layout has.
        params.title?.let { text ->
            requireView().findViewById<TextView>(R.id.tvTitle)?.text = text
        } ?: requireView().findViewById<TextView>(R.id.tvTitle)?.gone()

        requireView().findViewById<TextView>(R.id.tvTitle)?.text = params.title
        requireView().findViewById<TextView>(R.id.tvText)?.text = params.message

        // Button labels are only replaced when given, so otherwise the layout's own labels stay.
        params.positiveButtonText?.let { text ->
            requireView().findViewById<MaterialButton>(R.id.btnPositive)?.text = text
        }

        params.negativeButtonText?.let { text ->
            requireView().findViewById<MaterialButton>(R.id.btnNegative)?.text = text
        }

        // The icon view is only touched, and made visible, when an icon resource is given.
        params.iconResId?.let { resId ->
            requireView().findViewById<ImageView>(R.id.ivIcon)?.apply {
                setImageResource(resId)
                setVisible(true)
            }
        }

        // Unless the params allow it, back presses and outside taps cannot close it, so only a
        // button dismisses it.
        isCancelable = params.cancelable

        requireView().findViewById<MaterialButton>(R.id.btnPositive)?.setOnClickListener(positiveClickListener)

        // The negative button is shown only when a negative callback was set through show.
        if (negativeClickListener != null) {
            requireView().findViewById<MaterialButton>(R.id.btnNegative)?.visible()
            requireView().findViewById<MaterialButton>(R.id.btnNegative)
                ?.setOnClickListener(negativeClickListener)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ARGUMENT_PARAMS = "ARGUMENT_PARAMS"

        /**
         * Params travel in the arguments bundle, so they come back when the system recreates the
         * fragment.
         */
        private fun newInstance(params: DialogParams) = InfoDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARGUMENT_PARAMS, params)
            }
        }

        /**
         * showNow commits synchronously, so the dialog is already added when show returns.
         */
        fun show(fm: FragmentManager, params: DialogParams) = newInstance(params).showNow(fm, null)

        fun show(
            fm: FragmentManager,
            params: DialogParams,
            positiveClick: () -> Unit,
            negativeClick: (() -> Unit)? = null
        ) =
            newInstance(params).apply {
                // Listeners live in fields, not arguments, so a fragment the system recreates
                // falls back to plain dismiss and no negative listener.
                positiveClickListener = PositiveClickListener(this, positiveClick, negativeClick)
                if (negativeClick != null) {
                    negativeClickListener = NegativeClickListener(this, positiveClick, negativeClick)
                }
            }.showNow(fm, null)

        private class PositiveClickListener(
            private val fragment: InfoDialogFragment,
            private val positiveClick: () -> Unit,
            private val negativeClick: (() -> Unit)?
        ) : View.OnClickListener {

            // Runs the caller's callback first, then closes the dialog.
            override fun onClick(view: View?) {
                positiveClick()
                fragment.dismiss()
            }
        }

        private class NegativeClickListener(
            private val fragment: InfoDialogFragment,
            private val positiveClick: () -> Unit,
            private val negativeClick: () -> Unit,
        ) : View.OnClickListener {

            override fun onClick(view: View?) {
                negativeClick()
                fragment.dismiss()
            }
        }
    }
}
