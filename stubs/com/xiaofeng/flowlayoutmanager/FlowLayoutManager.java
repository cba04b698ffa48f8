// Stand-in for com.xiaofeng.flowlayoutmanager.FlowLayoutManager of the flowlayoutmanager library (not
// served by any registry): lays items out in lines like words in text, starting a new line when the
// next item does not fit, and scrolls vertically. Every item is laid out, so it suits short lists.
package com.xiaofeng.flowlayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out every item on each layout pass, filling lines from the left and wrapping when the next
 * item's width plus margins would pass the inner width, so an item wider than the line gets a line
 * of its own. Scrolling shifts all children and keeps the offset between 0 and the content height
 * minus the inner height.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private Alignment alignment = Alignment.LEFT;
    private int scrollOffset;
    private int contentHeight;

    public FlowLayoutManager setAlignment(Alignment alignment) {
        this.alignment = alignment;
        requestLayout();
        return this;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        int top = 0;
        for (int position = 0; position < state.getItemCount(); position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int viewWidth = widthOf(view);
            if (!line.isEmpty() && lineWidth + viewWidth > width) {
                layoutLine(line, top, width - lineWidth, lineHeight);
                top += lineHeight;
                line.clear();
                lineWidth = 0;
                lineHeight = 0;
            }
            line.add(view);
            lineWidth += viewWidth;
            lineHeight = Math.max(lineHeight, heightOf(view));
        }
        layoutLine(line, top, width - lineWidth, lineHeight);
        contentHeight = top + lineHeight;
        scrollOffset = Math.min(scrollOffset, maxScroll());
        offsetChildrenVertical(-scrollOffset);
    }

    private void layoutLine(List<View> line, int top, int freeWidth, int lineHeight) {
        int left = getPaddingLeft() + (alignment == Alignment.RIGHT ? Math.max(freeWidth, 0) : 0);
        for (View view : line) {
            int viewWidth = widthOf(view);
            layoutDecoratedWithMargins(view, left, getPaddingTop() + top, left + viewWidth, getPaddingTop() + top + heightOf(view));
            left += viewWidth;
        }
    }

    private int widthOf(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    private int heightOf(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int newOffset = Math.max(0, Math.min(scrollOffset + dy, maxScroll()));
        int consumed = newOffset - scrollOffset;
        scrollOffset = newOffset;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
