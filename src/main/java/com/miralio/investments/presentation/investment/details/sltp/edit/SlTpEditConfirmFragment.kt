/*
 * Confirmation screen for an edited limit. Its view model must be assigned to the public property
 * before the view is created. It shows the changed amount in USD, the view model's description,
 * and a stop-loss or take-profit warning. When the features carry a help-center article, a
 * coloured details suffix is appended and the warning becomes clickable to open that article. Edit
 * hands control back to editing and removes this fragment at once, while save is left entirely to
 * the view model.
 */
package com.miralio.investments.presentation.investment.details.sltp.edit

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import com.miralio.investments.R
import com.miralio.presentation.BaseFragment
import kotlinx.android.synthetic.main.fragment_sltp_edit_confirm.*
import unnamed.ArticleAnalyticsEvent
import unnamed.FormatHelper
import unnamed.LimitEditViewModel
import unnamed.SpannableBuilder
import unnamed.ThemeColors

class SlTpEditConfirmFragment : BaseFragment() {

    companion object {
        const val TAG = "SlTpEditConfirmFragment"
    }

    lateinit var viewModel: LimitEditViewModel

    private fun removeSelf() {
        // commitNow removes the fragment synchronously, so it is gone before the click handler
        // returns; nothing happens when no fragment manager is attached.
        fragmentManager?.beginTransaction()?.remove(this)?.commitNow()
    }

    override fun getLayoutResource() = R.layout.fragment_sltp_edit_confirm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertion makes the screen crash if it is shown before the view model has
        // computed the changed value.
        val changedLimitValueInUsd = viewModel.changedLimitValueInUSD!!

        titleTextView.text = viewModel.string(
            R.string.sltp_confirm_edit_title,
            FormatHelper.formatAmountInUsd(changedLimitValueInUsd)
        )
        descriptionTextView.text = viewModel.confirmationDescription

        val features = viewModel.state.features
        val articleSltp = features?.helpCenter?.articleSlTp
        val hasArticle = articleSltp != null

        warningTextView.text = SpannableBuilder().append(
            viewModel.string(
                if (viewModel.limit.isStopLoss) R.string.sltp_stop_loss_hint
                else R.string.sltp_take_profit_hint
            )
        )
            .apply {
                if (hasArticle) {
                    append(" ")
                    append(
                        viewModel.string(R.string.button_details),
                        ForegroundColorSpan(ThemeColors.getColorAccent(requireContext()))
                    )
                }
            }
            .build()

        if (hasArticle) {
            warningTextView.setOnClickListener {
                viewModel.faq.showArticle(requireActivity(), ArticleAnalyticsEvent.ARTICLE_SLTP)
            }
        }

        editButton.setOnClickListener { viewModel.onEdit(); removeSelf() }
        saveButton.setOnClickListener { viewModel.onSave() }
    }
}
