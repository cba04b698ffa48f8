/*
 * Hosts a help block whose primary link forwards to a support callback and whose secondary link
 * forwards to a copy-ID callback.
 */
package com.miralio.investments.presentation.investment.pim.details.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.miralio.investments.R
import unnamed.InvestmentHelpBinding

internal class InvestmentHelpWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = InvestmentHelpBinding.inflate(LayoutInflater.from(context), this, true)

    var onContactSupportClicked: (() -> Unit)? = null

    var onCopyIDClicked: (() -> Unit)? = null

    init {
        binding.root.onLinkClick = {
            onContactSupportClicked?.invoke()
        }
        // After the copy callback runs, the description falls back to the bare support text and
        // drops the ID until setInvestmentId is called again.
        binding.root.onSecondaryLinkClick = {
            onCopyIDClicked?.invoke()
            binding.root.description = context.getString(R.string.support_contact_cta)
        }
    }

    fun setInvestmentId(investmentId: String) {
        // The ID is placed on its own line below the support text.
        binding.root.description = context.getString(R.string.support_contact_cta) + '\n' + investmentId
    }
}
