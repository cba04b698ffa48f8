/*
 * Dialog counterpart of the binding bottom sheet: the subclass builds the binding in onCreateView,
 * it is stored in a non-nullable delegated property, and getContentView exposes its root before
 * the superclass creates the view.
 */
package com.miralio.presentation.mvvm.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import unnamed.BaseViewModel
import unnamed.ContentFragment
import unnamed.lifecycleViewBinding

abstract class BindingMvvmDialogFragment<VM : BaseViewModel, VB : ViewBinding> :
        MvvmDialogFragment<VM>(),
        ContentFragment<VB> {
    @Suppress("LeakingThis")
    var binding: VB by lifecycleViewBinding()

    override fun getContentView(): View? = binding.root

    abstract override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
        view: View?
    ): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false and no existing view is passed, so the subclass builds the binding
        // from the inflater alone.
        binding = onCreateViewBinding(inflater, container, false, null)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // The layout comes from the view binding, not from a resource id.
    override fun getLayoutResource(): Int = -1
}
