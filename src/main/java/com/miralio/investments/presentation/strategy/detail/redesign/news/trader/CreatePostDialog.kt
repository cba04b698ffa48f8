/*
 * A dialog fragment lets the user type a post and hand it to CreatePostViewModel. The publish
 * button is enabled only while the text is non-blank, and non-blank text sets the neutral border
 * color. A click trims the text and either shows the error border or calls onPublishPost. The
 * dialog dismisses itself when closeDialogLiveData emits.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.news.trader

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import com.miralio.investments.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CreatePostBinding
import unnamed.CreatePostViewModel
import unnamed.getColorAttr
import unnamed.setDebounceClickListener

@AndroidEntryPoint
class CreatePostDialog :
    Hilt_CreatePostDialog<CreatePostBinding>() {

    private val viewModel: CreatePostViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogNoBackground)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): CreatePostBinding {
        return CreatePostBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Starts disabled because the text listener fires only after a change, so an untouched
            // empty field would otherwise leave the button clickable.
            publishButton.isEnabled = false
            postMessageEditText.addTextChangedListener(afterTextChanged = {
                val isEmpty = it.isNullOrBlank()
                binding.publishButton.isEnabled = !isEmpty
                if (!isEmpty) {
                    binding.postTextField.setBoxStrokeColorStateList(
                        ColorStateList.valueOf(getColorAttr(R.attr.color_neutral_states_ultralight_active_border))
                    )
                }
            })
            publishButton.setDebounceClickListener {
                val text = binding.postMessageEditText.text?.toString()?.trim()
                // Text such as "   " is empty after trimming, so it gets the error border instead
                // of being published.
                if (text.isNullOrEmpty()) {
                    binding.postTextField.setBoxStrokeColorStateList(
                        ColorStateList.valueOf(getColorAttr(R.attr.color_error_states_ultralight_active_border))
                    )
                } else {
                    viewModel.onPublishPost(text)
                }
            }
        }
        viewModel.closeDialogLiveData.observe(viewLifecycleOwner) {
            // Allowing state loss lets the close go through even when the event arrives after the
            // fragment's state was saved.
            dismissAllowingStateLoss()
        }
    }

}
