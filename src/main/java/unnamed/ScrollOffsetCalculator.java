package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollOffsetCalculator
{
    public ScrollOffsetCalculator()
    {
    }

    public static int computeScrollOffset(RecyclerView.State state, OrientationHelper scrollMetrics, View startChild, View endChild, RecyclerView.LayoutManager layoutmanager, boolean smoothScrollbarEnabled, boolean reverseLayout)
    {
        // Returns 0 when there are no children or no items, or when either bounding view is null.
        if(layoutmanager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null)
        {
            int minPosition = Math.min(layoutmanager.getPosition(startChild), layoutmanager.getPosition(endChild));
            int maxPosition = Math.max(layoutmanager.getPosition(startChild), layoutmanager.getPosition(endChild));
            int itemsBefore;
            // reverseLayout counts the items after the last bounding view instead of before the first.
            if(!reverseLayout)
                itemsBefore = Math.max(0, minPosition);
            else
                itemsBefore = Math.max(0, state.getItemCount() - maxPosition - 1);
            if(!smoothScrollbarEnabled)
                return itemsBefore;
            // Average pixels per item across the bounding views. For example, 300px spanning
            // positions 4 to 6 gives 100px per item.
            float f = (float)Math.abs(scrollMetrics.getDecoratedEnd(endChild) - scrollMetrics.getDecoratedStart(startChild)) / (float)(Math.abs(layoutmanager.getPosition(startChild) - layoutmanager.getPosition(endChild)) + 1);
            f *= itemsBefore;
            // Adds how far the first view sits past the padded start.
            f += scrollMetrics.getStartAfterPadding() - scrollMetrics.getDecoratedStart(startChild);
            return Math.round(f);
        } else
        {
            return 0;
        }
    }

    public static int computeScrollRange(RecyclerView.State state, OrientationHelper scrollMetrics, View startChild, View endChild, RecyclerView.LayoutManager layoutmanager, boolean smoothScrollbarEnabled)
    {
        // When smoothScrollbarEnabled is false the range is the item count; otherwise it is pixels
        // per item times the item count.
        return layoutmanager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null ? !smoothScrollbarEnabled ? state.getItemCount() : (int)((float)(scrollMetrics.getDecoratedEnd(endChild) - scrollMetrics.getDecoratedStart(startChild)) / (float)(Math.abs(layoutmanager.getPosition(startChild) - layoutmanager.getPosition(endChild)) + 1) * state.getItemCount()) : 0;
    }

    public static int computeScrollExtent(RecyclerView.State state, OrientationHelper scrollMetrics, View startChild, View endChild, RecyclerView.LayoutManager layoutmanager, boolean smoothScrollbarEnabled)
    {
        // When smoothScrollbarEnabled is false the extent is the number of bound positions;
        // otherwise it is the pixels they cover, capped at the total space.
        return layoutmanager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null ? !smoothScrollbarEnabled ? Math.abs(layoutmanager.getPosition(startChild) - layoutmanager.getPosition(endChild)) + 1 : Math.min(scrollMetrics.getTotalSpace(), scrollMetrics.getDecoratedEnd(endChild) - scrollMetrics.getDecoratedStart(startChild)) : 0;
    }

}
