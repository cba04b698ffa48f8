/*
 * Lays out ChipView children in wrapping rows through a ConstraintLayout Flow helper and keeps at
 * most one of them checked. addChip gives each chip a fresh view id, records it in chipsList and
 * adds it as a child. Every chip addition or removal then rebuilds the Flow's referenced ids from
 * chipsList, so chipsList order is the visual order. The checked state is the single checkedId
 * field: check, uncheck and uncheckAll update it and restyle chips, and clearChecks restores the
 * unchecked style on chips other than the checked one.
 */
package com.miralio.presentation.view.chips

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralio.android.uikit.widgets.chip.ChipView
import com.miralio.presentation.R
import unnamed.DimensionUtils

class ChipFlowGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Chips in display order. Flow references are rebuilt from this list, so a ChipView added as a
     * child without going through addChip is not positioned by the Flow.
     */
    private val chipsList = arrayListOf<ChipView>()
    private val flow = Flow(context)
    /**
     * Id of the checked chip, or null when none is checked. It matches the view id assigned in
     * addChip.
     */
    private var checkedId: Int? = null
    private var spacingHorizontal = DimensionUtils.dpToPx(context, 8)
    private var spacingVertical = DimensionUtils.dpToPx(context, 8)
    /**
     * When true, checking the already checked chip clears the selection instead of keeping it.
     */
    private var canBeUnselected: Boolean = false
    /**
     * Theme attribute ids rather than colors, handed to ChipView for the checked style. XML
     * attributes can replace them.
     */
    private var checkedTextColorAttr = R.attr.color_neutral_contrast
    private var checkedBackgroundColorAttr = R.attr.color_neutral_main

    init {
        flow.apply {
            // The Flow spans the parent width and is pinned to the top-start corner. A horizontal
            // bias of 0 with a packed chain keeps each wrapped row aligned to the start.
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = LayoutParams.PARENT_ID
                startToStart = LayoutParams.PARENT_ID
            }
            setHorizontalBias(0f)
            layoutParams = params
            setWrapMode(Flow.WRAP_CHAIN)
            setHorizontalStyle(Flow.CHAIN_PACKED)
        }

        // Each styled value falls back to the field's current default, so an absent attribute
        // keeps the 8dp spacing and neutral colors. The array is recycled even if reading throws.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ChipFlowGroup,
            0, 0
        ).apply {
            try {
                canBeUnselected = getBoolean(R.styleable.ChipFlowGroup_canBeUnselected, false)
                spacingHorizontal =
                    getDimensionPixelSize(
                        R.styleable.ChipFlowGroup_chipSpacingHorizontal,
                        spacingHorizontal
                    )
                spacingVertical =
                    getDimensionPixelSize(
                        R.styleable.ChipFlowGroup_chipSpacingVertical,
                        spacingVertical
                    )
                checkedTextColorAttr =
                    getResourceId(
                        R.styleable.ChipFlowGroup_checkedTextColorAttr,
                        checkedTextColorAttr
                    )
                checkedBackgroundColorAttr =
                    getResourceId(
                        R.styleable.ChipFlowGroup_checkedBackgroundColorAttr,
                        checkedBackgroundColorAttr
                    )
            } finally {
                recycle()
            }
        }

        // Gaps are applied after the attributes are read so that XML overrides take effect.
        flow.setHorizontalGap(spacingHorizontal)
        flow.setVerticalGap(spacingVertical)
        addView(flow)
    }

    /**
     * Resets every chip except the checked one to the unchecked style. When checkedId is null, all
     * chips are reset.
     */
    private fun clearChecks() {
        chipsList.forEach {
            val tag = it.id
            val checkId = checkedId
            if (checkId == null || tag != checkId) {
                it.setTextColor(R.attr.color_text_primary)
                it.isSelected = false
                it.setChipBackgroundColor(R.attr.color_neutral_ultralight)
            }
        }
    }

    /**
     * Empties and then refills the referenced ids, and switches the wrap mode to WRAP_NONE and
     * back to WRAP_CHAIN. This ends in the same configuration as init before a new layout is
     * requested.
     */
    private fun updateFlow() {
        val ids = chipsList.map { it.id }.toIntArray()
        flow.setReferencedIds(intArrayOf())
        flow.setReferencedIds(ids)
        flow.setWrapMode(Flow.WRAP_NONE)
        flow.setWrapMode(Flow.WRAP_CHAIN)
        requestLayout()
        invalidate()
    }

    fun addChip(chip: ChipView) {
        // Flow refers to views by id, so a generated id is required; any id the chip already had
        // is overwritten.
        chip.id = View.generateViewId()
        chipsList.add(chip)
        addView(chip)
        updateFlow()
    }

    /**
     * Example with canBeUnselected true: check(a) styles chip a as checked and resets the others.
     * Calling check(a) again sets checkedId to null, and clearChecks then resets a too. An id with
     * no matching child still becomes checkedId but styles nothing.
     */
    fun check(id: Int) {
        if (canBeUnselected && checkedId == id) {
            checkedId = null
        } else {
            checkedId = id
            findViewById<ChipView>(id)?.apply {
                isSelected = true
                setTextColor(checkedTextColorAttr)
                setChipBackgroundColor(checkedBackgroundColorAttr)
            }
        }
        clearChecks()
    }

    /**
     * Returns the live internal list, not a copy, so changes made through it bypass addView and
     * the Flow update.
     */
    fun getAllChips(): ArrayList<ChipView> = chipsList

    fun getChipAt(index: Int): ChipView = chipsList[index]

    fun isChecked(id: Int): Boolean = checkedId?.let { id == it } ?: false

    fun isEmpty() = chipsList.isEmpty()

    /**
     * Only ChipView children trigger a Flow rebuild, so adding the Flow itself in init does not.
     */
    override fun onViewAdded(view: View) {
        super.onViewAdded(view)
        if (view is ChipView) updateFlow()
    }

    override fun onViewRemoved(view: View) {
        super.onViewRemoved(view)
        if (view is ChipView) updateFlow()
    }

    fun removeAll() {
        // Iterates a snapshot. Each removeView triggers onViewRemoved and a Flow rebuild, and
        // afterwards the list and referenced ids are emptied. checkedId is left unchanged.
        chipsList.toList().forEach { removeView(it) }
        chipsList.clear()
        flow.setReferencedIds(intArrayOf())
        requestLayout()
        invalidate()
    }

    fun removeChip(chip: ChipView) {
        if (chipsList.contains(chip)) {
            chipsList.remove(chip)
            removeView(chip)
            updateFlow()
        }
    }

    /**
     * Acts only when id names the currently checked chip; otherwise nothing changes.
     */
    fun uncheck(id: Int) {
        findViewById<ChipView>(id)?.apply {
            val checkId = checkedId
            val tag = this.id
            if (checkId != null && checkId == tag) {
                checkedId = null
                isSelected = false
                setTextColor(R.attr.color_text_primary)
                setChipBackgroundColor(R.attr.color_neutral_ultralight)
            }
        }
    }

    /**
     * Unlike clearChecks, this resets every chip, including the one that was checked.
     */
    fun uncheckAll() {
        checkedId = null
        chipsList.forEach {
            it.setTextColor(R.attr.color_text_primary)
            it.isSelected = false
            it.setChipBackgroundColor(R.attr.color_neutral_ultralight)
        }
    }
}
