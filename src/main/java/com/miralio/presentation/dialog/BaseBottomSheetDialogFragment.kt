/*
 * Base for bottom sheet fragments that logs lifecycle callbacks, optionally times creation with a
 * Firebase Performance trace, and supplies the content view. The trace starts in onCreate and
 * stops in onViewCreated. The content view comes from either a layout resource or getContentView.
 * show swaps child fragments within one slot by tag.
 */
package com.miralio.presentation.dialog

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
import unnamed.Logger
import unnamed.ScreenName
import androidx.appcompat.view.ContextThemeWrapper

abstract class BaseBottomSheetDialogFragment
    : BottomSheetDialogFragment() {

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
    // Built while the object is still being constructed, so an override of getScreenName runs
    // before the subclass's own fields are initialized and must not depend on them. When the
    // screen name or its tag is null, there is no trace, and the start and stop calls do nothing.
    private val traceCreation: Trace? =
        getScreenName()?.tag?.let {
            FirebasePerformance.getInstance().newTrace(it)
        }

    /**
     * Returns an instance of ScreenName representation definition in order to monitor fragment creation time.
     * Default implementation returns null that means screen name must be provided as an override method.
     */
    open fun getScreenName(): ScreenName? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.log(
            this@BaseBottomSheetDialogFragment,
            "onAttach: activity={}", activity?.javaClass?.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Started before super.onCreate, so the measured time covers everything up to
        // onViewCreated.
        traceCreation?.start()

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.log(
            this@BaseBottomSheetDialogFragment,
            "BottomSheetDialogFragment::onCreateView: {} -> {}", tag, activity?.javaClass?.simpleName)
        // Inflation uses the activity's theme instead of the inflater's context; requireActivity
        // throws if the fragment is not attached.
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(activity, requireActivity().theme))
        return inflateFragmentContentView(themedInflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log(
            this@BaseBottomSheetDialogFragment,
            "onDestroy: activity={}", activity?.javaClass?.simpleName)
    }

    override fun onPause() {
        super.onPause()
        Logger.log(
            this@BaseBottomSheetDialogFragment,
            "onPause: activity={}", activity?.javaClass?.simpleName)
    }

    override fun onResume() {
        super.onResume()
        Logger.log(
            this@BaseBottomSheetDialogFragment,
            "onResume: activity={}", activity?.javaClass?.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        traceCreation?.stop()
    }

    private fun inflateFragmentContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        // getContentView is called even when a layout is used. Any layout id other than -1 wins
        // and is inflated. With -1, a non-null view is returned as it is. With -1 and a null view,
        // an exception is thrown.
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

    // Hides every child fragment whose tag differs from the given one and shows or adds the
    // requested fragment in a single faded transaction. callback receives that fragment once the
    // transaction commits.
    fun show(
        @IdRes slot: Int,
        tag: String,
        newFragment: () -> Fragment,
        callback: (Fragment) -> Unit = {}
    ) {
        childFragmentManager.beginTransaction().run {
            setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            // Already-hidden fragments are hidden again as well; only the fragment with the
            // matching tag is left alone.
            childFragmentManager.fragments.forEach { fragment ->
                if (fragment.tag != tag) {
                    Logger.log(
                        this@BaseBottomSheetDialogFragment,
                        "hide fragment: {} -> {}", fragment.tag, fragment)
                    hide(fragment)
                }
            }

            // The factory runs only when no fragment with this tag exists, so later calls reuse
            // the existing instance and just show it.
            var nextFragment = childFragmentManager.findFragmentByTag(tag)
            if (nextFragment == null) {
                nextFragment = newFragment()
                add(slot, nextFragment, tag)
            } else {
                show(nextFragment)
            }
            runOnCommit {
                callback(nextFragment)
            }
            // Plain commit throws if the host's state has already been saved.
            commit()
        }
    }
}
