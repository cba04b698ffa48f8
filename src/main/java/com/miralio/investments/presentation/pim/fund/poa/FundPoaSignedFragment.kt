/*
 * Hosts a full-height bottom sheet whose done button and PDF row forward debounced clicks to the
 * view model, passing the app cache directory for the PDF click. Whenever the view model publishes
 * a file on fileLiveData, the fragment opens it as a PDF.
 */
package com.miralio.investments.presentation.pim.fund.poa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FragmentFundPoaSignedBinding
import unnamed.FundPoaSignedViewModel
import unnamed.openPdfFile
import unnamed.setBottomSheetHeight
import unnamed.setDebounceClickListener

@AndroidEntryPoint
internal class FundPoaSignedFragment :
    Hilt_FundPoaSignedFragment<FragmentFundPoaSignedBinding, FundPoaSignedViewModel>() {

    /**
     * The view model is scoped to this fragment through the viewModels delegate.
     */
    override val viewModel by viewModels<FundPoaSignedViewModel>()

    override fun bind(viewModel: FundPoaSignedViewModel) {
        super.bind(viewModel)
        with(binding) {
            contentView.setBottomSheetHeight(1.0f)
            btnDone.setDebounceClickListener { viewModel.onDoneClicked() }
            // The cache directory is read at click time via requireContext, which throws if the
            // fragment is no longer attached.
            layoutPdf.setDebounceClickListener { viewModel.onPdfClicked(requireContext().cacheDir) }

            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, and the
            // non-null assertion throws if a null value is posted.
            viewModel.fileLiveData.observe(viewLifecycleOwner) {
                openPdfFile(it!!)
            }
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?,
    ): FragmentFundPoaSignedBinding {
        // The view is always inflated unattached, whatever attachToRoot and rootView are.
        return FragmentFundPoaSignedBinding.inflate(inflater, root, false)
    }
}
