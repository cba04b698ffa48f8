/*
 * Boot screen that keeps no logic of its own. Binding, each resume and each change of hidden state
 * are passed to the view model along with the fragment itself, so the view model can drive the
 * screen. onClearWindowBackground drops the window background drawable and sets the status bar
 * colour, and nothing in this class calls it.
 */
package com.miralio.investments.presentation.boot

import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import javax.inject.Inject
import unnamed.AuthFlow
import unnamed.BootViewModel
import unnamed.color

class BootScreenFragment : MvvmFragment<BootViewModel>() {

    override fun getLayoutResource(): Int = R.layout.fragment_boot

    override val screenName: String? = "fragment_boot"

    @Inject
    lateinit var authManager: AuthFlow

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        viewModel.onHide(this, hidden)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume(this)
    }

    override fun bind(viewModel: BootViewModel) {
        viewModel.onBind(this)
    }

    fun onClearWindowBackground() {
        activity?.window?.setBackgroundDrawable(null)
        activity?.window?.statusBarColor = color(R.color.myColorStatusBar)
    }

    override fun getViewModelType() = BootViewModel::class.java
}
