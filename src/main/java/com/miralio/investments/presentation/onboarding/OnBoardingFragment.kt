/*
 * Presents a five-slide welcome tour as a full-height bottom sheet. The companion start checks
 * showOnboarding and then posts a runnable to the default view scheduler. One second later, that
 * runnable shows the sheet if a fragment manager can be obtained from the context. In
 * onActivityCreated, the content is sized to the screen, the pager is built from SlideFactory
 * pages, and a tab listener swaps the next and finish buttons and logs each step once. In bind,
 * the sheet closes at once if onboarding is no longer wanted; otherwise skip and finish both
 * dismiss it and start login through AuthFlow.
 */
package com.miralio.investments.presentation.onboarding

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_onboarding.*
import unnamed.Analytics
import unnamed.AppState
import unnamed.AuthFlow
import unnamed.BaseViewModel
import unnamed.Dimens
import unnamed.DepositViewModel
import unnamed.defaultViewScheduler
import unnamed.FragmentTabs
import unnamed.withSafeFragmentManager

class OnBoardingFragment : MvvmBottomSheetDialogFragment<DepositViewModel>() {

    override fun getLayoutResource(): Int =  R.layout.fragment_onboarding

    override fun getViewModelType(): Class<DepositViewModel> { return DepositViewModel::class.java }

    @Inject lateinit var authManager: AuthFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogNoBackground)
        Analytics.event("welcome_tour")
    }

    override fun bind(viewModel: DepositViewModel) {
        // The flag is checked again here because it may have changed after start scheduled the
        // sheet.
        if(!viewModel.state.showOnboarding){
            dismissAllowingStateLoss()
            return
        }

        btnSkip.setOnClickListener { onClose() }

        nextButton.setOnClickListener {
            // The next button advances one tab and does nothing on the last tab, where the flipper
            // shows the finish button instead.
            val newTabPosition = tabLayout.selectedTabPosition + 1
            if(newTabPosition < tabLayout.tabCount){
                tabLayout.selectTab(tabLayout.getTabAt(newTabPosition))
            }
        }

        finishButton.setOnClickListener { onClose() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        /* При желании здесь можно переопределить размер эранна */
        val screenMetric = Resources.getSystem().displayMetrics
        // The system display height minus 42 dp gives the content height. For example, at density
        // 3 on a 2400 px screen, 42 dp becomes 126 px and the content gets 2274 px.
        val appToolBarSize = Dimens.DP.run { 42f.toPx().toInt() }
        val screenHeightWithStatusBar = screenMetric.heightPixels
        val contentViewHeight = screenHeightWithStatusBar - appToolBarSize

        contentView.layoutParams.height = contentViewHeight

        (dialog as? BottomSheetDialog)?.behavior?.also { behavior ->
            behavior.peekHeight = contentViewHeight
            // With the sheet not cancelable, only the skip and finish buttons close it, and both
            // lead to login.
            isCancelable = false
        }

        // Five SlideFactory pages feed the tab layout and view pager. Each page builds its
        // OnBoardingItemFragment from the given animation and string ids.
        FragmentTabs().withTabLayout(tabLayout).withPages(
            childFragmentManager,
            slide(R.raw.anim_onboarding_slide_1, R.string.onboarding_slide_1_title, R.string.onboarding_slide_1_description),
            slide(R.raw.anim_onboarding_slide_2, R.string.onboarding_slide_2_title, R.string.onboarding_slide_2_description),
            slide(R.raw.anim_onboarding_slide_3, R.string.onboarding_slide_3_title, R.string.onboarding_slide_3_description),
            slide(R.raw.anim_onboarding_slide_4, R.string.onboarding_slide_4_title, R.string.onboarding_slide_4_description),
            slide(R.raw.anim_onboarding_slide_5, R.string.onboarding_slide_5_title, R.string.onboarding_slide_5_description)
        ).configure(viewPager)

        val viewPagerTabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // The last tab shows flipper child 1, the finish button; every other tab shows
                // child 0, the next button.
                if(tab.position == tabLayout.tabCount - 1){
                    buttonFlipper.displayedChild = 1
                } else {
                    buttonFlipper.displayedChild = 0
                }

                // The tab tag marks a visited step, so each step is logged only on its first
                // display. Tab position 0 logs welcome_tour_step_1.
                if(tab.tag == null){
                    Analytics.event("welcome_tour_step_${tab.position + 1}")
                }
                tab.tag = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab) { }

            // Selection and reselection share one handler, so both paths update the buttons and
            // the analytics.
            override fun onTabSelected(tab: TabLayout.Tab) { onTabReselected(tab) }
        }

        tabLayout.addOnTabSelectedListener(viewPagerTabListener)
        // Selecting tab 0 after the listener is attached makes the handler run for the first
        // slide. It sets the buttons and logs step 1, whether the tab counts as selected or
        // reselected.
        tabLayout.selectTab(tabLayout.getTabAt(0))
    }

    private fun onClose(){
        // Without an attached activity the method returns early, leaving the sheet open and login
        // not started.
        val activity = activity ?: return
        dismissAllowingStateLoss()
        authManager.login(activity, true)
    }

    private fun slide(anim: Int, title: Int, description: Int) = SlideFactory(anim, title, description)
    /**
     * Holds only resource ids and creates the slide fragment when the pager asks for its page.
     */
    class SlideFactory(private val lottieAnimationRes: Int, private val titleRes: Int, private val descriptionRes: Int) : FragmentTabs.FragmentPage<OnBoardingItemFragment>() {
        // Titles are empty, so the tabs carry no text.
        override fun getTitle(context: Context): CharSequence { return "" }
        override fun getPage(context: Context): OnBoardingItemFragment {
            return OnBoardingItemFragment.create(lottieAnimationRes, titleRes, descriptionRes)
        }
    }

    companion object {
        fun start(context: Context, state: AppState) {
            if(!state.showOnboarding) return
            BaseViewModel.defaultViewScheduler.value.schedule(
                ShowFragmentRunnable(context), 1, TimeUnit.SECONDS
            )
        }

        private class ShowFragmentRunnable(private val context: Context) : Runnable {
            override fun run() {
                // If no fragment manager can be obtained from the context, the tour is silently
                // skipped.
                val manager = context.withSafeFragmentManager() ?: return
                OnBoardingFragment().show( manager, "OnBoardingFragment" )
            }
        }
    }
}
