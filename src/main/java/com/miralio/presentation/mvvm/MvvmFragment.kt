/*
 * A base for fragments backed by a view model: onCreate injects the fragment and fetches the view
 * model from the activity or fragment store, onViewCreated binds it and shows its snack messages,
 * and onDestroy unsubscribes from it. Subclasses supply the view model class, the binding and the
 * scope. MvvmAsyncFragment and MvvmDaggerFragment build on this order.
 */
package com.miralio.presentation.mvvm

import android.os.Bundle
import android.view.View
import com.miralio.presentation.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.Logger
import unnamed.LiveDataObserver
import unnamed.ScreenResult
import unnamed.ViewModelFactory
import androidx.lifecycle.ViewModelProviders
import unnamed.showSnack

abstract class MvvmFragment<VM : BaseViewModel> : BaseFragment() {

  /**
   * Set in onCreate; reading it before then throws, and isVmInitialized lets callers check first.
   */
  lateinit var viewModel: VM
  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  // --------------------------------------------------------------------------------------------------------------------------------------

  val isVmInitialized: Boolean
    get() = this::viewModel.isInitialized

  abstract fun getViewModelType(): Class<VM>

  abstract fun bind(viewModel: VM)

  @Deprecated("Use sherpa navigator", ReplaceWith("Router"))
  open fun onNavigateToScreen(data: ScreenResult) = false

  /**
   * true shares one instance per activity among fragments asking for the same type; false scopes
   * it to this fragment.
   */
  open fun viewModelHasActivityLevel(): Boolean = true

  // --------------------------------------------------------------------------------------------------------------------------------------

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection comes first so viewModelFactory is set before the provider lookup below.
    AndroidSupportInjection.inject(this)
    super.onCreate(savedInstanceState)

    val provider = if (viewModelHasActivityLevel()) {
      ViewModelProviders.of(activity!!, viewModelFactory)
    } else {
      ViewModelProviders.of(this, viewModelFactory)
    }
    viewModel = provider.get(getViewModelType())
    viewModel.onSubscribed(this)

    Logger.log(this, "onCreate: activity={}", activity?.javaClass?.simpleName)
  }

  override fun onDestroy() {
    viewModel.onUnsubscribed(this)

    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // bind runs first, so the views are wired to the view model before the snack observer is
    // registered or super.onViewCreated runs.
    bind(viewModel)

    Logger.log(this, "onViewCreated: activity={}", activity?.javaClass?.simpleName)

    //
    // Initialize ui by view model
    //
    viewModel.snackLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<CharSequence> {
      // The view lifecycle owner is used, so this observer is removed at onDestroyView,
      // not onDestroy.
      override fun onChanged(t: CharSequence) {
        this@MvvmFragment.showSnack(t)
        viewModel.snackLiveData.consume()
      }
    })

    super.onViewCreated(view, savedInstanceState)
  }

  // --------------------------------------------------------------------------------------------------------------------------------------

  override fun onDestroyView() {
    super.onDestroyView()
  }

  // --------------------------------------------------------------------------------------------------------------------------------------

}
