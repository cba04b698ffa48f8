/*
 * Click handler that asks the view model's router to navigate to action_kyc_details whenever the
 * view is clicked.
 */
package com.miralio.investments.presentation.kyc

import android.view.View
import com.miralio.investments.R
import unnamed.KycPermissionsViewModel

class CardClickListener(private val viewModel: KycPermissionsViewModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.router.navigateTo(R.id.action_kyc_details)
    }
}
