/*
 * Inflates the fragment's layout off the main thread: onCreateView returns an empty root at once,
 * AsyncLayoutInflater inflates getLayoutResource(), and its callback builds the binding from the
 * inflated view and adds that view to the root. Binding to the view model and the snack
 * subscription are then deferred until the fragment is resumed, in place of the usual
 * onViewCreated path.
 */
package com.miralio.presentation.mvvm.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import unnamed.Logger
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import unnamed.BaseViewModel
import unnamed.ContentFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import unnamed.showSnack
import unnamed.lifecycleViewBindingSafe

abstract class MvvmBindingAsyncFragment<VM : BaseViewModel, VB : ViewBinding> : MvvmFragment<VM>(),
                                                                                ContentFragment<VB> {

    var bindingSafe: VB? by lifecycleViewBindingSafe()
    /**
     * Throws NullPointerException until the inflation callback has set bindingSafe.
     */
    val binding: VB get() = bindingSafe!!

    /**
     * Returns null until the inflation callback has run.
     */
    override fun getContentView(): View? = bindingSafe?.root

    abstract override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
        view: View?
    ): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = createRootView()
        inflateAsync(rootView, inflater, container, savedInstanceState)
        return rootView
    }

    /**
     * Open so a subclass can supply a different placeholder; the inflated layout is added to it as
     * a child.
     */
    open fun createRootView(): ViewGroup = FrameLayout(requireContext())

    private fun inflateAsync(
        rootView: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // container serves only as the parent for layout parameters; the inflated view is attached
        // to rootView below, not to container.
        AsyncLayoutInflater(requireContext()).inflate(getLayoutResource(), container) { view, _, _ ->
            Logger.log(this, "inflate async: {} -> {}", container, view)
            // The already inflated view is passed in, so the subclass can bind to it.
            bindingSafe = onCreateViewBinding(inflater, container, false, view)
            rootView.addView(view)
            // Binding and the snack subscription wait until the fragment is resumed.
            lifecycleScope.launchWhenResumed {
                bind(viewModel)
                subscribeOnSnackLiveData()
            }
            Logger.log(this, "onViewCreated: activity={}", activity?.javaClass?.simpleName)
        }
    }

    /** Intentionally empty: binding is done once the async inflation has finished. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = Unit

    private fun subscribeOnSnackLiveData() {
        viewModel.snackLiveData.observe(viewLifecycleOwner, Observer {
            showSnack(it)
            viewModel.snackLiveData.consume()
        })
    }
}
