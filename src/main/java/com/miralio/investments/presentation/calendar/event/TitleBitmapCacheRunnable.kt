/*
 * Runs on the title text view's queue, which the fragment posts to after setting the text. It puts
 * a bitmap snapshot of the text into the cache image and hides the text; if no bitmap is made, the
 * text stays visible.
 */
package com.miralio.investments.presentation.calendar.event

import android.widget.ImageView
import android.widget.TextView
import com.miralio.investments.R
import unnamed.getAsBitmap

class TitleBitmapCacheRunnable(
    private val textView: TextView,
    private val fragment: CalendarEventFragment,
    private val titleName: String
) : Runnable {

    override fun run() {
        textView.getAsBitmap()?.let {
            fragment.requireView().findViewById<ImageView>(R.id.nameTextCache)
                .setImageBitmap(it)
            // Alpha zero hides the text but keeps it in the layout, so the cached image shows in
            // its place.
            textView.alpha = 0f
        }
    }
}
