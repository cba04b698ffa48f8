/*
 * A fragment base that also hosts Dagger injection for its child fragments. It injects itself in
 * onAttach and returns its injected DispatchingAndroidInjector from androidInjector, which
 * dagger-android looks up when a child fragment calls AndroidSupportInjection.inject.
 */
package com.miralio.presentation.mvvm

import android.content.Context
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.BaseViewModel

abstract class MvvmDaggerFragment<VM : BaseViewModel> : MvvmFragment<VM>(),
    HasAndroidInjector {

  @Inject
  lateinit var childInjector: DispatchingAndroidInjector<Any>

  override fun androidInjector(): AndroidInjector<Any> = childInjector

  // --------------------------------------------------------------------------------------------------------------------------------------

  override fun onAttach(context: Context) {
    // Injection here
    AndroidSupportInjection.inject(this)

    // Injection runs before super.onAttach, so the injected fields are set before any base-class
    // attach logic.
    super.onAttach(context)
  }

  // --------------------------------------------------------------------------------------------------------------------------------------

  override fun onDestroyView() {

    super.onDestroyView()
  }

  // --------------------------------------------------------------------------------------------------------------------------------------

}
