/*
 * Turns web addresses, email addresses and phone numbers in plain text into underlined links drawn
 * in the view's own text colour. A tap on a link opens a disclaimer dialog. Only when the user
 * confirms is the link handed to the system as an intent chosen by its scheme. If no app can start
 * it, or anything else throws, an error snackbar is shown.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.miralio.android.uikit.widgets.alerts.AlertType
import com.miralio.investments.R
import com.miralio.investments.presentation.common.dialog.hint.HintDialogFragment
import unnamed.HintDialogParams
import unnamed.SnackbarFactory
import unnamed.findActivity

class UnderlinedLinksTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Keeps the URLSpan url but routes clicks to a callback and replaces the default link styling.
     */
    class UnderlinedUrlSpan(
        private val url: String,
        private val onClick: (String) -> Unit,
        private val textColor: Int
    ) : URLSpan(url) {
        override fun onClick(widget: View) {
            onClick.invoke(url)
        }

        override fun updateDrawState(ds: TextPaint) {
            // The base styling is applied first, so the underline and fixed colour set afterwards
            // override the default link colour.
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = textColor
        }
    }

    fun setUnderlinedLinks(textWithLinks: String?) {
        text = textWithLinks
        // Linkify makes the text spannable and adds a URLSpan for each match, with schemes such as
        // mailto: and tel: that openSystemLink checks later.
        Linkify.addLinks(this, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)

        // Stops early if the text did not become spannable, leaving the movement method unchanged.
        val spannable = text as? Spannable ?: return
        // The spans are collected into an array first, so the replacement spans added in the loop
        // are not visited.
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (span in spans) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            // The original span is removed so that each range keeps only the replacement span for
            // drawing and clicks.
            spannable.removeSpan(span)
            spannable.setSpan(
                UnderlinedUrlSpan(
                    span.url,
                    onClick = { u -> onUrlClick(u) },
                    currentTextColor
                ),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod, taps on the spans would not reach their onClick.
        movementMethod = LinkMovementMethod.getInstance()
        // не подсвечивать ссылку
        highlightColor = Color.TRANSPARENT
    }

    private fun onUrlClick(url: String) {
        // If the context has no hosting activity, the tap is ignored.
        val activity = context.findActivity() ?: return
        HintDialogFragment.show(
            activity = activity,
            params = HintDialogParams(
                title = R.string.dialog_external_link_disclaimer_title,
                description = R.string.dialog_external_link_disclaimer_content,
                btnApplyTextRes = R.string.button_continue,
                btnCancelTextRes = R.string.button_cancel,
                onApply = { activity ->
                    openSystemLink(
                        activity,
                        url
                    )
                },
            )
        )
    }

    private fun openSystemLink(activity: Activity, url: String) {
        try {
            val uri = Uri.parse(url)
            val intent = when {
                url.startsWith("tel:") -> Intent(Intent.ACTION_DIAL, uri)

                url.startsWith("mailto:") -> Intent(Intent.ACTION_SENDTO, uri)

                else -> Intent(Intent.ACTION_VIEW, uri)
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            SnackbarFactory.make(
                activity.findViewById(android.R.id.content),
                context.getString(R.string.error_unknown),
                AlertType.Error(),
                -1,
            ).show()
        }
    }
}
