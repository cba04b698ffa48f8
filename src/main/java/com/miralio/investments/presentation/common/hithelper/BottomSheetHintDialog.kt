/*
 * Shows a bottom-sheet hint with a title, a description, an optional clarification and an optional
 * learn-more button. Callers use the companion show function. It packs the texts and the FAQ
 * article into the fragment arguments and attaches a new instance under a class-name tag. Once the
 * view exists, the dialog observes the view model's hint state and rebinds every widget on each
 * emission. Learn-more clicks are passed back to the view model.
 */
package com.miralio.investments.presentation.common.hithelper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.miralio.investments.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DialogHintBinding
import unnamed.FaqArticle
import unnamed.HintDialogState
import unnamed.HintDialogViewModel
import unnamed.gone
import unnamed.visible

@AndroidEntryPoint
internal class BottomSheetHintDialog : BaseBottomSheetHintDialog<DialogHintBinding>() {

    private val viewModel: HintDialogViewModel by viewModels()

    companion object {

        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_DESCRIPTION = "ARG_DESCRIPTION"
        const val ARG_CLARIFICATION = "ARG_CLARIFICATION"
        const val ARG_FAQ_ARTICLE = "ARG_FAQ_ARTICLE"

        // Optional values are written only when they are non-null, so a missing clarification or
        // article shows up as an absent key rather than a null entry.
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            description: String,
            clarification: String? = null,
            faqArticle: FaqArticle? = null
        ) {
            val arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_DESCRIPTION, description)
            }
            clarification?.let { text -> arguments.putString(ARG_CLARIFICATION, text) }
            // FaqArticle goes in through putSerializable, so it must be a Serializable type for
            // this call to compile.
            faqArticle?.let { article -> arguments.putSerializable(ARG_FAQ_ARTICLE, article) }

            // Each call creates a fresh instance and uses the class name as its fragment tag.
            BottomSheetHintDialog().apply {
                this.arguments = arguments
            }.show(fragmentManager, BottomSheetHintDialog::class.java.name)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // onHintStateChanged never touches the binding after that.
        viewModel.hintDialogStateLiveData.observe(viewLifecycleOwner, ::onHintStateChanged)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogNoBackground)
    }

    /**
     * Inflates without a parent, so root, attachToRoot and rootView are ignored here.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater, root: ViewGroup?,
        attachToRoot: Boolean, rootView: View?
    ) = DialogHintBinding.inflate(inflater)

    private fun onHintStateChanged(hintDialogState: HintDialogState) {
        binding.let { hintBinding ->
            hintBinding.titleTextView.text = hintDialogState.title
            hintBinding.descriptionTextView.text = hintDialogState.description
            // A null clarification hides the view, and the next line also sets its text to null.
            hintBinding.clarificationTextView.isVisible = hintDialogState.clarification != null
            hintBinding.clarificationTextView.text = hintDialogState.clarification
            // setOnClickListener replaces any earlier listener, so repeated states with the flag
            // set do not stack handlers. When the flag is false the button is gone but keeps its
            // last listener.
            if (hintDialogState.shouldShowLearMode) {
                visible(hintBinding.learnMoreButton)
                hintBinding.learnMoreButton.setOnClickListener(::onLearnMoreClick)
            } else {
                gone(hintBinding.learnMoreButton)
            }
        }
    }

    /**
     * The clicked view is unused; the click is only forwarded.
     */
    private fun onLearnMoreClick(view: View) = viewModel.onLearnMoreClicked()
}
