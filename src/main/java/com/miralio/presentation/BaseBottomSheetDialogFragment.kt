/*
 * Base for bottom-sheet dialog fragments that times creation with a Firebase Performance trace,
 * logs lifecycle events, inflates its layout in the host activity's theme and switches child
 * fragments in a container. The trace starts in onCreate and stops in onViewCreated, so it covers
 * the time until the view exists. show hides the other child fragments, shows or adds the one for
 * a tag, and passes it to a callback once the transaction is applied.
 */
package com.miralio.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import kotlin.jvm.internal.Ref
import unnamed.Logger
import androidx.appcompat.view.ContextThemeWrapper

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    open val screenName: String?
        get() = javaClass.simpleName

    /**
     * The trace is created on first use, after construction, so a screenName override is read
     * once set. A null screenName means no trace is recorded.
     */
    private val traceCreation: Trace? by lazy { screenName?.let { FirebasePerformance.getInstance().newTrace(it) } }

    @LayoutRes
    abstract fun getLayoutResource(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.log(this, "onAttach: activity={}", activity?.javaClass?.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        traceCreation?.start()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Logger.log(
            this,
            "BottomSheetDialogFragment::onCreateView: {} -> {}",
            tag, activity?.javaClass?.simpleName
        )
        // Cloning the inflater with the activity's theme makes the layout resolve that theme's
        // attributes; activity!! throws if the fragment is not attached.
        return inflater.cloneInContext(ContextThemeWrapper(activity, activity!!.theme))
            .inflate(getLayoutResource(), container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log(this, "onDestroy: activity={}", activity?.javaClass?.simpleName)
    }

    override fun onPause() {
        super.onPause()
        Logger.log(this, "onPause: activity={}", activity?.javaClass?.simpleName)
    }

    override fun onResume() {
        super.onResume()
        Logger.log(this, "onResume: activity={}", activity?.javaClass?.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        traceCreation?.stop()
    }

    /**
     * Reads the fragment when run, after the commit, not when constructed.
     */
    private class CallbackRunnable(
        private val callback: (Fragment) -> Unit,
        private val nextFragment: Ref.ObjectRef<Fragment>,
    ) : Runnable {
        override fun run() {
            callback(this.nextFragment.element)
        }
    }

    /**
     * Default callback for show; ignores the fragment.
     */
    private object NoOpCallback : (Fragment) -> Unit {
        override fun invoke(fragment: Fragment) {
            // do nothing
        }
    }

    /**
     * An existing child with this tag is shown; otherwise newFragment builds one that is added to
     * slot under the tag. Other children are hidden, not removed, so their state survives. commit
     * is asynchronous, so the callback runs only once the transaction has been applied.
     */
    fun show(@IdRes slot: Int, tag: String, newFragment: () -> Fragment, callback: (Fragment) -> Unit = NoOpCallback) {
        val t = childFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        // Hide every fragment except the one with the given tag
        childFragmentManager.fragments.forEach { fm ->
            if (fm.tag != tag) {
                Logger.log(this, "hide fragment: {} -> {}", fm.tag, fm)
                t.hide(fm)
            }
        }

        // A mutable holder shared with the runnable, which receives the fragment that was shown or
        // added.
        val nextFragment = Ref.ObjectRef<Fragment>().apply {
            element = childFragmentManager.findFragmentByTag(tag)
        }

        if (nextFragment.element == null) {
            nextFragment.element = newFragment()
            t.add(slot, nextFragment.element, tag)
        } else {
            t.show(nextFragment.element)
        }

        t.runOnCommit(CallbackRunnable(callback, nextFragment))
        t.commit()
    }
}
