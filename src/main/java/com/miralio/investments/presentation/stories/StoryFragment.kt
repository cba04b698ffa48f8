/*
 * Shows a story as a row of pages, one per step that the view model's story returns, with a close
 * button and automatic advance. bind builds a StoryPage for each step and hands the pages to
 * FragmentTabs together with the tab layout and the pager. Each auto-scroll tick, and each tap
 * inside a step page, calls nextPage. nextPage selects the following tab or, once past the last
 * tab, asks the view model to close.
 */
package com.miralio.investments.presentation.stories

import android.content.Context
import android.view.View
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import kotlinx.android.synthetic.main.fragment_story.*
import unnamed.FragmentTabs
import unnamed.StoryStep
import unnamed.LiveDataObserver
import unnamed.Logger
import unnamed.StoryViewModel
import unnamed.setDebounceClickListener

class StoryFragment : MvvmFragment<StoryViewModel>() {

    override fun getViewModelType(): Class<StoryViewModel> {
        return StoryViewModel::class.java
    }

    override fun bind(viewModel: StoryViewModel) {
        run {
            val context = requireContext()
            // Low-profile mode dims the system bars while the story is on screen.
            contentView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE

            closeView.setDebounceClickListener(CloseClickHandler(viewModel))

            // Steps are resolved with a Context, so bind needs the fragment attached;
            // requireContext throws otherwise.
            val steps = viewModel.story.getSteps(context)

            val tabPages = steps.map { step -> StoryPage(step, viewModel) }

            FragmentTabs()
                .withTabLayout(tabLayout)
                .withPages(childFragmentManager, tabPages)
                .configure(viewPager)

            // Observing with the view lifecycle owner stops ticks from advancing pages after the
            // view is destroyed, and a recreated view gets a fresh observer rather than a
            // duplicate.
            viewModel.autoScrollTickLiveData.observe(viewLifecycleOwner, LiveDataObserver {
                nextPage()
            })
        }
    }

    /**
     * Advances by one tab. With three steps and the third selected, position 2 gives newPage 3,
     * getTabAt(3) returns null and the story closes instead of wrapping around.
     */
    fun nextPage() {
        val currentPosition = tabLayout.selectedTabPosition
        val newPage = currentPosition + 1

        Logger.log(this, "nextPage: {}", newPage)

        if (currentPosition < tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(newPage)

            if (tab != null) {
                tabLayout.selectTab(tab)
            } else {
                // close story on last step
                viewModel.onClose()
            }
        }
    }

    override val screenName: String? get() {
        return "story"
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_story
    }

    override fun viewModelHasActivityLevel(): Boolean {
        return false
    }

    /**
     * Wraps the close action as a function object so it can go to the debounced click listener.
     */
    private class CloseClickHandler(private val viewModel: StoryViewModel) : (View) -> Unit {

        override fun invoke(view: View) {
            viewModel.onClose()
        }
    }

    private class StoryPage(
        private val step: StoryStep,
        private val viewModel: StoryViewModel
    ) : FragmentTabs.FragmentPage<StoryStepFragment>() {

        /**
         * Pages carry no title, so every tab has empty text.
         */
        override fun getTitle(context: Context): CharSequence {
            return ""
        }

        override fun getPage(context: Context): StoryStepFragment {
            return StoryStepFragment.create(step)
        }

        /**
         * Every page selection is reported to the view model.
         */
        override fun selectPage(fragment: StoryStepFragment) {
            viewModel.onSelectPage()
        }
    }
}
