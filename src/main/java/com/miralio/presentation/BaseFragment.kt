/*
 * A fragment base class that times creation with a Firebase Performance trace named after
 * screenName, running from onCreate until onViewCreated. It logs lifecycle callbacks with the host
 * activity's class name. Its view comes either from an inflated layout or, when the layout is -1,
 * from getContentView. show hides every visible child that canBeHidden accepts, handing each one
 * to before together with the same open transaction. It then adds or re-shows the tagged fragment
 * and commits asynchronously, so after runs only when the queued transaction executes.
 */
package com.miralio.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import unnamed.findNavController
import androidx.fragment.app.FragmentTransaction
import unnamed.Logger
import unnamed.navigateUpSafe

abstract class BaseFragment : Fragment() {
    // Measures the time from onCreate until the view is created; absent when there is no screen name
    private val traceCreation: Trace? by lazy { screenName?.let { FirebasePerformance.getInstance().newTrace(it) } }

    /**
     * The default is the runtime class's simple name; an override that returns null turns the
     * trace off.
     */
    open val screenName: String?
        get() = javaClass.simpleName

    fun navigateUp(): Boolean {
        // fragmentManager is null while the fragment is not associated with a manager, so false is
        // returned without looking up a nav controller.
        if (fragmentManager != null) {
            return findNavController().navigateUpSafe()
        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.log(this,"onAttach: activity={}", activity?.javaClass?.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace starts before super.onCreate so that the superclass's creation work is
        // included in the measured time.
        traceCreation?.start()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Logger.log(this,"onCreateView: activity={}", activity?.javaClass?.simpleName)
        // A layout of -1 means the content view comes from getContentView() instead.
        return if (getLayoutResource() != -1) inflater.inflate(getLayoutResource(), container, false) else getContentView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        traceCreation?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log(this,"onDestroy: activity={}", activity?.javaClass?.simpleName)
    }

    abstract fun getLayoutResource(): Int

    /**
     * This is consulted only when getLayoutResource returns -1; the default null yields a fragment
     * with no view.
     */
    open fun getContentView(): View? = null

    override fun onPause() {
        super.onPause()
        Logger.log(this,"onPause: activity={}", activity?.javaClass?.simpleName)
    }

    override fun onResume() {
        super.onResume()
        Logger.log(this,"onResume: activity={}", activity?.javaClass?.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Hides every other visible child fragment accepted by [canBeHidden] and adds (or re-shows)
     * the one with [tag] in [slot].
     */
    fun show(
        @IdRes slot: Int,
        tag: String,
        newFragment: () -> Fragment,
        before: (Fragment, FragmentTransaction) -> Unit = { _, _ -> },
        after: (Fragment) -> Unit = {},
        canBeHidden: (Fragment) -> Boolean = { true },
    ) {
        Logger.log(this,"show next fragment: {}", tag)
        val t = childFragmentManager.beginTransaction()
        var fragment: Fragment? = null
        childFragmentManager.fragments.forEach { existFragment ->
            if (existFragment.tag != tag && !existFragment.isHidden && canBeHidden.invoke(existFragment)) {
                // before receives the open transaction, so any operations it queues are committed
                // together with the hide and show.
                before(existFragment, t)
                t.hide(existFragment)
                Logger.log(this,"hide fragment: tag={} -> instance={}", existFragment.tag, existFragment)
                fragment = existFragment
            }
        }
        // If the tagged fragment exists and is already visible, it is left unchanged.
        var nextFragment = childFragmentManager.findFragmentByTag(tag)
        if (nextFragment == null) {
            nextFragment = newFragment()
            t.add(slot, nextFragment, tag)
        } else if (nextFragment.isHidden) {
            t.show(nextFragment)
        }

        Logger.log(this,"show next fragment: {} -> {}", fragment, nextFragment)
        t.runOnCommit { after.invoke(nextFragment) }
        // commit only schedules the transaction, so a second show before it runs still sees the
        // old isHidden states.
        t.commit()
    }

}
