/*
 * Shows a confirmation screen for an edited SlTp limit on a copy-trading investment. Callers build
 * its arguments with bundleArgs. The view model comes from viewModels() and supplies title,
 * description and hint text through LiveData, which bind writes into the views. Back press,
 * toolbar close and the edit button all call onClose, while the confirm button calls confirm.
 */
package com.miralio.investments.presentation.investment.details.sltp.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miralio.design.ToolbarConfigurator
import com.miralio.investments.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BackPressHandler
import unnamed.Investment2
import unnamed.SlTpEditConfirmBinding
import unnamed.SlTpEditConfirmViewModel
import unnamed.SlTpLimitKind
import unnamed.setDebounceClickListener

@AndroidEntryPoint
class SlTpEditConfirmCopyTradingFragment :
    Hilt_SlTpEditConfirmCopyTradingFragment<SlTpEditConfirmViewModel, SlTpEditConfirmBinding>(), BackPressHandler {
    companion object {
        /**
         * Stores the investment and limit as Serializable values under fixed keys, so any code
         * that reads these arguments has to use the same key strings.
         */
        fun bundleArgs(
            investment: Investment2,
            limit: SlTpLimitKind.SlTpLimit
        ): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("ARGUMENT_INVESTMENT", investment)
            bundle.putSerializable("ARGUMENT_LIMIT", limit)
            return bundle
        }
    }

    override val viewModel: SlTpEditConfirmViewModel by viewModels()

    /**
     * Returns true after calling onClose, so the back press counts as handled and behaves like the
     * edit and toolbar close actions.
     */
    override fun onFragmentBackPressed(): Boolean {
        viewModel.onClose()
        return true
    }

    override fun bind(viewModel: SlTpEditConfirmViewModel) {
        ToolbarConfigurator.defaultWithBack(
            binding.toolbar,
            onClose = { viewModel.onClose() },
            iconResId = R.drawable.uikit_icon_chevron_left
        )
        binding.editButton.setDebounceClickListener { viewModel.onClose() }
        binding.confirmButton.setDebounceClickListener { viewModel.confirm() }
        binding.sltpConfirmAlert.setOnLinkClick { viewModel.showHintArticle() }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // they stop writing to the binding after that.
        viewModel.titleLiveData.observe(viewLifecycleOwner) { title: String? ->
            binding.sltpEditConfirmTitle.text = title
        }
        viewModel.descriptionLiveData.observe(viewLifecycleOwner) { description: String? ->
            binding.sltpEditConfirmDesc.text = description
        }
        viewModel.hintLiveData.observe(viewLifecycleOwner) { hint: String? ->
            binding.sltpConfirmAlert.setDescription(hint!!)
        }
    }

    /**
     * Inflates the binding without the supplied parent and ignores root, attachToRoot and
     * rootView.
     */
    override fun onCreateViewBinding(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean, rootView: View?): SlTpEditConfirmBinding {
        return SlTpEditConfirmBinding.inflate(inflater)
    }

    override val isActivateScreenTrackingSkipped: Boolean
        get() = true
}
