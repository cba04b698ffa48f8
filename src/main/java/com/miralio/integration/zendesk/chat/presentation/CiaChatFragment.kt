/*
 * Hosts a chat widget that the view model owns. On bind it renders the widget into the layout's
 * container and gives it a file chooser callback built for this fragment. It also routes the
 * system back button through the widget's web view history, closing through the view model only
 * when that history is empty.
 */
package com.miralio.integration.zendesk.chat.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ChatWidget
import unnamed.CiaChatFragmentBinding
import unnamed.CiaChatViewModel
import unnamed.FileChooserCallbackFactory

@AndroidEntryPoint
class CiaChatFragment : Hilt_CiaChatFragment<CiaChatViewModel, CiaChatFragmentBinding>() {

	@Inject
	lateinit var fileChooserCallbackFactory: FileChooserCallbackFactory

	private val widget: ChatWidget
		get() = viewModel.widget

	override val viewModel: CiaChatViewModel by viewModels()

	override fun isScreenTrackingSkipped(): Boolean {
		return true
	}

	override fun onCreateViewBinding(
		inflater: LayoutInflater,
		root: ViewGroup?,
		attachToRoot: Boolean,
		rootView: View?
	): CiaChatFragmentBinding {
		return CiaChatFragmentBinding.inflate(inflater, root, attachToRoot)
	}

	override fun bind(viewModel: CiaChatViewModel) {
		widget.render(binding.chatContainer)
		widget.fileChooserCallback = fileChooserCallbackFactory.create(this)
		val webView = widget.webView
		// The callback is tied to the view lifecycle, so it is dropped when the view is destroyed.
		// Until then it takes every back press in place of the default behaviour.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
			if (webView.canGoBack()) {
				webView.goBack()
			} else {
				viewModel.close()
			}
		}
	}
}
