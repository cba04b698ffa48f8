/*
 * A bottom-sheet dialog base that injects itself and gets its view model when the view is created,
 * binds it straight away, and unsubscribes from it in onDestroy. Unlike the other bases here,
 * injection and view model lookup happen in onViewCreated rather than onCreate. The view model is
 * scoped to the fragment unless viewModelHasActivityLevel returns true.
 */
package com.miralio.presentation.mvvm

import android.os.Bundle
import android.view.View
import com.miralio.presentation.BaseBottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.Logger
import unnamed.ViewModelFactory
import androidx.lifecycle.ViewModelProviders

abstract class MvvmBottomSheetDialogFragment<VM : BaseViewModel> : BaseBottomSheetDialogFragment() {

  /**
   * Transient marks the JVM fields as excluded from Java serialization.
   */
  @Inject
  @Transient
  lateinit var viewModelFactory: ViewModelFactory
  @Transient
  lateinit var viewModel: VM

  // --------------------------------------------------------------------------------------------------------------------------------------

  abstract fun getViewModelType(): Class<VM>

  abstract fun bind(viewModel: VM)

  open fun viewModelHasActivityLevel(): Boolean = false

  // --------------------------------------------------------------------------------------------------------------------------------------

  override fun onDestroy() {
    viewModel.onUnsubscribed(this)

    super.onDestroy()
  }

  // --------------------------------------------------------------------------------------------------------------------------------------

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Injection must come before the provider lookup below, since only it sets viewModelFactory.
    AndroidSupportInjection.inject(this)
    super.onViewCreated(view, savedInstanceState)
    val provider = if (viewModelHasActivityLevel()) {
      ViewModelProviders.of(requireActivity(), viewModelFactory)
    } else {
      ViewModelProviders.of(this, viewModelFactory)
    }
    // provider.get returns the instance already stored for that owner and type, and uses the
    // factory to create one only the first time.
    viewModel = provider.get(getViewModelType())
    viewModel.onSubscribed(this)

    bind(viewModel)

    Logger.log(this, "onViewCreated: {} -> {}", tag, activity?.javaClass?.simpleName)
  }

  // --------------------------------------------------------------------------------------------------------------------------------------

  override fun onDestroyView() {

    super.onDestroyView()
  }

  // --------------------------------------------------------------------------------------------------------------------------------------

}
