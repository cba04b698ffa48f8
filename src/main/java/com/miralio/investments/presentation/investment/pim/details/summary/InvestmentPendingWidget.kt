/*
 * Wraps an inflated alert view so callers can set its title, description and AlertType from either
 * string resources or plain text. Each setter writes straight to a property of the binding root,
 * so the latest call wins.
 */
package com.miralio.investments.presentation.investment.pim.details.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.miralio.android.uikit.widgets.alerts.AlertType
import unnamed.PendingWidgetBinding

class InvestmentPendingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: PendingWidgetBinding = PendingWidgetBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The subtitle is stored in the alert's description property.
     */
    fun setSubtitle(@StringRes subtitleRes: Int) {
        binding.root.description = context.getString(subtitleRes)
    }

    fun setSubtitle(subtitle: String) {
        binding.root.description = subtitle
    }

    fun setTitle(@StringRes titleRes: Int) {
        binding.root.title = context.getString(titleRes)
    }

    fun setTitle(title: CharSequence?) {
        // A null title is shown as an empty string.
        binding.root.title = title ?: ""
    }

    fun setType(type: AlertType) {
        binding.root.type = type
    }
}
