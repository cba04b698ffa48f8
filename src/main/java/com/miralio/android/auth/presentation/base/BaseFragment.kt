/*
 * Base for full screens built on a plain Fragment, with the same presenter wiring as the bottom
 * sheet: Dagger injects presenter and a button label in onAttach, onViewCreated binds the view,
 * and onStart, onStop and onDestroyView start, stop and destroy it. A trace named by getScreenName
 * runs from onCreate to onViewCreated, and error, snackbar and progress helpers share a per-class
 * dialog tag.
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
import androidx.fragment.app.Fragment
import com.miralio.android.auth.presentation.base.dialog.ProgressDialogFragment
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

abstract class BaseFragment<V : BaseView, P : BasePresenter<V>> : Fragment() {
    @Inject
    lateinit var presenter: P

    /**
     * Button label injected with presenter and passed only to showWrongCredentials for the
     * credentials dialog.
     */
    @Inject
    lateinit var btnGotIt: String

    /**
     * getScreenName is read at construction; when it returns null there is no trace, and the
     * lifecycle calls on it do nothing.
     */
    private val traceCreation: Trace? = getScreenName()?.let { FirebasePerformance.getInstance().newTrace(it) }
    val log = Logger.get(this)

    // Tag of this fragment's class, the same again when the fragment is recreated
    private val PROGRESS_DIALOG_TAG = "${javaClass.name}.ProgressDialog"

    /**
     * Inflated by onCreateView with attachToRoot false, leaving attachment to the fragment
     * manager.
     */
    abstract fun getLayoutResource(): Int

    open fun getScreenName(): String? {
        return javaClass.simpleName
    }

    fun hideWaiting() {
        // The class's tag keeps this from dismissing another screen's progress dialog in the same
        // manager, and still finds the dialog restored with a recreated fragment.
        val frg = fragmentManager?.findFragmentByTag(PROGRESS_DIALOG_TAG)
        (frg as? DialogFragment)?.dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        log.debug("onActivityCreated")

        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        // Must precede super.onAttach so both injected fields are set before onCreate and later
        // callbacks read them.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        log.debug("onCreate")
        // Started before super.onCreate, so the time the superclass spends creating is counted.
        traceCreation?.start()

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        log.debug("onCreateView")

        return inflater.inflate(getLayoutResource(), container, false)
    }

    override fun onDestroy() {
        log.debug("onDestroy")

        super.onDestroy()
    }

    override fun onDestroyView() {
        log.debug("onDestroyView")

        super.onDestroyView()

        // The presenter's end follows the view's, after super.onDestroyView, so a fragment kept on
        // the back stack without a view has its presenter destroyed.
        presenter.destroy()
    }

    override fun onStart() {
        log.debug("onStart")

        super.onStart()

        // Presenter start and stop follow the fragment's started state, each after the superclass
        // call.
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

        // Unchecked: the concrete subclass has to implement V for the presenter to get a usable
        // view.
        presenter.setView(this as V)

        // The trace ends once the view exists, so it spans onCreate to onViewCreated.
        traceCreation?.stop()
    }

    fun showError(@StringRes error: Int) {
        Toast.makeText(context, error, Toast.LENGTH_LONG).show()
    }

    fun showError(error: String) {
        Toast.makeText(context, error, Toast.LENGTH_LONG).show()
    }

    fun showNetworkError() {
        // No dialog is shown while detached, since context is null then.
        context?.let { showNetworkErrorDialog(it) }
    }

    fun showSnack(message: String) {
        activity?.showSnack(message)
    }

    fun showTryLaterError() {
        context?.let { showTryAgainLaterDialog(it) }
    }

    fun showWaiting(@StringRes message: Int) {
        // Dismissing first keeps at most one progress dialog under this class's tag.
        hideWaiting()

        val cpDialog = ProgressDialogFragment.newInstance(0, message)
        // Requires an attached fragment. The dialog is added at once, so a following hideWaiting
        // finds it; allowing state loss lets it commit after onSaveInstanceState.
        fragmentManager!!.beginTransaction().add(cpDialog, PROGRESS_DIALOG_TAG).commitNowAllowingStateLoss()
    }

    fun showWrongCredentialsError(message: String?) {
        activity?.let { showWrongCredentials(it, message, btnGotIt) }
    }
}
