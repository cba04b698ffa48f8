/*
 * Fragment that sets the activity toolbar's visibility and hides the keyboard each time it starts
 * or becomes unhidden, using the flag given at construction.
 */
package com.miralio.android.auth.presentation.base

import unnamed.ActivityToolbarHost
import unnamed.BasePresenter
import unnamed.BaseView
import unnamed.hideKeyboard

abstract class ToolbarTogglerFragment<V : BaseView, P : BasePresenter<V>>
    /**
     * showActivityToolbar defaults to true, so only subclasses that pass false hide it.
     */
    constructor(private val showActivityToolbar: Boolean = true) : BaseFragment<V, P>() {

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            updateToolbarVisibility()
        }
    }

    override fun onStart() {
        super.onStart()

        updateToolbarVisibility()
    }

    /**
     * Does nothing to the toolbar unless the activity implements ActivityToolbarHost; show can
     * override the constructor flag for one call.
     */
    fun updateToolbarVisibility(show: Boolean = showActivityToolbar) {
        (activity as? ActivityToolbarHost)?.showActivityToolbar(show)

        view.hideKeyboard()
    }
}
