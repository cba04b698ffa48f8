/*
 * Lazily builds the confirmation fragment, handing it the same view model the confirm listener
 * holds.
 */
package com.miralio.investments.presentation.investment.details.sltp.edit

import androidx.fragment.app.Fragment

class ConfirmFragmentProvider(private val listener: ConfirmClickListener) : () -> Fragment {

    override fun invoke() = SlTpEditConfirmFragment().apply {
        this.viewModel = listener.viewModel
    }
}
