/*
 * Shows strategy banners in a horizontal ViewPager2 and routes their invest and share clicks to
 * StrategyBannerActions. bindTo sets a new adapter, the page preloading and margin transformer,
 * then turns off clipping on the pager's inner RecyclerView and on a NestedScrollableHost parent,
 * so pages can draw outside their own bounds. Calling bindTo again replaces the adapter and
 * transformer and sets the same padding again.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.overview.banners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import unnamed.BannersAdapter
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import unnamed.Strategy
import unnamed.StrategyBannerActions
import unnamed.StrategyBannersBinding
import unnamed.dpToPx

/**
 * View that shows swipeable strategy banners with share strategy and invest actions.
 */
class StrategyBannersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = StrategyBannersBinding.inflate(LayoutInflater.from(context), this)

    fun bindTo(sharedViewModel: StrategyBannerActions, strategy: Strategy) {
        // The share click always passes the fixed source tag "partner_banner".
        binding.bannersPager.adapter = BannersAdapter(
            strategy = strategy,
            onPartnerBannerInvestClick = { sharedViewModel.onInvestBannerClick() },
            onPartnerBannerShareStrategyClick = { sharedViewModel.onShareStrategyClick("partner_banner") }
        )

        // One value serves as both the gap between pages and the host's end padding, so the two
        // stay equal.
        val pageMarginPx = dpToPx(8)

        with(binding.bannersPager) {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            offscreenPageLimit = 2  // preload 2 pages left and right

            // The composite holds only the margin transformer for now, so more effects can be
            // added beside it.
            CompositePageTransformer().apply {
                // Adds spacing between the pages
                addTransformer(MarginPageTransformer(pageMarginPx))
            }.let(::setPageTransformer)

            (getChildAt(0) as? RecyclerView)?.apply {
                // getChildAt(0) is the pager's internal RecyclerView; if the cast fails, these
                // settings are skipped.
                isClipToPadding = false
                clipChildren = false
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                isNestedScrollingEnabled = true
            }

            (parent as? NestedScrollableHost)?.apply {
                // The end padding makes the pager narrower than the host; with clipping off, the
                // next page can show in that strip.
                isClipToPadding = false
                clipChildren = false
                setPaddingRelative(0, 0, pageMarginPx, 0)
            }
        }
    }
}
