/*
 * Shows the KYC wizard's web widget, which the view model owns, inside a fragment. bind paints the
 * background, wires the toolbar buttons to the view model, then mounts the widget into its
 * container. It attaches file-chooser and camera-permission callbacks and passes every URL the
 * widget is about to load to the view model. Back presses step through web history first and reach
 * the view model only when there is none, and the view model's isVisible stream shows or hides the
 * web view.
 */
package com.miralio.features.kyc.impl.presentation.wizard.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.miralio.android.uikit.R.attr as CoreColor
import com.miralio.android.uikit.R.drawable as UikitIcon
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BaseMviFragment
import unnamed.CameraPermissionRequestCallback
import unnamed.KycFilesStore
import unnamed.KycWizardBinding
import unnamed.KycWizardFileChooserCallback
import unnamed.KycWizardViewModel
import unnamed.getColorByAttr

@AndroidEntryPoint
internal class KycWizardFragment : BaseMviFragment<KycWizardViewModel, KycWizardBinding>() {

    override val viewModel: KycWizardViewModel by viewModels()

    /**
     * Held by the fragment rather than the view, so a rebuilt view reuses the same callback
     * objects.
     */
    private var kycWizardFileChooserCallback: KycWizardFileChooserCallback? = null
    private var cameraPermissionRequestCallback: CameraPermissionRequestCallback? = null

    @Inject
    lateinit var kycFilesStore: KycFilesStore

    override fun bind(viewModel: KycWizardViewModel) = with(binding) {
        root.setBackgroundColor(requireView().getColorByAttr(CoreColor.color_background_paper))
        setUpViews()
    }

    private fun setUpViews() {
        initTopBar()
        initMfpWidget()
    }

    private fun initTopBar() {
        binding.toolbarView.apply {
            setNavigationIconClickListener { viewModel.onClickClose() }
            addActionView(UikitIcon.uikit_icon_message)
                .setOnClickListener { viewModel.onClickChatButton() }
        }
    }

    // Returns null while the fragment has no view.
    private fun getOnBackPressedDispatcher(): OnBackPressedDispatcher? {
        // Before the view is created, or after it is destroyed, there is nothing to search, so no
        // back handling is registered.
        val findBackPressedOwner = view?.findViewTreeOnBackPressedDispatcherOwner() ?: return null
        return findBackPressedOwner.onBackPressedDispatcher
    }

    private fun initMfpWidget() = with(binding) {
        val mfpWidget = viewModel.mfpWidget
        val webView = mfpWidget.webView
        webView.setBackgroundColor(
            webViewContainer.getColorByAttr(CoreColor.color_background_paper)
        )

        mfpWidget.render(webViewContainer)

        // A new callback is made only while the field is null; later bind calls reuse it.
        kycWizardFileChooserCallback = kycWizardFileChooserCallback ?: KycWizardFileChooserCallback(this@KycWizardFragment, kycFilesStore)
        mfpWidget.setFileChooserCallback(requireNotNull(kycWizardFileChooserCallback))

        cameraPermissionRequestCallback = cameraPermissionRequestCallback
            ?: CameraPermissionRequestCallback(this@KycWizardFragment)
        mfpWidget.setPermissionRequestCallback(requireNotNull(cameraPermissionRequestCallback))

        // Each URL goes to the view model first, and the lambda always returns true.
        mfpWidget.setPreLoadUrlCallback { url ->
            viewModel.onLoadUrl(url)
            true
        }

        val navigationWebView = mfpWidget.webView
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and a
        // new bind does not stack a second one.
        getOnBackPressedDispatcher()?.addCallback(viewLifecycleOwner) {
            // For example, after two in-page navigations, the first two back presses go back in
            // web history, and only the third reaches the view model.
            if (navigationWebView.canGoBack()) {
                navigationWebView.goBack()
            } else {
                viewModel.onBackPressed()
            }
        }

        subscribe(viewModel.isVisible) {
            navigationWebView.isVisible = it
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
        parentView: View?,
    ): KycWizardBinding = KycWizardBinding.inflate(inflater, parent, attachToParent)
}
