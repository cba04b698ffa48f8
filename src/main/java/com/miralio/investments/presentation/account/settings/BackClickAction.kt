/*
 * Turns the view model's back handler into a no-argument callback for the toolbar.
 */
package com.miralio.investments.presentation.account.settings

import unnamed.ScreenViewModel

class BackClickAction(private val viewModel: ScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBackClicked()
    }
}
