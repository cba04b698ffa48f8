/*
 * Fragment base that builds its content from a ViewBinding supplied by the subclass. onCreateView
 * creates the binding before delegating to the superclass, and getContentView hands back the
 * binding's root. The binding is stored through the lifecycleViewBinding delegate.
 */
package com.miralio.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import unnamed.ContentFragment
import androidx.viewbinding.ViewBinding
import unnamed.lifecycleViewBinding

abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment(), ContentFragment<VB> {
    abstract override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean, rootView: View?): VB

    var binding: VB by lifecycleViewBinding()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = onCreateViewBinding(inflater, container, false, null)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutResource(): Int {
        return -1
    }

    override fun getContentView(): View? {
        return binding.root
    }
}
