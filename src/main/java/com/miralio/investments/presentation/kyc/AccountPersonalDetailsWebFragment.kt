/*
 * Renders the view model's web widget into this screen and routes navigation. The top-bar icon
 * closes the screen, while system back first steps back through the web view's history. bind
 * paints the background from a theme attribute and then runs setupViews, which does all the
 * wiring.
 */
package com.miralio.investments.presentation.kyc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import com.miralio.android.uikit.widgets.topbar.TopBarView
import com.miralio.investments.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AccountPersonalDetailsWebBinding
import unnamed.AccountPersonalDetailsWebViewModel
import unnamed.getColorByAttr

@AndroidEntryPoint
internal class AccountPersonalDetailsWebFragment :
    BaseAccountPersonalDetailsWebFragment<AccountPersonalDetailsWebViewModel, AccountPersonalDetailsWebBinding>() {

    override val viewModel: AccountPersonalDetailsWebViewModel by viewModels()

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ) = AccountPersonalDetailsWebBinding.inflate(inflater, root, attachToRoot)

    override fun bind(viewModel: AccountPersonalDetailsWebViewModel) {
        with(binding) {
            // The color is resolved from a theme attribute through the view, so it follows the
            // active theme rather than a fixed value.
            root.setBackgroundColor(getColorByAttr(requireView(), R.attr.color_background_paper))
            setupViews()
        }
    }

    /**
     * Returns the callback from addCallback, which bind discards. Because the callback is tied to
     * viewLifecycleOwner, it is removed when the view is destroyed.
     */
    private fun setupViews(): OnBackPressedCallback = with(binding) {
        topBar.initialise()
        // The web view is read once and captured by the back callback, so the history check always
        // uses this same instance.
        val webView = viewModel.mfpWidget.webView
        viewModel.mfpWidget.render(mfpView)
        // Back navigates inside the web view first, closes the screen when there is no history
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                viewModel.close()
            }
        })
    }

    private fun TopBarView.initialise() {
        setNavigationIconClickListener(::onNavigationClick)
    }

    private fun onNavigationClick() = viewModel.close()
}
