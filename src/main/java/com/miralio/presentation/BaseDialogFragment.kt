/*
 * A dialog base class that inflates the layout a subclass names and logs lifecycle callbacks with
 * the host activity's class name. It also swaps child fragments inside one container. show builds
 * a single transaction that hides every visible child with a different tag, then adds a newly
 * built fragment under that tag or re-shows a hidden one. It commits synchronously, so after has
 * already run by the time show returns.
 */
package com.miralio.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import unnamed.findNavController
import unnamed.Logger

abstract class BaseDialogFragment : DialogFragment() {

    fun navigateUp(): Boolean =
        findNavController().navigateUp()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.log(this,"onAttach: activity={}", activity?.javaClass?.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Logger.log(this,"onCreateView: {}", activity?.javaClass?.simpleName)
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here would add it twice.
        return inflater.inflate(getLayoutResource(), container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log(this,"onDestroy: activity={}", activity?.javaClass?.simpleName)
    }

    override fun onPause() {
        super.onPause()
        Logger.log(this,"onPause: activity={}", activity?.javaClass?.simpleName)
    }

    override fun onResume() {
        super.onResume()
        Logger.log(this,"onResume: activity={}", activity?.javaClass?.simpleName)
    }

    abstract fun getLayoutResource(): Int

    /**
     * Hides every other visible child fragment and adds (or re-shows) the one with [tag] in [slot].
     */
    fun show(
        @IdRes slot: Int,
        tag: String,
        newFragment: () -> Fragment,
        before: (Fragment) -> Unit = {},
        after: (Fragment) -> Unit = {},
    ) {
        Logger.log(this,"show next fragment: {}", tag)
        val t = childFragmentManager.beginTransaction()
        var fragment: Fragment? = null
        // fragment keeps only the last child hidden in this loop, so when several are hidden,
        // before receives just that one.
        childFragmentManager.fragments.forEach { existFragment ->
            if (existFragment.tag != tag && !existFragment.isHidden) {
                t.hide(existFragment)
                Logger.log(this,"hide fragment: tag={} -> instance={}", existFragment.tag, existFragment)
                fragment = existFragment
            }
        }

        // If a fragment with this tag already exists and is visible, nothing is queued for it and
        // it stays as it is.
        var nextFragment = childFragmentManager.findFragmentByTag(tag)
        if (nextFragment == null) {
            nextFragment = newFragment()
            t.add(slot, nextFragment, tag)
        } else if (nextFragment.isHidden) {
            t.show(nextFragment)
        }

        Logger.log(this,"show next fragment: {} -> {}", fragment, nextFragment)
        // before runs ahead of the commit, while the outgoing fragment is still shown on screen.
        fragment?.let { before.invoke(it) }
        t.runOnCommit { after.invoke(nextFragment) }
        // commitNow applies the changes immediately, so it must not be called while the child
        // manager is already executing transactions.
        t.commitNow()
    }
}
