/*
 * An empty navigation root for the login flow. It hides the host toolbar and the soft keyboard
 * whenever it starts or is shown again. The toolbar part needs a host that implements
 * ActivityToolbarHost.
 */
package com.miralio.android.auth.presentation.login

import com.miralio.presentation.mvvm.navigation.BlankNavigationFragment
import unnamed.ActivityToolbarHost
import unnamed.hideKeyboard

class LoginRootFragment : BlankNavigationFragment() {

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Show and hide transactions do not call onStart, so this covers re-showing.
        if (!hidden) {
            hideActivityToolbar()
        }
    }

    override fun onStart() {
        super.onStart()
        hideActivityToolbar()
    }

    private fun hideActivityToolbar() {
        (activity as? ActivityToolbarHost)?.showActivityToolbar(false)
        view.hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
