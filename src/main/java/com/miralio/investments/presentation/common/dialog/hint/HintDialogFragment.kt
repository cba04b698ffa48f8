/*
 * Shows a hint dialog whose content comes from a HintDialogParams. The companion's show() posts
 * the params into the activity's HintViewModel and then adds the fragment; once the view exists,
 * the fragment observes dialogParams and binds each optional field to its view. The close and
 * secondary buttons call the params' callbacks before dismissing.
 */
package com.miralio.investments.presentation.common.dialog.hint

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DialogHintBinding
import unnamed.HintDialogParams
import unnamed.HintViewModel
import unnamed.animateScale
import unnamed.setDebounceClickListener
import unnamed.withSafeFragmentManager

@AndroidEntryPoint
class HintDialogFragment : BaseDialogFragment<DialogHintBinding>() {

    /**
     * Scoped to the activity, so this is the same model that show() posts into, even though the
     * post happens before the fragment exists.
     */
    override val viewModel: HintViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so bindParams only runs while the binding is valid.
        viewModel.dialogParams.observe(viewLifecycleOwner, ::bindParams)
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogHintBinding.inflate(inflater, container, false)

    private fun bindParams(params: HintDialogParams?) {
        // A null emission leaves the views as they are.
        if (params == null) return
        params.iconResId?.let {
            binding.ivIcon.setImageResource(it)
            binding.ivIcon.animateScale(true)
        }
        // The icon is shown only when a resource is given; the scale animation runs only in that
        // case.
        binding.ivIcon.isVisible = params.iconResId != null
        val title = params.getTitle(requireContext())
        binding.tvTitle.text = title
        binding.tvTitle.isVisible = !title.isNullOrEmpty()
        val text = params.getText(requireContext())
        // Lets links inside the text respond to taps.
        binding.tvText.movementMethod = LinkMovementMethod.getInstance()
        binding.tvText.text = text
        binding.tvText.isVisible = !text.isNullOrEmpty()
        params.textBold?.let {
            binding.tvTextBold.text = it
            binding.tvTextBold.isVisible = true
        }
        params.subTitleRes?.let {
            binding.tvSubtitle.setText(it)
            binding.tvSubtitle.isVisible = true
        }
        // The warning image is set whenever it is given, but it becomes visible only together with
        // a warning message below.
        params.warningIconRes?.let(binding.ivWarning::setImageResource)
        params.warningMessageRes?.let {
            binding.tvAttentionMessage.setText(it)
            binding.tvAttentionMessage.isVisible = true
            binding.ivWarning.isVisible = true
        }
        params.faqAction?.let { article ->
            binding.btnFaqAction.isVisible = true
            binding.btnFaqAction.setText(article.actionTitleRes)
            binding.btnFaqAction.setDebounceClickListener {
                viewModel.onShowArticle(article)
            }
        }
        // With no close text, the button keeps the text it was inflated with.
        params.getCloseButtonText(requireContext())?.let {
            binding.btnGotIt.text = it.toString()
        }
        params.getSecondaryButtonText(requireContext())?.let {
            binding.btnSecondary.isVisible = true
            binding.btnSecondary.text = it.toString()
        }
        binding.btnGotIt.setOnClickListener {
            // The callback runs before dismiss(), while requireActivity() can still reach an
            // attached activity.
            params.onClosed(requireActivity())
            dismiss()
        }
        binding.btnSecondary.setDebounceClickListener {
            params.onSecondaryClicked()
            dismiss()
        }
        params.frequencyTextRes?.let {
            binding.tvTextGreyFrequency.setText(it)
            binding.tvTextGreyFrequency.isVisible = true
        }
    }

    companion object {
        private const val TAG = "HintDialogFragment"

        // Params go through the activity-scoped view model shared with the dialog.
        fun show(activity: FragmentActivity, params: HintDialogParams) {
            // If no fragment manager is returned, nothing is posted and no dialog is shown.
            val fm = activity.withSafeFragmentManager() ?: return
            activity.viewModels<HintViewModel>().value.postParams(params)
            HintDialogFragment().show(fm, TAG)
        }
    }
}
