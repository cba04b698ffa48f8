/*
 * Runnable that refreshes a chat view holder from its state provider's snapshot. When both the
 * snapshot and the provider's holder exist, it recomputes the snapshot with updateSnapshot, stores
 * it back and binds it.
 */
package unnamed;

import android.view.View;

public class ViewUpdateTask implements Runnable {
    public final ViewHolder viewHolder;
    public final View view;

    public ViewUpdateTask(ViewHolder viewHolder, View view) {
        this.viewHolder = viewHolder;
        this.view = view;
    }

    @Override
    public void run() {
        // Throws ClassCastException if the holder's provider is not a ChatStateProvider.
        ChatStateProvider provider = (ChatStateProvider) this.viewHolder.stateProvider;
        Snapshot snapshot = provider.snapshot;
        if (snapshot != null && provider.viewHolder != null) {
            provider.snapshot = ChatStateProvider.updateSnapshot(snapshot, provider.viewHolder);
            provider.viewHolder.bind(provider.snapshot);
        }
    }
}
