/*
 * Shows a near-full-screen bottom sheet that warns about KYC status, with texts, colors and icon
 * chosen by the severity in the view model's state. onCreate applies the dialog style,
 * onActivityCreated sizes the content and the sheet's peek height, and bind wires both buttons and
 * fills the views from observed KycState. The action button hands the activity and a dismiss
 * callback to the view model's permission flow, so that flow decides when the sheet closes.
 */
package com.miralio.investments.presentation.kyc

import android.content.res.Resources
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import unnamed.Dimens
import unnamed.KycPermissionsViewModel
import unnamed.LiveDataObserver
import unnamed.ThemeColors

class KycNotificationFragment: MvvmBottomSheetDialogFragment<KycPermissionsViewModel>() {

    override fun getViewModelType(): Class<KycPermissionsViewModel> {
        return KycPermissionsViewModel::class.java
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_kyc_notification
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses the whole display height from system resources, not the window height, minus the
        // value Dimens.DP gives for 42f truncated to Int, leaving a strip of the screen visible
        // above the sheet.
        val fullHeight = Resources.getSystem().displayMetrics.heightPixels - Dimens.DP.toPx(42f).toInt()
        val contentView = requireView().findViewById<LinearLayout>(R.id.contentView)
        contentView.layoutParams.height = fullHeight
        (dialog as? BottomSheetDialog)?.behavior?.let {
            // Matching the peek height to the content height makes the sheet open at its full size
            // instead of partly collapsed; this and setCancelable run only when the dialog is a
            // BottomSheetDialog with a behavior.
            it.peekHeight = fullHeight
            setCancelable(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, or it would not apply.
        setStyle(STYLE_NORMAL, R.style.DialogNoBackground)
    }

    override fun bind(viewModel: KycPermissionsViewModel) {
        requireView().findViewById<TextView>(R.id.btnSkip).setOnClickListener {
            // Allowing state loss keeps a tap that lands after the state is saved from throwing.
            dismissAllowingStateLoss()
        }

        // Colors are resolved once from theme attributes and reused by every state update;
        // context!! throws if the fragment is detached.
        val negativeColor =  ThemeColors.getColor(context!!, R.attr.colorNegative)
        val secondaryTextColor =  ThemeColors.getColor(context!!, R.attr.textColorSecondary)
        val primaryTextColor =  ThemeColors.getColor(context!!, R.attr.textColorPrimary)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed; a null state
        // leaves the views as they are.
        viewModel.getState(false).observe(viewLifecycleOwner, LiveDataObserver<KycPermissionsViewModel.KycState?> { kycState ->
            kycState?.let {
                // Transition days win over grace days: transition null and grace 5 gives 5, both
                // null gives 0.
                val daysCount = it.transitionPeriodDaysLeft ?: it.gracePeriodDaysLeft ?: 0
                // Checked from high to medium to low and the first match wins; if none match, the
                // layout's defaults stay.
                if (it.showNotificationHigh()) {
                    requireView().findViewById<TextView>(R.id.titleTextView).setText(R.string.kyc_notification_high_title)
                    requireView().findViewById<TextView>(R.id.subTitleTextView).setText(R.string.kyc_notification_high_description)
                    requireView().findViewById<TextView>(R.id.daysLeftTitleView).setTextColor(negativeColor)
                    requireView().findViewById<TextView>(R.id.daysLeftTitleView).setText(R.string.kyc_notification_caption_expired)
                    requireView().findViewById<TextView>(R.id.daysLeftTextView).setTextColor(negativeColor)
                    // Only the high level formats the count into a string resource; the other
                    // levels show the bare number.
                    requireView().findViewById<TextView>(R.id.daysLeftTextView).text = viewModel.string(R.string.kyc_notification_caption_expired_days, daysCount)
                    requireView().findViewById<MaterialButton>(R.id.actionButton).setText(R.string.kyc_button_complete)
                    requireView().findViewById<ImageView>(R.id.iconView).setImageResource(R.drawable.kyc_notification_high)
                } else if (it.showNotificationMedium()) {
                    requireView().findViewById<TextView>(R.id.titleTextView).setText(R.string.kyc_notification_medium_title)
                    requireView().findViewById<TextView>(R.id.subTitleTextView).setText(R.string.kyc_notification_medium_description)
                    requireView().findViewById<TextView>(R.id.daysLeftTitleView).setTextColor(negativeColor)
                    requireView().findViewById<TextView>(R.id.daysLeftTitleView).setText(R.string.kyc_notification_caption_days_left)
                    requireView().findViewById<TextView>(R.id.daysLeftTextView).setTextColor(negativeColor)
                    requireView().findViewById<TextView>(R.id.daysLeftTextView).text = "$daysCount"
                    requireView().findViewById<MaterialButton>(R.id.actionButton).setText(R.string.kyc_button_lets_do_it)
                    requireView().findViewById<ImageView>(R.id.iconView).setImageResource(R.drawable.kyc_notification_medium)
                } else if (it.showNotificationLow()) {
                    requireView().findViewById<TextView>(R.id.titleTextView).setText(R.string.kyc_notification_low_title)
                    requireView().findViewById<TextView>(R.id.subTitleTextView).setText(R.string.kyc_notification_low_description)
                    // Low severity swaps the negative color for the regular text colors.
                    requireView().findViewById<TextView>(R.id.daysLeftTitleView).setTextColor(secondaryTextColor)
                    requireView().findViewById<TextView>(R.id.daysLeftTitleView).setText(R.string.kyc_notification_caption_days_left)
                    requireView().findViewById<TextView>(R.id.daysLeftTextView).setTextColor(primaryTextColor)
                    requireView().findViewById<TextView>(R.id.daysLeftTextView).text = "$daysCount"
                    requireView().findViewById<MaterialButton>(R.id.actionButton).setText(R.string.kyc_button_lets_do_it)
                    requireView().findViewById<ImageView>(R.id.iconView).setImageResource(R.drawable.kyc_notification_low)
                }
            }
        })

        requireView().findViewById<MaterialButton>(R.id.actionButton).setOnClickListener {
            viewModel.withAllPermissions(requireActivity(), { dismissAllowingStateLoss() })
        }
    }

    /**
     * Nothing is released here because no view references are kept in fields.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
