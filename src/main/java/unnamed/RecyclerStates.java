package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerStates {
    /**
     * Holds a view holder and its position for a recycler view.
     */
    final class RecyclerStateItem implements RecyclerStates {
        public RecyclerView.ViewHolder holder;
        public final RecyclerView recyclerView;
        public int position;

        public RecyclerStateItem(final RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            // Starts as NO_POSITION until a real adapter position is assigned.
            this.position = RecyclerView.NO_POSITION;
        }
    }
}
