/*
 * Hosts the "get started" button that begins login, shown inside a parent fragment's child
 * fragment manager. The companion's add and remove attach and detach it under TAG, committing only
 * while the manager is neither destroyed nor past saving its state, since a commit after state
 * saving throws. Once bound, the button slides in from the bottom, and a click calls login on the
 * injected AuthFlow.
 */
package com.miralio.investments.presentation.getstarted

import android.view.Gravity
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import unnamed.AppViewModel
import unnamed.AuthFlow
import androidx.transition.Slide
import unnamed.animateVisibility
import unnamed.setDebounceClickListener

class GetStartedFragment : MvvmFragment<AppViewModel>() {

    companion object {
        const val TAG = "GetStartedFragment"

        /**
         * The TAG lookup keeps repeated calls from stacking a second copy in the container; when a
         * guard fails, the call does nothing and reports nothing.
         */
        fun add(fragment: Fragment, @IdRes containerId: Int) {
            val fragmentManager  = fragment.childFragmentManager
            if (!fragmentManager .isDestroyed && !fragmentManager .isStateSaved &&
                fragmentManager .findFragmentByTag(Companion.TAG) == null) {
                fragmentManager .beginTransaction()
                    .add(containerId, GetStartedFragment(), Companion.TAG)
                    .commit()
            }
        }

        /**
         * Finds the fragment only in the manager passed in, so callers must pass the same child
         * manager that add used.
         */
        fun remove(fragmentManager: FragmentManager) {
            if (!fragmentManager.isDestroyed && !fragmentManager.isStateSaved) {
                fragmentManager.findFragmentByTag(TAG)?.let {
                    fragmentManager.beginTransaction().remove(it).commit()
                }
            }
        }
    }

    /**
     * Must be injected before the button can be clicked, because the click handler reads it.
     */
    @Inject
    lateinit var authManager: AuthFlow

    override fun getViewModelType(): Class<AppViewModel> = AppViewModel::class.java

    override fun getLayoutResource(): Int = R.layout.fragment_get_started

    override val screenName: String? = "get_started"

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun bind(viewModel: AppViewModel) {
        // The safe call means a layout without getStartedButton gets no animation and no click
        // handler.
        requireView().findViewById<MaterialButton>(R.id.getStartedButton)?.let { button ->
            // animate visibility with delay
            button.animateVisibility(
                visible = true,
                transition = Slide(Gravity.BOTTOM).apply {
                    addTarget(button)
                    // With a 1000 ms start delay plus a 1000 ms slide, the button is fully in
                    // place about two seconds after bind.
                    setDuration(1000)
                    setStartDelay(1000)
                    setInterpolator(AccelerateDecelerateInterpolator())
                }
            )

            // handle click action
            button.setDebounceClickListener {
                authManager.login(activity!!, true)
            }
        }
    }

}
