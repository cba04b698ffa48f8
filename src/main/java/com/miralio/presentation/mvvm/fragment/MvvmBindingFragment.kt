/*
 * Synchronous binding variant of the MVVM fragment: onCreateView has the subclass build a binding,
 * stores it, then delegates view creation to the superclass, and getContentView exposes the
 * binding's root.
 */
package com.miralio.presentation.mvvm.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import unnamed.BaseViewModel
import unnamed.ContentFragment
import unnamed.lifecycleViewBindingSafe

abstract class MvvmBindingFragment<VM : BaseViewModel, VB : ViewBinding> : MvvmFragment<VM>(),
                                                                           ContentFragment<VB> {
    var bindingSafe: VB? by lifecycleViewBindingSafe()
    /**
     * Throws NullPointerException while bindingSafe is null; use bindingSafe where the view may
     * not exist.
     */
    val binding: VB get() = bindingSafe!!

    override fun getContentView(): View? = bindingSafe?.root

    abstract override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
        view: View?
    ): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assigned before super.onCreateView, so a superclass reading getContentView sees a root
        // rather than null.
        bindingSafe = onCreateViewBinding(inflater, container, false, null)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // The layout comes from the view binding, not from a resource id.
    override fun getLayoutResource(): Int = -1
}
