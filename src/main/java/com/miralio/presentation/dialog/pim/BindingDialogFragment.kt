/*
 * Gives dialog fragments a typed view binding: onCreateView asks the subclass for the binding and
 * returns whatever view the delegate gives back for it. Both accessors read the binding from that
 * delegate.
 */
package com.miralio.presentation.dialog.pim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import unnamed.BindingDelegate
import unnamed.BindingHost
import androidx.viewbinding.ViewBinding

abstract class BindingDialogFragment<B : ViewBinding> : DialogFragment(),
    BindingHost<B> {

    private val delegate = BindingDelegate<B>(this)

    /**
     * Throws NullPointerException while the delegate holds no binding; bindingSafe returns null
     * instead.
     */
    val binding: B
        get() = delegate.binding!!

    val bindingSafe: B?
        get() = delegate.binding

    abstract override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = delegate.onBindingCreated(onCreateBinding(inflater, container, savedInstanceState))
}
