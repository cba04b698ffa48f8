package com.miralio.android.uikit.widgets.checkview

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CompoundButton
import android.widget.LinearLayout

import com.miralio.android.uikit.R

/**
 * [CheckView] radio style group.
 */
class CheckGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Currently selected button.
     */
    var checkedCheckViewId: Int = View.NO_ID
        private set

    /**
     * Set while this group itself changes a child's checked state, so ChildCheckedChangeListener
     * returns early instead of treating that change as a user selection.
     */
    private var mProtectFromCheckedChange = false
    private var mOnCheckedChangeListener: OnGroupCheckedChangeListener? = null
    private var mChildOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener =
        ChildCheckedChangeListener()
    private var mPassThroughListener: PassThroughHierarchyListener? =
        PassThroughHierarchyListener()

    private var mInitialCheckedId: Int = View.NO_ID

    init {
        // Set call backs and remember the original container change listener set on this
        super.setOnHierarchyChangeListener(mPassThroughListener)

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.CheckGroup,
            defStyleAttr, 0
        )
        val value = a.getInt(
            R.styleable.CheckGroup_uiKitCheckGroupSelected,
            View.NO_ID
        )
        // View.NO_ID is the default, so an absent attribute leaves nothing selected. No child
        // exists yet at this point; onFinishInflate applies the value.
        if (value != View.NO_ID) {
            checkedCheckViewId = value
            mInitialCheckedId = value
        }
        a.recycle()
    }

    /**
     * Counts the same children that getIndexWithinVisibleButtons counts, so the accessibility
     * collection size and the indexes agree.
     */
    private fun getVisibleChildWithTextCount(): Int {
        var visibleChildCount = 0
        for (i in 0 until childCount) {
            if (getChildAt(i) is CheckView) {
                val checkView = getChildAt(i) as CheckView
                if (isVisibleWithText(checkView)) {
                    visibleChildCount++
                }
            }
        }
        return visibleChildCount
    }

    private fun isVisibleWithText(checkView: CheckView): Boolean {
        return checkView.visibility == View.VISIBLE &&
                !TextUtils.isEmpty(checkView.text)
    }

    /**
     * Sets the selection to the radio button whose identifier is passed in parameter.
     *
     * @param id the unique id of the radio button to select in this group
     *
     * @see .getCheckedCheckViewId
     * @see .clearCheck
     */
    fun check(id: Int) {
        // don't even bother
        if (id != View.NO_ID && id == checkedCheckViewId) {
            return
        }
        mProtectFromCheckedChange = true
        if (checkedCheckViewId != View.NO_ID) {
            setCheckedStateForView(checkedCheckViewId, false)
        }
        if (id != View.NO_ID) {
            setCheckedStateForView(id, true)
        }
        mProtectFromCheckedChange = false
        setCheckedId(id)
    }

    /**
     * Clears all currently selected radio buttons.
     *
     * @see .getCheckedCheckViewId
     * @see .check
     */
    fun clearCheck() {
        check(View.NO_ID)
    }

    /**
     * Returns how many visible CheckView children with text come before child; child itself may be
     * in any state. For children A (visible, text), B (gone), C (visible, text), C gets 1. Returns
     * -1 when child is not a direct CheckView child.
     */
    fun getIndexWithinVisibleButtons(child: View?): Int {
        if (child !is CheckView) {
            return -1
        }
        var index = 0
        for (i in 0 until childCount) {
            if (getChildAt(i) is CheckView) {
                val button = getChildAt(i) as CheckView
                if (button === child) {
                    return index
                }
                if (isVisibleWithText(button)) {
                    index++
                }
            }
        }
        return -1
    }

    /**
     * Sets the currently selected radio button.
     *
     * @param id the unique id of the selected radio button
     */
    private fun setCheckedId(id: Int) {
        checkedCheckViewId = id
        // Called on every change, including View.NO_ID when the selection is cleared.
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener!!.onCheckedChanged(this, checkedCheckViewId)
        }
    }

    private fun setCheckedStateForView(viewId: Int, checked: Boolean) {
        // findViewById searches the whole subtree, this group included. An id that is missing, or
        // that belongs to a view that is not a CheckView, is ignored.
        val checkedView = findViewById<View>(viewId)
        if (checkedView != null && checkedView is CheckView) {
            checkedView.isChecked = checked
        }
    }

    /**
     * A child added already checked takes over the selection. The previous child is unchecked
     * under the guard, and the group listener gets the new id before super.addView attaches the
     * child listener through onChildViewAdded.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is CheckView) {
            val checkedView = child
            if (checkedView.isChecked) {
                mProtectFromCheckedChange = true
                if (checkedCheckViewId != View.NO_ID) {
                    setCheckedStateForView(checkedCheckViewId, false)
                }
                mProtectFromCheckedChange = false
                setCheckedId(checkedView.id)
            }
        }
        super.addView(child, index, params)
    }

    /**
     * The uiKitCheckGroupSelected id can only reach a child once inflation has added the children;
     * until then only checkedCheckViewId holds it. The child is checked under the guard, then the
     * listener is told.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        if (checkedCheckViewId != View.NO_ID) {
            mProtectFromCheckedChange = true
            setCheckedStateForView(checkedCheckViewId, true)
            mProtectFromCheckedChange = false
            setCheckedId(checkedCheckViewId)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LinearLayout.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Sets the listener to be called when a button is checked.
     *
     * @param listener the callback to call on checked state change
     */
    fun setOnCheckedChangeListener(listener: OnGroupCheckedChangeListener?) {
        mOnCheckedChangeListener = listener
    }

    /**
     * Sets the listener to be called when the radio button / radio group hierarchy is changed, i.e.,
     * when a button is added to or removed from the group.
     *
     * @param listener the hierarchy change listener
     */
    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener) {
        // the user listener is delegated to our pass-through listener
        if (mPassThroughListener != null) {
            // A caller's listener does not replace the group's. It is stored and called after the
            // group's own handling of each add and remove.
            mPassThroughListener!!.mOnHierarchyChangeListener = listener
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        return CheckGroup::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // A horizontal group reports one row of n columns, and a vertical one reports n rows of
        // one column, both with single selection.
        if (orientation == HORIZONTAL) {
            info.collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(
                1, getVisibleChildWithTextCount(),
                false, AccessibilityNodeInfo.CollectionInfo.SELECTION_MODE_SINGLE
            )
        } else {
            info.collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(
                getVisibleChildWithTextCount(), 1,
                false, AccessibilityNodeInfo.CollectionInfo.SELECTION_MODE_SINGLE
            )
        }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LayoutParams
    }

    /**
     * This set of layout parameters defaults the width and the height of the children to
     * [ViewGroup.LayoutParams.WRAP_CONTENT] when they are not specified in the XML file.
     * Otherwise, this class used the value read from the XML file.
     */
    class LayoutParams : LinearLayout.LayoutParams {
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)

        constructor(w: Int, h: Int) : super(w, h)

        constructor(w: Int, h: Int, initWeight: Float) : super(w, h, initWeight)

        constructor(p: ViewGroup.LayoutParams?) : super(p)

        constructor(source: MarginLayoutParams?) : super(source)

        /**
         * A missing layout_width or layout_height defaults to WRAP_CONTENT instead of failing, as
         * the base version does when either is absent.
         */
        override fun setBaseAttributes(
            a: TypedArray,
            widthAttr: Int, heightAttr: Int
        ) {
            width = if (a.hasValue(widthAttr)) {
                a.getLayoutDimension(widthAttr, "layout_width")
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            height = if (a.hasValue(heightAttr)) {
                a.getLayoutDimension(heightAttr, "layout_height")
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * Callback invoked when the checked [CheckView] of a [CheckGroup] changes.
     */
    fun interface OnGroupCheckedChangeListener {
        /**
         * Called when the checked radio button has changed. When the
         * selection is cleared, checkedId is [View.NO_ID].
         *
         * @param group The group in which the checked radio button has changed.
         * @param checkedId The unique identifier of the newly checked radio button.
         */
        fun onCheckedChanged(group: CheckGroup?, checkedId: Int)
    }

    inner class ChildCheckedChangeListener :
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (mProtectFromCheckedChange) {
                return
            }
            // Unchecking the previous child fires this same listener again; the flag makes that
            // nested call return at once. The reported id is the child that fired when it was
            // checked, or View.NO_ID when it was unchecked.
            mProtectFromCheckedChange = true
            if (checkedCheckViewId != View.NO_ID) {
                setCheckedStateForView(checkedCheckViewId, false)
            }
            mProtectFromCheckedChange = false
            val id = if (isChecked) buttonView.id else View.NO_ID
            setCheckedId(id)
        }
    }

    /**
     * A pass-through listener acts upon the events and dispatches them
     * to another listener. This allows Container to add its own listener in both
     * [OnHierarchyChangeListener] and
     * [CompoundButton.OnCheckedChangeListener] to be notified of the events
     * it is interested in.
     *
     *
     * Container is interested in hierarchy change events in order to keep up to
     * date the [CheckView] managed. It also needs to be
     * aware of check change since only one radio button can be checked at a time.
     */
    inner class PassThroughHierarchyListener :
        OnHierarchyChangeListener {
        /**
         * The original [OnHierarchyChangeListener] on the Group, if set.
         */
        var mOnHierarchyChangeListener: OnHierarchyChangeListener? = null
        override fun onChildViewAdded(parent: View, child: View) {
            // Make sure we're not getting called with some other CheckView's child
            if (parent === this@CheckGroup && child is CheckView) {
                var id = child.getId()
                // generates an id if it's missing
                if (id == NO_ID) {
                    id = generateViewId()
                    child.setId(id)
                }
                // This replaces any OnCheckedChangeListener the child already had, so a CheckView
                // inside the group reports its changes through the group listener only.
                child.setOnCheckedChangeListener(mChildOnCheckedChangeListener)
            }
            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener!!.onChildViewAdded(parent, child)
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            // Make sure we're not getting called with some other CheckView's child
            if (parent === this@CheckGroup && child is CheckView) {
                // Detaches the group from a removed child, so its later checked changes no longer
                // reach this group.
                child.setOnCheckedChangeListener(null)
            }
            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener!!.onChildViewRemoved(parent, child)
            }
        }
    }
}
