/*
 * Shows and hides one non-cancelable progress dialog, found by TAG, whose layout and auto-dismiss
 * timeout are carried in its arguments bundle. Callers use the companion's show variants and hide.
 * The shared isActive flag records the latest request, so an instance that reaches onResume after
 * hide was called dismisses itself. Each dialog also dismisses itself once the timeout has passed
 * after its view is created.
 */
package com.miralio.presentation.brick

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.miralio.presentation.BaseDialogFragment
import com.miralio.presentation.R
import java.util.concurrent.TimeUnit

class IndeterminateProgressFragment : BaseDialogFragment() {

    /**
     * The layout id is put into the arguments by show, and the arguments are restored with the
     * fragment after recreation, so a fragment created through show always has it.
     */
    override fun getLayoutResource(): Int = arguments!!.getInt(ATTR_LAYOUT)

    companion object {
        // This is the full-screen variant: onResume stretches the window to match the parent only
        // for this layout.
        fun horizontal(fm: FragmentManager, style: Int = 0, timeoutSeconds: Int = 10) {
            show(fm, style, timeoutSeconds, R.layout.fragment_brick_indeterminate_progress_horizontal)
        }

        // The blank variant takes no style and always passes 0, so the dialog keeps its default
        // theme.
        fun blank(fm: FragmentManager, timeoutSeconds: Int = 10) {
            show(fm, 0, timeoutSeconds, R.layout.fragment_brick_indeterminate_progress_blank)
        }

        fun round(fm: FragmentManager, style: Int = 0, timeoutSeconds: Int = 10) {
            show(fm, style, timeoutSeconds, R.layout.fragment_brick_indeterminate_progress)
        }

        // Nothing happens once the manager has saved its state, because a show transaction after
        // that point would fail; isActive is left unchanged too. The style value is passed to
        // setStyle as the theme.
        fun show(fm: FragmentManager,
                 style: Int = 0,
                 timeoutSeconds: Int = 10,
                 layoutId: Int = R.layout.fragment_brick_indeterminate_progress_horizontal) {
            if (!fm.isStateSaved) {
                // This is set before the show transaction, which commits later. If hide runs
                // first, it flips the flag back, and the new instance dismisses itself in
                // onResume.
                isActive = true
                val progressFragment = IndeterminateProgressFragment()
                val bundle = Bundle()
                bundle.putInt(ATTR_TIMEOUT, timeoutSeconds)
                bundle.putInt(ATTR_LAYOUT, layoutId)
                progressFragment.arguments = bundle
                progressFragment.setStyle(DialogFragment.STYLE_NORMAL, style)
                progressFragment.show(fm, TAG)
            }
        }

        fun hide(fm: FragmentManager) {
            if (!fm.isStateSaved) {
                isActive = false
                // One hide dismisses every attached instance with the tag, so repeated show calls
                // are all cleared. Instances whose show transaction is still pending are not in
                // this list yet, and they rely on the isActive check in onResume.
                val fragmentsByTag = fm.fragments.filter { it.tag == TAG }
                fragmentsByTag.forEach { (it as IndeterminateProgressFragment).dismissAllowingStateLoss() }
            }
        }

        // The flag is shared by all instances and read in onResume; volatile makes a write from
        // any thread visible to the main thread.
        @Volatile
        private var isActive: Boolean = false

        const val ATTR_TIMEOUT = "attr_timeout"
        const val ATTR_LAYOUT = "attr_layout"

        const val TAG = "brick_IndeterminateProgressFragment"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps can't close it; only hide, the timeout or the isActive
        // check dismiss it.
        return super.onCreateDialog(savedInstanceState).apply { isCancelable = false }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let {
            // Only the horizontal layout gets a full-screen window; the other layouts keep the
            // dialog's default size.
            if (getLayoutResource() == R.layout.fragment_brick_indeterminate_progress_horizontal) {
                it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            }
        }
        if (!isActive) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The seconds are turned into the delay, for example 10 becomes 10000 ms; a timeout of 0
        // dismisses on the next pass of the message loop. The transparent window background leaves
        // only the layout content visible.
        val timeout = arguments!!.getInt(ATTR_TIMEOUT).toLong()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.postDelayed({ dialog?.dismiss() }, TimeUnit.SECONDS.toMillis(timeout))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
