/*
 * Builds a fragment's content off the main thread: onCreateView returns an empty scrolling
 * container right away and starts inflating the layout in the background. InflateCallback later
 * adds the inflated view, binds the view model and starts observing snack messages. The view model
 * itself still comes from MvvmFragment.onCreate, which runs before onCreateView. onViewCreated is
 * overridden without calling super, so the binding and observing that MvvmFragment does there
 * happen only in the callback, once the layout exists.
 */
package com.miralio.presentation.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miralio.presentation.view.NestedScrollViewExt
import unnamed.BaseViewModel
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import unnamed.Logger
import unnamed.LiveDataObserver
import unnamed.showSnack

abstract class MvvmAsyncFragment<VM : BaseViewModel> : MvvmFragment<VM>() {

  // --------------------------------------------------------------------------------------------------------------------------------------

  /**
   *  Creates new root view
   */
  open fun createRootView(): ViewGroup {
    // context!! throws if the fragment is not attached; in this class it is only reached from
    // onCreateView, when it is.
    return NestedScrollViewExt(context!!).apply {
      // Fill viewport stretches the child to at least the visible height, so short layouts still
      // fill the screen.
      isFillViewport = true
    }
  }

  // --------------------------------------------------------------------------------------------------------------------------------------

  @Suppress("RedundantNullableReturnType")
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val rootView = createRootView()
    // The inflater builds the view on a background thread and hands it to the callback on the main
    // thread. It uses container only for layout params and does not attach the view to it.
    AsyncLayoutInflater(context!!).inflate(getLayoutResource(), container, InflateCallback(container, rootView))
    // The empty root is returned at once, so the fragment's view and viewLifecycleOwner exist
    // before the content does.
    return rootView
  }

  // --------------------------------------------------------------------------------------------------------------------------------------

  override fun onDestroyView() {
    super.onDestroyView()
  }

  // --------------------------------------------------------------------------------------------------------------------------------------

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // do nothing, the content view is bound once the async inflation finishes
  }

  // --------------------------------------------------------------------------------------------------------------------------------------

  inner class InflateCallback(private val container: ViewGroup?, private val rootView: ViewGroup) : AsyncLayoutInflater.OnInflateFinishedListener {
    /**
     * Runs on the main thread; bind is called only after the content is attached to rootView, so
     * any views it looks up already exist.
     */
    override fun onInflateFinished(view: View, layoutResId: Int, parent: ViewGroup?) {
      Logger.log(this@MvvmAsyncFragment, "inflate async: {} -> {}", container, view)

      // The fragment's view may be gone before inflation finishes; then there is no view lifecycle to bind to
      if (this@MvvmAsyncFragment.view == null) return

      //
      // Add view to root container
      //
      rootView.addView(view)

      //
      // run rest part of view creation
      //
      bind(viewModel)

      //
      // Initialize ui by view model
      //
      viewModel.snackLiveData.observe(this@MvvmAsyncFragment.viewLifecycleOwner, SnackObserver())

      Logger.log(this@MvvmAsyncFragment, "onViewCreated: activity={}", activity?.javaClass?.simpleName)

    }

    // --------------------------------------------------------------------------------------------------------------------------------------

    inner class SnackObserver : LiveDataObserver<CharSequence> {
      /**
       * Shows each delivered text as a snack on this fragment, then calls consume on the same live
       * data that delivered it.
       */
      override fun onChanged(t: CharSequence) {
        this@MvvmAsyncFragment.showSnack(t)
        viewModel.snackLiveData.consume()
      }
    }

    // --------------------------------------------------------------------------------------------------------------------------------------

  }

  // --------------------------------------------------------------------------------------------------------------------------------------

}
