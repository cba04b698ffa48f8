/*
 * Renders one story step: a background image, an HTML description, a title and an optional
 * call-to-action button. create is the entry point; it stores the step in the arguments Bundle so
 * the step survives fragment recreation. onViewCreated reads the step back and, when the fragment
 * is hosted inside StoryFragment, wires the button to close the story and content taps to advance
 * to the next page.
 */
package com.miralio.investments.presentation.stories

import android.os.Bundle
import android.view.View
import com.miralio.investments.R
import com.miralio.presentation.BaseFragment
import kotlinx.android.synthetic.main.fragment_story_step.*
import unnamed.HtmlUtils
import unnamed.StoryStep
import unnamed.StoryViewModel
import unnamed.visible

class StoryStepFragment : BaseFragment() {

    override fun getLayoutResource(): Int {
        return R.layout.fragment_story_step
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // Arguments are non-null only when the fragment was built through create; a fragment
        // constructed any other way fails here.
        val args = getArguments()!!

        // The step comes back from the Bundle, so every StoryStep passed to create must be
        // Serializable.
        val step = args.getSerializable(ARG_STEP) as StoryStep

        imageView.setImageResource(step.backgroundResId)

        // The description is flattened to a plain string first, so any styling already on it is
        // dropped and its text is parsed as HTML instead.
        descriptionView.text = HtmlUtils.toSpanned(step.getDescription(context).toString())
        titleView.text = step.getTitle(context)

        val callToActionTitle = step.getCallToActionTitle(context)

        // The button is only set up when a title exists and the parent is StoryFragment, because
        // its click handler needs the parent's view model.
        if (callToActionTitle != null) {
            (parentFragment as? StoryFragment)?.let {
                val viewModel = it.viewModel

                actionButton.setOnClickListener(CloseOnClickListener(viewModel))
                actionButton.text = callToActionTitle

                actionButton.visible()
            }
        }

        // A tap anywhere on the content advances the parent story; outside StoryFragment the tap
        // does nothing.
        contentView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (parentFragment as? StoryFragment)?.nextPage()
            }
        })
    }

    private class CloseOnClickListener(private val viewModel: StoryViewModel) : View.OnClickListener {

        override fun onClick(v: View) {
            viewModel.onClose()
        }
    }

    companion object {

        const val ARG_STEP = "arg_step"

        /**
         * Factory that packs the step into the arguments, so onViewCreated can rely on ARG_STEP
         * being present.
         */
        fun create(step: StoryStep): StoryStepFragment {
            val fragment = StoryStepFragment()
            val args = Bundle()
            args.putSerializable(ARG_STEP, step)
            fragment.setArguments(args)
            return fragment
        }
    }
}
