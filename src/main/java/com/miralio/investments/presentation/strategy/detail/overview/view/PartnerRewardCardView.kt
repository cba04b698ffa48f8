/*
 * Shows a partner reward card on which both the share button and the whole card run the share
 * callback given to bindTo.
 */
package com.miralio.investments.presentation.strategy.detail.overview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.card.MaterialCardView
import unnamed.PartnerRewardCardViewBinding
import unnamed.setDebounceClickListener

class PartnerRewardCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val binding = PartnerRewardCardViewBinding.inflate(LayoutInflater.from(context), this)

    fun bindTo(shareStrategyClick: (View) -> Unit) {
        binding.shareButton.setDebounceClickListener(shareStrategyClick)
        // The card root is clickable too, so a tap anywhere on the card shares, not just a tap on
        // the button.
        binding.root.setDebounceClickListener(shareStrategyClick)
    }
}
