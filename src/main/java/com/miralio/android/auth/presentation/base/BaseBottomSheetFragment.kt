/*
 * Base for bottom-sheet screens that run a presenter of type P, which Dagger injects in onAttach.
 * Lifecycle callbacks drive the presenter: it gets this fragment as its view in onViewCreated,
 * runs between onStart and onStop, and is destroyed with the view. A performance trace spans
 * onCreate to onViewCreated. showWaiting and hideWaiting share one progress dialog through the
 * class tag, and the other helpers report errors by toast, dialog or snackbar.
 */
package com.miralio.android.auth.presentation.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.miralio.android.auth.presentation.base.dialog.ProgressDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.BasePresenter
import unnamed.BaseView
import unnamed.Logger
import unnamed.showNetworkErrorDialog
import unnamed.showSnack
import unnamed.showTryAgainLaterDialog
import unnamed.showWrongCredentials

abstract class BaseBottomSheetFragment<V : BaseView, P : BasePresenter<V>> : BottomSheetDialogFragment() {
    /**
     * Set by AndroidSupportInjection in onAttach; as a lateinit, reading it before then throws.
     */
    @Inject
    lateinit var presenter: P

    /**
     * Built during construction, so getScreenName is called then; a null name means no trace, and
     * the start and stop calls below are skipped.
     */
    private val traceCreation: Trace? = getScreenName()?.let { FirebasePerformance.getInstance().newTrace(it) }
    val log = Logger.get(this)

    // Tag of this fragment's class, the same again when the fragment is recreated
    private val PROGRESS_DIALOG_TAG = "${javaClass.name}.ProgressDialog"

    /**
     * Layout that onCreateView inflates for each subclass.
     */
    abstract fun getLayoutResource(): Int

    /**
     * Returning null in a subclass turns off its creation trace.
     */
    open fun getScreenName(): String? {
        return javaClass.simpleName
    }

    fun hideWaiting() {
        // The tag holds this fragment's class name, so fragments sharing a manager only dismiss
        // their own progress dialog, also the one restored with a recreated fragment.
        val frg = fragmentManager?.findFragmentByTag(PROGRESS_DIALOG_TAG)
        (frg as? DialogFragment)?.dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        log.debug("onActivityCreated")

        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so presenter is ready for every later callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        log.debug("onCreate")
        traceCreation?.start()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        log.debug("onCreateView")
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResource(), container, false)
    }

    override fun onDestroy() {
        log.debug("onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        log.debug("onDestroyView")
        super.onDestroyView()

        // Ties presenter teardown to the view rather than the fragment, matching setView in
        // onViewCreated.
        presenter.destroy()
    }

    override fun onStart() {
        log.debug("onStart")
        super.onStart()

        // Runs after super.onStart, and onStop stops it again, so the presenter is active only
        // while the fragment is started.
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
        // The subclass must implement V; the unchecked cast hands this fragment to the presenter
        // as its view.
        presenter.setView(this as V)
        // Stopping here makes the trace measure from onCreate to the end of view creation.
        traceCreation?.stop()
    }

    fun showError(@StringRes error: Int) {
        Toast.makeText(context, error, Toast.LENGTH_LONG).show()
    }

    fun showError(error: String) {
        Toast.makeText(context, error, Toast.LENGTH_LONG).show()
    }

    fun showNetworkError() {
        // These helpers do nothing once the fragment is detached, because context or activity is
        // then null.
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
        // Must be called while attached. commitNowAllowingStateLoss adds the dialog at once, so a
        // following hideWaiting finds it, and lets this run after state is saved.
        fragmentManager!!.beginTransaction().add(cpDialog, PROGRESS_DIALOG_TAG).commitNowAllowingStateLoss()
    }

    fun showWrongCredentialsError(message: String?) {
        activity?.let { showWrongCredentials(it, message) }
    }
}
