/*
 * Base for plain dialog fragments that logs lifecycle callbacks, supplies the content view from
 * either a layout resource or getContentView, and swaps child fragments inside one slot. show
 * hides the currently visible children, shows or adds the fragment with the requested tag, and
 * notifies callbacks. The before callback receives the fragment it hid, and the after callback
 * receives the shown fragment once the transaction commits.
 */
package com.miralio.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import unnamed.Logger

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Content view used when getLayoutResource() returns -1.
     * Default implementation returns null.
     */
    open fun getContentView(): View? = null

    /**
     * Returns layout resource that will be inflated in this fragment. If you would like to
     * inflate this layout inside a custom way you can return -1 and layout will not be inflated,
     * but it will be your responsibility to provide the content view.
     */
    @LayoutRes
    abstract fun getLayoutResource(): Int

    /**
     * Requires the fragment to be hosted by a NavController; findNavController throws otherwise.
     */
    fun navigateUp(): Boolean = findNavController().navigateUp()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.log(this, "onAttach: activity={}", activity?.javaClass?.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.log(this, "onCreateView: {}", activity?.javaClass?.simpleName)
        // Uses the given inflater as it is, without re-theming it.
        return inflateDialogContentView(inflater, container, false)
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

    private fun inflateDialogContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        // The rules match the bottom sheet version: a layout other than -1 wins, then a non-null
        // getContentView, and otherwise an exception is thrown.
        val layout = getLayoutResource()
        val view = getContentView()
        return when {
            layout != -1 -> {
                inflater.inflate(layout, container, attachToRoot)
            }

            view != null -> {
                view
            }

            else -> {
                throw IllegalArgumentException(
                    "There is no opportunity to set content view because getContentView() returns null " +
                            "and getLayoutResource returns -1." )
            }
        }
    }

    fun show(
        @IdRes slot: Int,
        tag: String,
        newFragment: () -> Fragment,
        before: (Fragment) -> Unit = {},
        after: (Fragment) -> Unit = {},
    ) {
        Logger.log(this, "show next fragment: {}", tag)
        childFragmentManager.beginTransaction().run {
            var currFragment: Fragment? = null
            childFragmentManager.fragments.forEach { fragment ->
                if (fragment.tag != tag && !fragment.isHidden) {
                    hide(fragment)
                    Logger.log(
                        this@BaseDialogFragment,
                        "hide fragment: tag={} -> instance={}",
                        fragment.tag,
                        fragment
                    )
                    // When several fragments are visible, the last one in the manager's order
                    // becomes currFragment.
                    currFragment = fragment
                }
            }

            var nextFragment = childFragmentManager.findFragmentByTag(tag)
            if (nextFragment == null) {
                nextFragment = newFragment()
                add(slot, nextFragment, tag)
            } else if (nextFragment.isHidden) {
                show(nextFragment)
            }
            Logger.log(this@BaseDialogFragment, "show next fragment: {} -> {}", currFragment, nextFragment)
            // Runs immediately, before the commit, so at this point the hide has only been
            // recorded and not yet applied; nothing runs if no fragment was hidden.
            currFragment?.run(before)
            runOnCommit {
                after(nextFragment)
            }
            // Unlike the bottom sheet version, this commits even after state has been saved, with
            // no animations set.
            commitAllowingStateLoss()
        }
    }

}
