/*
 * A keyed item that reports a layout id, takes a view and builds its RecyclerView holder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderBuilder<VH extends RecyclerView.ViewHolder> extends KeyedItem {

    int getLayoutId();

    ViewHolderBuilder<VH> setView(View view);

    VH build();
}
