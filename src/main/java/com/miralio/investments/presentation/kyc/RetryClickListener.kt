/*
 * Click handler that calls the view model's getState(true) again and ignores the returned value.
 */
package com.miralio.investments.presentation.kyc

import android.view.View
import unnamed.KycPermissionsViewModel

class RetryClickListener(private val viewModel: KycPermissionsViewModel) : View.OnClickListener {
    override fun onClick(v: View) {
        viewModel.getState(true)
    }
}
