/*
 * Drives a view model from a plain dialog fragment, pairing onCreated and onSubscribed in onCreate
 * with onUnsubscribed in onDestroy, and calling bind after each view creation.
 */
package com.miralio.presentation.mvvm.dialog

import android.os.Bundle
import android.view.View
import com.miralio.presentation.dialog.BaseDialogFragment
import unnamed.Logger
import unnamed.BaseViewModel

abstract class MvvmDialogFragment<VM : BaseViewModel> : BaseDialogFragment() {
    abstract val viewModel: VM

    abstract fun bind(viewModel: VM)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreated()
        // Subscribed here rather than with the view, so subscription and unsubscription happen
        // once per fragment instance.
        viewModel.onSubscribed(this)
        Logger.log(this, "onCreate: tag={}, fragment={}, activity={}", tag, this, activity?.javaClass?.simpleName)
    }

    override fun onDestroy() {
        viewModel.onUnsubscribed(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind can run more than once per instance if the dialog's view is recreated.
        bind(viewModel)
        Logger.log(this, "onViewCreated: activity={}", activity?.javaClass?.simpleName)
    }
}
