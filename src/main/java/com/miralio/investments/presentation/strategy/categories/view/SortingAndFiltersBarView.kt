/*
 * Builds a horizontally scrolling bar with two chips, sorting and filters, and keeps their labels
 * and icons in step with the current sort order and filter state. The init block gives both chips
 * the same size, background, ripple and text styling, plus their starting text and lead icons.
 * After that, later calls only swap text and icons. updateSortingState turns a SortingOrder into a
 * title and tail arrow through setSorting. setFiltersUpdatedState adds or removes a dot on the
 * filters chip. Callers attach click handlers to each chip separately.
 */
package com.miralio.investments.presentation.strategy.categories.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.miralio.android.uikit.widgets.chip.ChatFeedDestination
import com.miralio.investments.R
import unnamed.BackgroundStyle
import unnamed.ChipSizeType
import unnamed.ColorResolver
import unnamed.SortingAndFiltersBarBinding
import unnamed.SortingOrder
import unnamed.setDebounceClickListener

class SortingAndFiltersBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val binding: SortingAndFiltersBarBinding =
        SortingAndFiltersBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The bar can scroll sideways when the chips are wider than the view, but no scrollbar is
        // drawn.
        isHorizontalScrollBarEnabled = false

        with(binding.sorting) {
            setText(context.getString(R.string.strategy_filters_button_sort))
            setTextColor(R.attr.color_neutral_branded_content)
            setTextSingleLine(true)
            setLeadIconColor(R.attr.color_neutral_branded_content)
            // The sorting chip's tail icon colour is a resolved colour int, while the filters chip
            // uses a theme attribute for its tail icon.
            setTailIconColorInt(
                ColorResolver.getColorById(
                    context,
                    R.color.neutral_dark_500
                )
            )
            setSize(ChipSizeType.Large)
            setBackgroundStyle(BackgroundStyle.Borderless)
            setChipBackgroundColor(R.attr.color_neutral_ultralight)
            setChipRippleColor(R.attr.color_neutral_states_ripple_secondary)
            // No tail icon is given here, so the chip shows only the sort icon until
            // updateSortingState sets an arrow.
            setIcon(
                ChatFeedDestination(R.drawable.ic_sort)
            )
        }

        with(binding.filters) {
            setText(context.getString(R.string.strategy_filters_button_filter))
            setTextColor(R.attr.color_neutral_branded_content)
            setTextSingleLine(true)
            setLeadIconColor(R.attr.color_neutral_branded_content)
            setTailIconColor(R.attr.color_miralio_link)
            setSize(ChipSizeType.Large)
            setBackgroundStyle(BackgroundStyle.Borderless)
            setChipBackgroundColor(R.attr.color_neutral_ultralight)
            setChipRippleColor(R.attr.color_neutral_states_ripple_secondary)
            setIcon(
                ChatFeedDestination(R.drawable.ic_adjustments)
            )
        }
    }

    /**
     * Changes only the text and icon, so the colours and size from init stay as they are. The lead
     * icon is always ic_sort. A null tailIconResId leaves the chip without a tail arrow.
     */
    private fun setSorting(
        @StringRes titleResId: Int,
        @DrawableRes tailIconResId: Int? = null
    ) {
        with(binding.sorting) {
            setText(context.getString(titleResId))
            setIcon(
                ChatFeedDestination(R.drawable.ic_sort, tailIconResId)
            )
        }
    }

    fun setFiltersClickListener(clickListener: (View) -> Unit) {
        binding.filters.setDebounceClickListener(clickListener)
    }

    /**
     * Passing true sets ic_dot as the filters chip's tail icon, and false removes the tail. Either
     * way the lead icon stays ic_adjustments.
     */
    fun setFiltersUpdatedState(isUpdated: Boolean) {
        with(binding) {
            filters.setIcon(
                ChatFeedDestination(
                    R.drawable.ic_adjustments,
                    if (isUpdated) {
                        R.drawable.ic_dot
                    } else {
                        null
                    }
                )
            )
        }
    }

    fun setSortingAvailability(isAvailable: Boolean) {
        binding.sorting.isEnabled = isAvailable
    }

    fun setSortingClickListener(clickListener: (View) -> Unit) {
        binding.sorting.setDebounceClickListener(clickListener)
    }

    /**
     * Each order gets a title and an arrow. GROWTH, LIFETIME_OLDEST and INVESTORS get a down
     * arrow, while DRAWDOWN, COMMISSION and LIFETIME_NEWEST get an up arrow. LIFETIME_OLDEST and
     * LIFETIME_NEWEST share one title and differ only in the arrow. Null and any other value fall
     * to else, which restores the default sort label with no arrow.
     */
    fun updateSortingState(sortingOrder: SortingOrder?) {
        when (sortingOrder) {
            SortingOrder.GROWTH ->
                setSorting(
                    titleResId = R.string.strategy_categories_filtered_label_growth,
                    tailIconResId = R.drawable.uikit_icon_arrow_down
                )

            SortingOrder.DRAWDOWN ->
                setSorting(
                    titleResId = R.string.strategy_categories_sorting_drawdown_title,
                    tailIconResId = R.drawable.uikit_icon_arrow_up
                )

            SortingOrder.COMMISSION ->
                setSorting(
                    titleResId = R.string.strategy_categories_filtered_label_commission,
                    tailIconResId = R.drawable.uikit_icon_arrow_up
                )

            SortingOrder.LIFETIME_OLDEST ->
                setSorting(
                    titleResId = R.string.strategy_categories_sorting_time,
                    tailIconResId = R.drawable.uikit_icon_arrow_down
                )

            SortingOrder.LIFETIME_NEWEST ->
                setSorting(
                    titleResId = R.string.strategy_categories_sorting_time,
                    tailIconResId = R.drawable.uikit_icon_arrow_up
                )

            SortingOrder.INVESTORS ->
                setSorting(
                    titleResId = R.string.strategy_categories_filtered_label_investors,
                    tailIconResId = R.drawable.uikit_icon_arrow_down
                )

            else -> setSorting(R.string.strategy_filters_button_sort)
        }
    }
}
