/*
 * Lets the user pick an ordering for instruments from a list in a bottom sheet. Taps in the
 * adapter go to onOrderByChanged, and each value from orderByLive marks the selected item in the
 * adapter. bind uses the lateinit adapter, so it must run after onViewCreated assigns it.
 */
package com.miralio.investments.presentation.pim.fund.overview.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import unnamed.InstrumentsOrderByBottomSheetBinding
import unnamed.InstrumentsOrderByViewModel
import unnamed.InstrumentsOrderByAdapter

@AndroidEntryPoint
internal class InstrumentsOrderByBottomSheet : BaseViewModelBottomSheetFragment<InstrumentsOrderByBottomSheetBinding, InstrumentsOrderByViewModel>() {

    override val viewModel by viewModels<InstrumentsOrderByViewModel>()

    private lateinit var adapter: InstrumentsOrderByAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = InstrumentsOrderByAdapter { viewModel.onOrderByChanged(it) }
        binding.optionsList.adapter = adapter
    }

    override fun bind(viewModel: InstrumentsOrderByViewModel) {
        super.bind(viewModel)
        viewModel.orderByLive.observe(viewLifecycleOwner) {
            // A null ordering value throws here, since it is forced non-null.
            adapter.setSelectedItem(it!!)
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean, rootView: View?): InstrumentsOrderByBottomSheetBinding {
        // Ignores attachToRoot and never attaches the inflated view to root.
        return InstrumentsOrderByBottomSheetBinding.inflate(inflater, root, false)
    }

}
