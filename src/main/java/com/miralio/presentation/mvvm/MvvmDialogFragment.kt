/*
 * A dialog fragment base that injects itself and gets its view model in onCreate, binds it in
 * onViewCreated once the view exists, and tells the view model in onDestroy that this fragment no
 * longer uses it. By default the view model is shared through the activity's store.
 */
package com.miralio.presentation.mvvm

import android.os.Bundle
import android.view.View
import com.miralio.presentation.BaseDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.Logger
import unnamed.ViewModelFactory
import androidx.lifecycle.ViewModelProviders

abstract class MvvmDialogFragment<VM : BaseViewModel> : BaseDialogFragment() {

  @Inject
  @Transient
  lateinit var viewModelFactory: ViewModelFactory
  @Transient
  lateinit var viewModel: VM

  // --------------------------------------------------------------------------------------------------------------------------------------

  abstract fun getViewModelType(): Class<VM>

  abstract fun bind(viewModel: VM)

  open fun viewModelHasActivityLevel(): Boolean = true

  // --------------------------------------------------------------------------------------------------------------------------------------

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection before super.onCreate sets viewModelFactory ahead of the lookup below.
    AndroidSupportInjection.inject(this)

    super.onCreate(savedInstanceState)

    val provider = if (viewModelHasActivityLevel()) {
      // activity!! throws if called while detached; onCreate follows attach, so the activity is
      // present here.
      ViewModelProviders.of(activity!!, viewModelFactory)
    } else {
      ViewModelProviders.of(this, viewModelFactory)
    }
    viewModel = provider.get(getViewModelType())
    // Paired with onUnsubscribed in onDestroy, so each subscription spans onCreate to onDestroy,
    // not the lifetime of the view.
    viewModel.onSubscribed(this)

    Logger.log(this, "onCreate: tag={}, fragment={}, activity={}", tag, this, activity?.javaClass?.simpleName)
  }

  override fun onDestroy() {
    viewModel.onUnsubscribed(this)

    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    bind(viewModel)

    Logger.log(this, "onViewCreated: activity={}", activity?.javaClass?.simpleName)

  }

  // --------------------------------------------------------------------------------------------------------------------------------------

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
