/*
 * Base class for fund statistics views built around a pie chart with legend rows. Subclasses
 * supply the state setters and the list of item holders. The shared pieChartCallback matches a
 * chart selection to a legend row by item id. It highlights that row, fades the others and shows
 * the row's subtitle as the total text. Clearing the selection returns every row to normal.
 */
package com.miralio.investments.presentation.pim.fund.overview.blocks

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.miralio.investor.charts.PieChartView

import androidx.core.text.BidiFormatter

abstract class TradingStatisticsAbstractView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract fun setLoadingState()
    abstract fun setEmptyState()
    abstract fun setErrorState()
    abstract fun setTotalPercentText(percent: String)
    abstract fun setTotalText()
    abstract fun setAnimationAlpha(alpha: Float)

    abstract val itemHolders: List<StatisticsItemHolder>

    /**
     * Each change also sets the view's selected state, which ViewGroup passes down to its child
     * views.
     */
    var isItemsTouchMode: Boolean = false
        set(value) {
            field = value
            isSelected = value
        }

    /**
     * The value field holds a percentage.
     */
    open class StatisticsItem(
        val id: Int,
        val value: Float, // value in %
        val title: CharSequence,
        val subtitle: String,
        val color: Int
    )

    abstract class StatisticsItemHolder(val item: StatisticsItem) {
        abstract fun setSelected(isHighLighted: Boolean)
        abstract fun setTransparent(isTransparent: Boolean)
    }

    /**
     * Shared formatter that subclasses use to wrap percentage text for right-to-left layouts.
     */
    val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()

    val pieChartCallback: PieChartView.SelectionListener =
        object : PieChartView.SelectionListener {
            // Every holder is compared by item id. For example, id 1 highlights the row with id 1,
            // fades the row with id 0 and shows "…%" from that row's subtitle. An id with no
            // matching holder, such as -1, leaves every row unhighlighted and faded.
            override fun onItemSelected(id: Int) {
                itemHolders.forEach {
                    val selected = it.item.id == id
                    it.setSelected(selected)
                    it.setTransparent(!selected)
                    if (selected) {
                        setTotalPercentText(it.item.subtitle)
                    }
                }
            }

            // Clears the highlight and the fade on every row and hides the total text again.
            override fun onItemUnselected() {
                itemHolders.forEach {
                    it.setSelected(false)
                    it.setTransparent(false)
                    setTotalText()
                }
            }
        }
}
