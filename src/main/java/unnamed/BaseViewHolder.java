package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base view holder
 *
 * @param <T> type of data to bind
 * @param <L> type of binding listener
 */
public abstract class BaseViewHolder<T, L extends ListItemMeta> extends RecyclerView.ViewHolder {
    public L listener;

    /**
     * The listener stays null with this constructor, so getListener() returns null.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(View itemView, L listener) {
        super(itemView);
        this.listener = listener;
    }

    public L getListener() {
        return listener;
    }

    /**
     * Method to be called on item bind
     *
     * @param item item to bind
     */
    public abstract void onBind(T item);

    /**
     * Method can be called on item bind with payload
     *
     * @param item     item to bind
     * @param payloads payload list
     */
    public void onBind(T item, List<Object> payloads) {
        // By default the payloads are ignored and a full bind is done. Override this method to
        // apply partial updates.
        onBind(item);
    }
}
