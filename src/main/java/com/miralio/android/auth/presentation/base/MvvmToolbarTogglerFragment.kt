/*
 * A base for MVVM screens that sets the host's activity toolbar when the screen becomes visible
 * and shows a progress dialog in the parent fragment manager. Both onStart and un-hiding call
 * updateToolbarVisibility. It sends showActivityToolbar to the activity if that is an
 * ActivityToolbarHost, otherwise to the navigation fragment, and then hides the keyboard.
 * showLoading first dismisses any dialog under this screen's tag, so repeated calls replace the
 * dialog instead of stacking it.
 */
package com.miralio.android.auth.presentation.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.miralio.android.auth.presentation.base.dialog.ProgressDialogFragment
import com.miralio.presentation.mvvm.fragment.MvvmBindingFragment
import unnamed.BaseViewModel
import androidx.viewbinding.ViewBinding
import unnamed.NavigationUtils
import unnamed.ActivityToolbarHost
import unnamed.hideKeyboard

abstract class MvvmToolbarTogglerFragment<VM : BaseViewModel, VB : ViewBinding> : MvvmBindingFragment<VM, VB>() {

    /**
     * Includes this fragment's class name so each screen finds only its own dialog in the shared
     * parent manager, also the one restored with a recreated fragment.
     */
    private val PROGRESS_DIALOG_TAG: String = "${javaClass.name}.ProgressDialog"

    /**
     * Subclasses override this to true to show the toolbar; it is read again on every start and
     * un-hide.
     */
    open val showActivityToolbar: Boolean = false

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment shown again after being hidden gets no onStart, so visibility is reapplied
        // here.
        if (!hidden) updateToolbarVisibility()
    }

    override fun onStart() {
        super.onStart()
        updateToolbarVisibility()
    }

    fun hideLoading() {
        (parentFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    fun showLoading(loadingStringResId: Int) {
        hideLoading()

        ProgressDialogFragment
            .newInstance(0, loadingStringResId)
            .let { progressDialogFragment ->
                parentFragmentManager.beginTransaction()
                    .add(progressDialogFragment, PROGRESS_DIALOG_TAG)
                    .commitAllowingStateLoss()
            }
    }

    /**
     * The navigation fragment is tried only when the activity is not an ActivityToolbarHost, since
     * the cast then gives null.
     */
    fun updateToolbarVisibility(show: Boolean = this.showActivityToolbar) {
        (activity as? ActivityToolbarHost)?.showActivityToolbar(show)
            ?: (NavigationUtils.getNavigationFragment(this) as? ActivityToolbarHost)?.showActivityToolbar(show)

        view.hideKeyboard()
    }

    abstract override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
        view: View?
    ): VB
}
