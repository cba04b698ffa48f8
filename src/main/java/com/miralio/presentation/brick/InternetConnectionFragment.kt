/*
 * Shows a banner that slides down below the status bar and action bar when the connectivity view
 * model reports no connection, and slides back up when the connection returns. attach adds the
 * fragment once over the activity's content view and stores an optional background color in its
 * arguments. bind reads that color, moves the banner off screen and then reacts to each
 * connectivity value.
 */
package com.miralio.presentation.brick

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.lifecycle.Observer
import com.miralio.presentation.R
import com.miralio.presentation.mvvm.MvvmFragment
import androidx.appcompat.app.AppCompatActivity
import unnamed.ConnectivityViewModel
import unnamed.ThemeAttrs
import unnamed.statusBarHeight
import unnamed.translationY

class InternetConnectionFragment : MvvmFragment<ConnectivityViewModel>() {
    override fun getLayoutResource(): Int =
        R.layout.fragment_brick_internet_connection

    override fun getViewModelType() = ConnectivityViewModel::class.java

    override fun bind(viewModel: ConnectivityViewModel) {
        val statusBarHeight = activity.statusBarHeight()
        val actionBarSize = ThemeAttrs.getDimensionPixelSize(context!!, R.attr.actionBarSize)
        // This offset hides the banner above the top of the screen. For example, a 63px status bar
        // plus a 147px action bar gives -210f.
        val translationY = -(statusBarHeight + actionBarSize).toFloat()
        val backgroundColor = arguments!!.getInt(ATTR_BACKGROUND_COLOR)

        val contentView = view!!.findViewById<ViewGroup>(R.id.contentView)
        // Zero is the default from attach and keeps the layout's own background.
        if (backgroundColor != 0) {
            contentView.setBackgroundColor(backgroundColor)
        }
        contentView.translationY = translationY

        // Holds the last connected state acted on. Starting at true means a first connected value
        // causes no animation.
        var animated = true
        viewModel.connectedLiveData.observe(viewLifecycleOwner, Observer {
            // A null value counts as disconnected.
            val connected = it == true
            // Hiding always animates; showing only when the state actually changed.
            if (!connected || animated != connected) {
                animated = connected
                when (connected) {
                    // Slides up only when the banner is fully shown, so a connected value while it
                    // is hidden or still moving does nothing.
                    true -> if (contentView.translationY == 0f) contentView.translationY(0f, translationY, null).start()
                    else -> contentView.translationY(translationY, 0f, null).start()
                }
            }
        })
    }

    companion object {
        const val TAG = "brick_InternetConnectionFragment"
        const val ATTR_BACKGROUND_COLOR = "attr_background_color"

        fun attach(activity: AppCompatActivity, @ColorInt backgroundColor: Int = 0) {
            val fragmentManager = activity.supportFragmentManager
            // The tag check stops a repeat call from adding a second banner. commitNow adds the
            // fragment at once, so a later call finds it.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                InternetConnectionFragment().let {
                    it.arguments = Bundle().apply {
                        putInt(ATTR_BACKGROUND_COLOR, backgroundColor)
                    }
                    fragmentManager.beginTransaction()
                        .add(android.R.id.content, it, TAG)
                        .commitNow()
                }
            }
        }
    }
}
