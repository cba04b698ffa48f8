// Stand-in for com.brandongogetap.stickyheaders.StickyLayoutManager of the stickyheaders library
// (not served by any registry). RecyclerView's LinearLayoutManager lays the list out; on top of it
// the header of the section at the top is drawn stuck to the top edge, pushed up by the next header.
package com.brandongogetap.stickyheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

import java.util.List;

public class StickyLayoutManager extends LinearLayoutManager {

    private final StickyHeaderHandler headerHandler;
    private final HeaderDecoration headerDecoration = new HeaderDecoration();

    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        super(context);
        this.headerHandler = headerHandler;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addItemDecoration(headerDecoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(headerDecoration);
        super.onDetachedFromWindow(view, recycler);
    }

    private static boolean isHeader(List<?> data, int position) {
        return position >= 0 && position < data.size() && data.get(position) instanceof StickyHeader;
    }

    private class HeaderDecoration extends RecyclerView.ItemDecoration {

        private RecyclerView.ViewHolder header;
        private int headerViewType = -1;
        private Object headerItem;

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            List<?> data = headerHandler.getAdapterData();
            int first = findFirstVisibleItemPosition();
            if (adapter == null || data == null || first == RecyclerView.NO_POSITION || first >= data.size()) {
                return;
            }
            int position = first;
            while (position >= 0 && !isHeader(data, position)) {
                position--;
            }
            if (position < 0) {
                return;
            }
            View inPlace = findViewByPosition(position);
            if (inPlace != null && inPlace.getTop() >= parent.getPaddingTop()) {
                return;
            }
            int viewType = adapter.getItemViewType(position);
            if (header == null || headerViewType != viewType) {
                header = adapter.createViewHolder(parent, viewType);
                headerViewType = viewType;
                headerItem = null;
            }
            View view = header.itemView;
            if (headerItem != data.get(position)) {
                headerItem = data.get(position);
                adapter.bindViewHolder(header, position);
                int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
                view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
            int top = parent.getPaddingTop();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != null && getPosition(child) > position && isHeader(data, getPosition(child))) {
                    top = Math.min(top, child.getTop() - view.getHeight());
                    break;
                }
            }
            int saved = canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            // The header is only painted onto the canvas here, so it gets no touch events and taps
            // on it reach the list item underneath; the stickyheaders library instead attaches the
            // sticky header as a real view laid over the list.
            view.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }
}
