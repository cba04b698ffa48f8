/*
 * Hosts a web-view widget held by its view model. It gives the widget's web view a rounded 8 dp
 * background and hides its vertical scroll bar. It then renders the widget into the container.
 * After that, it keeps resizing the container to the heights the view model's flow emits.
 */
package com.miralio.investments.presentation.kyc.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.miralio.investments.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FragmentKycWidgetBinding
import unnamed.GradientDrawable
import unnamed.KycWidgetViewModel
import unnamed.dpToPx
import unnamed.dpToPxf
import unnamed.getColorByAttr

@AndroidEntryPoint
class KycWidgetFragment :
    BaseFragment<KycWidgetViewModel, FragmentKycWidgetBinding>() {
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): FragmentKycWidgetBinding {
        return FragmentKycWidgetBinding.inflate(inflater, root, attachToRoot)
    }

    override val addTopInsetPadding: Boolean = false

    override val viewModel: KycWidgetViewModel by viewModels()

    override fun bind(viewModel: KycWidgetViewModel) {
        // Rounded paper-coloured background for the widget's web view.
        with(viewModel.mfpWidget.webView) {
            background =
                GradientDrawable(
                    getColorByAttr(R.attr.color_background_paper),
                    dpToPxf(8)
                )
            // The default outline comes from the background, so this clips web content to that
            // shape, provided the drawable supplies an outline.
            clipToOutline = true

            verticalScrollBarEnabled = false
        }

        // Styling happens before rendering, so the web view is already configured when it is
        // placed in the container.
        viewModel.mfpWidget.render(binding.widgetContainer)

        launchAndCollectInResumed(viewModel.heightFlow) { height ->
            binding.widgetContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                // Emitted heights are treated as dp and converted to pixels, so a value of 300 on
                // a 2.0-density screen gives a 600 px container.
                this.height = dpToPx(height)
            }
        }
    }
}
