package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ChatAdapter is responsible for storing conversation items and assembling them in a RecyclerView.
 */
public class ChatAdapter implements ItemAdapter<ViewHolder>, Listener {
    public final AdapterConfig config;
    public final ViewHolderFactory viewHolderFactory;
    public final WrappedAdapter<ViewHolder> wrappedAdapter;
    public final long maxAgeMillis;
    public List<Object> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public ChatAdapter(Builder builder) {
        this.config = builder.config;
        this.viewHolderFactory = builder.viewHolderFactory;
        this.wrappedAdapter = builder.wrappedAdapter;
        // Registers this adapter as the wrapped adapter's listener, so callbacks come back here.
        wrappedAdapter.listener = this;
        // The builder holds a boxed Long, so an unset maxAgeMillis throws on unboxing.
        this.maxAgeMillis = builder.maxAgeMillis;
    }

    /**
     * Add an item and notifyItemInserted to the underlying adapter.
     */
    public void addItem(Object item) {
        // Set the bottom item to visible.
        if (isSameItem(getItem(this.items.size() - 1), item)) {
            // On an empty list getItem returns null, so isSameItem is false and nothing is marked.
            markHolderVisible(getLastViewHolder());
        }

        this.items.add(item);
        // The new item is appended, so the last position is the one notified.
        int index = items.size() - 1;
        this.wrappedAdapter.notifyItemInserted(index);
    }

    /**
     * Notify the underlying adapter that this item has updated. If there is no matching item in
     * the conversation this method does nothing.
     */
    public void updateItem(Object item) {
        if (!items.contains(item)) return;

        int index = items.indexOf(item);
        wrappedAdapter.notifyItemChanged(index);
    }

    /**
     * NotifyItemRemoved and remove this item from the underlying adapter. If there is no matching
     * item in the conversation this method does nothing.
     */
    public void removeItem(Object item) {
        if (!items.contains(item)) return;

        final int index = items.indexOf(item);
        // Removes by index, so only the first equal occurrence goes.
        items.remove(index);

        // Retrieve the previous last view holder and update its visibility
        ViewHolder holder = getLastViewHolder();
        // The item is already removed, so this lookup uses the new last position.
        if (holder != null && holder instanceof VisibilityAwareHolder) {
            ((VisibilityAwareHolder) holder).markHidden();
        }

        wrappedAdapter.notifyItemRemoved(index);
    }

    /**
     * Return if the list is scrolled to its end.
     *
     * @return true if the last completely visible item is at the end of the list.
     */
    public boolean isAtEnd() {
        // False when detached. With 10 items it is true once position 9 is fully visible,
        // since 9 + 1 >= 10.
        return layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() + 1 >= getItemCount();
    }

    public Object getItem(int position) {
        // Out-of-range positions yield null instead of an IndexOutOfBoundsException
        return items.isEmpty() || position >= items.size() || position < 0 ? null : items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids come from the wrapped adapter, not from the items list.
        return wrappedAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Matching uses exact class equality, so a subclass of a registered class is not matched
        // and throws.
        final Object item = items.get(position);
        final ChatAdapterConfig config = (ChatAdapterConfig) ChatAdapter.this.config;

        for (int i = 0; i < config.viewTypes.size(); i++) {
            if (config.viewTypes.getItemClass(i) == item.getClass()) {
                return config.viewTypes.getViewType(i);
            }
        }

        throw new IllegalArgumentException("Unknown item type: " + item.getClass().getCanonicalName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = viewHolderFactory.createInflater(parent.getContext());

        final ChatAdapterConfig config = (ChatAdapterConfig) ChatAdapter.this.config;

        // An unregistered view type throws instead of handing null to the RecyclerView.
        if (config.viewHolderBuilders.get(viewType) == null) {
            throw new IllegalArgumentException("Unknown viewType: " + viewType);
        }
        final ViewHolderBuilder builder = config.viewHolderBuilders.get(viewType);
        View view = inflater.inflate(builder.getLayoutId(), parent, false);

        // Resources and the listener are set before build, so they are in place when the holder is
        // created.
        if (builder instanceof ContextAware) {
            ((ContextAware) builder).setResources(config.resources);
        }

        if (builder instanceof ListenerBindable.Binding) {
            ((ListenerBindable.Binding) builder).listener = config.eventListener;
        }

        return builder
                .setView(view)
                .build();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Object item = items.get(position);

        // When binding a viewholder, check if it is relevant to the item after it
        // to determine if this holder should be visible.
        final Object belowItem = getItem(position + 1);
        if (isSameItem(item, belowItem)) {
            markHolderVisible(holder);
        } else {
            // Hidden explicitly because a recycled holder may keep the visible state from an
            // earlier binding.
            if (holder != null && holder instanceof VisibilityAwareHolder) {
                ((VisibilityAwareHolder) holder).markHidden();
            }
        }

        final AdapterConfig config = this.config;
        final int viewType = holder.getItemViewType();
        final Class<? extends ViewHolder> clazz = ((ChatAdapterConfig) config).viewHolderClasses.get(viewType);

        // This lookup only validates the view type. The class itself is not used afterwards.
        if (clazz == null) {
            throw new IllegalArgumentException("Unknown ViewHolder for viewType: " + viewType);
        }

        // Holders that do not implement ChatModelBinder receive no data.
        if (holder instanceof ChatModelBinder) {
            ((ChatModelBinder) holder).onResult(item);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The cast requires a LinearLayoutManager. Any other manager type throws
        // ClassCastException.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // References are cleared only when the stored RecyclerView detaches. Detaching from a
        // different one leaves them in place.
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
            layoutManager = null;
        }
    }

    public ViewHolder getLastViewHolder() {
        if (recyclerView != null && !items.isEmpty()) {
            // Returns null when the last position is not currently laid out.
            return recyclerView.findViewHolderForAdapterPosition((items.size() - 1));
        }
        return null;
    }

    /**
     * Compare two Objects for equality but take into account whether or not they should be considered
     * different by the time difference between objects.
     */
    public final boolean isSameItem(Object first, Object second) {

        // A null on either side never matches, which covers the empty-list and end-of-list
        // lookups.
        if (first == null || second == null) return false;

        if (Timestamped.class.isInstance(first) && Timestamped.class.isInstance(second)) {
            final Timestamped firstStamped = (Timestamped) first;
            final Timestamped secondStamped = (Timestamped) second;

            // Timestamped pairs need equal ids as well as closeness in time. A null id on the
            // first item throws.
            return isWithinTimeWindow(firstStamped, secondStamped) && firstStamped.getId().equals(secondStamped.getId());
        } else if (TimedItem.class.isInstance(first) && TimedItem.class.isInstance(second) &&
                (!Timestamped.class.isInstance(first) && !Timestamped.class.isInstance(second))) {
            // Plain TimedItem pairs match on time alone. A pair where only one item is Timestamped
            // matches neither branch.
            return isWithinTimeWindow((TimedItem) first, (TimedItem) second);
        }

        return false;
    }

    public final boolean isWithinTimeWindow(TimedItem first, TimedItem second) {
        // One-sided window. With maxAgeMillis 60000, first at 1000 and second at 61000 gives 60000
        // and matches, while 61001 does not. A second item earlier than the first matches whenever
        // maxAgeMillis is not negative.
        return second.getTimestamp().getTime() - first.getTimestamp().getTime() <= maxAgeMillis;
    }

    /**
     * Attempt to mark the provided holder as visible.
     */
    public final void markHolderVisible(ViewHolder holder) {
        if (holder != null && holder instanceof VisibilityAwareHolder) {
            ((VisibilityAwareHolder) holder).markVisible();
        }
    }

    /**
     * Holds the parts a ChatAdapter is created from.
     */
    public static class Builder {
        /**
         * All fields must be set. A null wrappedAdapter or maxAgeMillis makes the ChatAdapter
         * constructor throw.
         */
        public ViewHolderFactory viewHolderFactory;
        public AdapterConfig config;
        public WrappedAdapter<ViewHolder> wrappedAdapter;
        public Long maxAgeMillis;
    }
}
