/*
 * Adds view binding to the MVVM bottom sheet dialog: onCreateView asks the subclass for a binding,
 * stores it, then lets the superclass build the view, and getContentView returns the binding's
 * root.
 */
package com.miralio.presentation.mvvm.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import unnamed.BaseViewModel
import unnamed.ContentFragment
import unnamed.lifecycleViewBindingSafe

abstract class BindingMvvmBottomSheetDialogFragment<VM : BaseViewModel, VB : ViewBinding> :
        MvvmBottomSheetDialogFragment<VM>(),
        ContentFragment<VB> {
    var bindingSafe: VB? by lifecycleViewBindingSafe()
    /**
     * Throws NullPointerException whenever bindingSafe is null, for example before onCreateView
     * has run.
     */
    val binding: VB get() = bindingSafe!!

    override fun getContentView(): View? = binding.root

    abstract override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
        view: View?
    ): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Stored before super.onCreateView, so the root is ready if the superclass reads
        // getContentView.
        bindingSafe = onCreateViewBinding(inflater, container, false, null)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // The layout comes from the view binding, not from a resource id.
    override fun getLayoutResource(): Int = -1
}
