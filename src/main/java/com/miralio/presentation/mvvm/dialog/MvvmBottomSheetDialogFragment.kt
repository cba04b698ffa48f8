/*
 * Ties a view model to the bottom sheet's lifecycle: onCreated in onCreate, then onSubscribed,
 * bind and the snack observer once a view exists, and onUnsubscribed in onDestroy.
 */
package com.miralio.presentation.mvvm.dialog

import android.os.Bundle
import android.view.View
import com.miralio.presentation.dialog.BaseBottomSheetDialogFragment
import unnamed.Logger
import unnamed.BaseViewModel
import androidx.lifecycle.Observer
import unnamed.showSnack

abstract class MvvmBottomSheetDialogFragment<VM : BaseViewModel> : BaseBottomSheetDialogFragment() {
    abstract val viewModel: VM

    abstract fun bind(viewModel: VM)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreated()
    }

    override fun onDestroy() {
        viewModel.onUnsubscribed(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, whereas onUnsubscribed runs only once, in onDestroy.
        viewModel.onSubscribed(this)
        bind(viewModel)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack observers.
        viewModel.snackLiveData.observe(viewLifecycleOwner, Observer {
            showSnack(it)
        })
        Logger.log(this, "onViewCreated: {} -> {}", tag, activity?.javaClass?.simpleName)
    }
}
