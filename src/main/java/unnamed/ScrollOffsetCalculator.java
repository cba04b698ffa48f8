package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollOffsetCalculator
{
    public ScrollOffsetCalculator()
    {
    }

    public static int computeScrollOffset(RecyclerView.State state, OrientationHelper scrollMetrics, View view, View view1, RecyclerView.LayoutManager layoutmanager, boolean flag, boolean flag1)
    {
        // Returns 0 when there are no children or no items, or when either bounding view is null.
        if(layoutmanager.getChildCount() != 0 && state.getItemCount() != 0 && view != null && view1 != null)
        {
            int l = Math.min(layoutmanager.getPosition(view), layoutmanager.getPosition(view1));
            int i1 = Math.max(layoutmanager.getPosition(view), layoutmanager.getPosition(view1));
            int i;
            // flag1 counts the items after the last bounding view instead of before the first.
            if(!flag1)
                i = Math.max(0, l);
            else
                i = Math.max(0, state.getItemCount() - i1 - 1);
            if(!flag)
                return i;
            // Average pixels per item across the bounding views. For example, 300px spanning
            // positions 4 to 6 gives 100px per item.
            float f = (float)Math.abs(scrollMetrics.getDecoratedEnd(view1) - scrollMetrics.getDecoratedStart(view)) / (float)(Math.abs(layoutmanager.getPosition(view) - layoutmanager.getPosition(view1)) + 1);
            f *= i;
            // Adds how far the first view sits past the padded start.
            f += scrollMetrics.getStartAfterPadding() - scrollMetrics.getDecoratedStart(view);
            return Math.round(f);
        } else
        {
            return 0;
        }
    }

    public static int computeScrollRange(RecyclerView.State state, OrientationHelper scrollMetrics, View view, View view1, RecyclerView.LayoutManager layoutmanager, boolean flag)
    {
        // When flag is false the range is the item count; otherwise it is pixels per item times
        // the item count.
        return layoutmanager.getChildCount() != 0 && state.getItemCount() != 0 && view != null && view1 != null ? !flag ? state.getItemCount() : (int)((float)(scrollMetrics.getDecoratedEnd(view1) - scrollMetrics.getDecoratedStart(view)) / (float)(Math.abs(layoutmanager.getPosition(view) - layoutmanager.getPosition(view1)) + 1) * state.getItemCount()) : 0;
    }

    public static int computeScrollExtent(RecyclerView.State state, OrientationHelper scrollMetrics, View view, View view1, RecyclerView.LayoutManager layoutmanager, boolean flag)
    {
        // When flag is false the extent is the number of bound positions; otherwise it is the
        // pixels they cover, capped at the total space.
        return layoutmanager.getChildCount() != 0 && state.getItemCount() != 0 && view != null && view1 != null ? !flag ? Math.abs(layoutmanager.getPosition(view) - layoutmanager.getPosition(view1)) + 1 : Math.min(scrollMetrics.getTotalSpace(), scrollMetrics.getDecoratedEnd(view1) - scrollMetrics.getDecoratedStart(view)) : 0;
    }

}
