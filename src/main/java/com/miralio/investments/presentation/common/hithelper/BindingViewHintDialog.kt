package com.miralio.investments.presentation.common.hithelper

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.miralio.investments.R

/**
 * A view hint whose content is reached through a view binding: the binding is made over the hint
 * frame once the content is in it, and handed to bindView.
 */
abstract class BindingViewHintDialog<VB : ViewBinding> : ViewHintDialog() {

    abstract fun onCreateHintViewBinding(hintView: View): VB

    abstract fun bindView(viewBinding: VB)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empty when the hint closed at once for want of its snapshot.
        val container = view.findViewById<ViewGroup>(R.id.flHintContainer)
        if (container.childCount > 0) bindView(onCreateHintViewBinding(container))
    }
}
