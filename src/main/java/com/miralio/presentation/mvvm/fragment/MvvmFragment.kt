/*
 * Base fragment that ties a view model to the fragment lifecycle: creation notifies the view model
 * and subscribes this fragment to it, and destruction unsubscribes it. Once the view exists, the
 * subclass binds first. Snack, error-dialog and info-dialog events are then shown as they arrive
 * and consumed, and the view model is told the view is ready.
 */
package com.miralio.presentation.mvvm.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.miralio.presentation.BaseFragment
import com.miralio.presentation.R
import com.miralio.presentation.view.dialog.InfoDialogFragment
import unnamed.Logger
import unnamed.BaseViewModel
import unnamed.ScreenResult as NavigationData
import unnamed.showSnack

abstract class MvvmFragment<VM : BaseViewModel> : BaseFragment() {

    abstract val viewModel: VM

    abstract fun bind(viewModel: VM)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.onCreated()
        viewModel.onSubscribed(this)

        Logger.log(this, "onCreate: activity={}", activity?.javaClass?.simpleName)
    }

    override fun onDestroy() {
        viewModel.onUnsubscribed(this)

        super.onDestroy()
    }

    /**
     * @deprecated Use sherpa navigator
     */
    @Deprecated("Use sherpa navigator", ReplaceWith("Router"))
    open fun onNavigateToScreen(data: NavigationData): Boolean = false

    /**
     * Puts the back arrow and its click handler on the given toolbar and returns that same
     * toolbar. A titleRes of 0 leaves the current title unchanged, and the default handler
     * forwards back presses to the view model.
     */
    fun setupToolbar(
        toolbar: Toolbar,
        @StringRes titleRes: Int = 0,
        onBackPressed: () -> Unit = { viewModel.onBackPressed() },
    ): Toolbar = toolbar.apply {
        setNavigationIcon(R.drawable.ic_arrow_back)
        setNavigationOnClickListener { onBackPressed() }
        if (titleRes != 0) setTitle(titleRes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bind runs before the shared observers are registered and before viewModel.onViewCreated,
        // so the subclass's own bindings are in place when the view model reacts to the new view.
        bind(viewModel)

        Logger.log(this, "onViewCreated: activity={}", activity?.javaClass?.simpleName)

        viewModel.snackLiveData.observe(viewLifecycleOwner) { data ->
            showSnack(data)
            // Each event is consumed only after it has been displayed, and both dialog observers
            // below keep that show-then-consume order.
            viewModel.snackLiveData.consume()
        }

        viewModel.errorDialogLiveData.observe(viewLifecycleOwner) { data ->
            InfoDialogFragment.show(requireActivity().supportFragmentManager, data)
            viewModel.errorDialogLiveData.consume()
        }

        viewModel.infoDialogLiveData.observe(viewLifecycleOwner) { data ->
            InfoDialogFragment.show(requireActivity().supportFragmentManager, data)
            viewModel.infoDialogLiveData.consume()
        }

        viewModel.onViewCreated()

        super.onViewCreated(view, savedInstanceState)
    }

}
