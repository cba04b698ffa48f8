/*
 * Base for full-screen dialog screens with an injected presenter of type P. onCreateDialog
 * supplies a dialog that closes on back press, onCreateView clears the window background, and
 * onStart stretches the window to the screen before it shows. The presenter gets this fragment as
 * its view in onViewCreated, runs from onStart to onStop and is destroyed with the view. The
 * progress dialog is tracked by a per-class tag, and the remaining helpers show errors when a
 * context or activity is attached.
 */
package com.miralio.android.auth.presentation.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.miralio.android.auth.presentation.base.dialog.ProgressDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.BasePresenter
import unnamed.BaseView
import unnamed.Logger
import unnamed.showNetworkErrorDialog
import unnamed.showSnack
import unnamed.showTryAgainLaterDialog
import unnamed.showWrongCredentials

abstract class BaseMvpDialogFragment<V : BaseView, P : BasePresenter<V>> : DialogFragment() {
    @Inject
    lateinit var presenter: P

    /**
     * Logger for this instance, used by each lifecycle callback.
     */
    val log = Logger.get(this)

    // Tag of this fragment's class, the same again when the fragment is recreated
    private val PROGRESS_DIALOG_TAG = "${javaClass.name}.ProgressDialog"

    abstract fun getLayoutResource(): Int

    fun hideWaiting() {
        // The tag is per class, so only this screen's progress dialog is found, also once restored.
        val frg = fragmentManager?.findFragmentByTag(PROGRESS_DIALOG_TAG)
        (frg as? DialogFragment)?.dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        log.debug("onActivityCreated")

        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so presenter is injected before any later callback reads it.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the fragment's theme; the back press override dismisses the dialog.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        log.debug("onCreateView")
        // Transparent so the inflated layout's own background is the only one shown.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return inflater.inflate(getLayoutResource(), container, false)
    }

    override fun onDestroy() {
        log.debug("onDestroy")

        super.onDestroy()
    }

    override fun onDestroyView() {
        log.debug("onDestroyView")

        super.onDestroyView()

        // Destroyed with the view, after setView bound it in onViewCreated.
        presenter.destroy()
    }

    override fun onStart() {
        log.debug("onStart")

        // -1 is MATCH_PARENT in both directions, set before super.onStart shows the dialog.
        dialog?.window?.setLayout(-1, -1)
        super.onStart()

        // Presenter starts after the dialog is shown and stops in onStop.
        presenter.start()
    }

    override fun onStop() {
        log.debug("onStop")

        super.onStop()

        presenter.stop()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        log.debug("onViewCreated")

        super.onViewCreated(view, savedInstanceState)
        // The subclass must implement V for this unchecked cast to give the presenter its view.
        presenter.setView(this as V)
    }

    fun showError(@StringRes error: Int) {
        Toast.makeText(context, error, Toast.LENGTH_LONG).show()
    }

    fun showError(error: String) {
        Toast.makeText(context, error, Toast.LENGTH_LONG).show()
    }

    fun showNetworkError() {
        context?.let { showNetworkErrorDialog(it) }
    }

    fun showSnack(message: String) {
        activity?.showSnack(message)
    }

    fun showTryLaterError() {
        context?.let { showTryAgainLaterDialog(it) }
    }

    fun showWaiting(@StringRes message: Int) {
        hideWaiting()

        val cpDialog = ProgressDialogFragment.newInstance(0, message)
        // commitAllowingStateLoss only schedules the add, so the dialog is in the fragment manager
        // once pending transactions run, not on return.
        fragmentManager!!.beginTransaction().add(cpDialog, PROGRESS_DIALOG_TAG).commitAllowingStateLoss()
    }

    fun showWrongCredentialsError(message: String?) {
        activity?.let { showWrongCredentials(it, message) }
    }
}
