/*
 * Base for bottom sheets whose content comes from a ViewBinding. onCreateView fills the binding,
 * and the parent class then returns its root through getContentView, because getLayoutResource
 * returns -1. The dialog's key listener sends the release of Back to the fragment when it
 * implements BackPressHandler, and otherwise dismisses the sheet.
 */
package com.miralio.presentation.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import unnamed.BackPressHandler
import unnamed.ContentFragment
import unnamed.lifecycleViewBinding

abstract class BaseBindingBottomSheetDialogFragment<VB : ViewBinding>
    : BaseBottomSheetDialogFragment(), ContentFragment<VB> {

    /**
     * Must be assigned in onCreateView before anything reads it, including getContentView.
     */
    var binding: VB by lifecycleViewBinding()

    override fun getContentView(): View = binding.root

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener { _, keyCode, event ->
                if (
                    keyCode == KeyEvent.KEYCODE_BACK
                    && event.action == KeyEvent.ACTION_UP) {
                    // the fragment itself may consume the back press before the sheet is dismissed
                    val fragment = this@BaseBindingBottomSheetDialogFragment
                    // The sheet is dismissed only when onFragmentBackPressed returns false.
                    if (fragment is BackPressHandler) {
                        if (!fragment.onFragmentBackPressed()) {
                            dismissAllowingStateLoss()
                        }
                    } else {
                        dismissAllowingStateLoss()
                    }
                    // Only the release of Back is consumed here; every other key event, including
                    // the Back press-down, returns false and goes to the dialog's default
                    // handling.
                    return@setOnKeyListener true
                }
                false
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before super.onCreateView, because the parent calls
        // getContentView, which reads binding.root.
        binding = onCreateViewBinding(inflater, container, false, null)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Returning -1 makes the parent use getContentView instead of inflating a layout.
     */
    override fun getLayoutResource(): Int = -1

}
