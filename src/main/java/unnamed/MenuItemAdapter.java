/*
 * ListView adapter over the items of an appcompat MenuBuilder, listing either the non-action items
 * or the visible items depending on useNonActionItems. When the menu has an expanded item,
 * expandedIndex stores its position in the non-action list. getCount and getItem then hide that
 * one entry: the count drops by one and later positions shift up. updateExpandedIndex runs at
 * construction and on each notifyDataSetChanged, so after the menu changes the index is refreshed
 * through that call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

public class MenuItemAdapter extends BaseAdapter {
    public MenuBuilder menu;
    /**
     * -1 means no item is hidden; otherwise this is an index into getNonActionItems().
     */
    public int expandedIndex = -1;
    public boolean forceShowIcon;
    public final LayoutInflater inflater;
    public final boolean useNonActionItems;
    public final int itemLayoutRes;

    public MenuItemAdapter(MenuBuilder menu, LayoutInflater inflater,
                           boolean useNonActionItems, int itemLayoutRes) {
        this.useNonActionItems = useNonActionItems;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        this.updateExpandedIndex();
    }

    public void setForceShowIcon(boolean forceShow) {
        this.forceShowIcon = forceShow;
    }

    public MenuBuilder getMenu() {
        return this.menu;
    }

    public boolean isForceShowIcon() {
        return this.forceShowIcon;
    }

    @Override
    public int getCount() {
        ArrayList<MenuItemImpl> items = this.useNonActionItems ? this.menu.getNonActionItems() : this.menu.getVisibleItems();
        return this.expandedIndex < 0 ? items.size() : items.size() - 1;
    }

    @Override
    public MenuItemImpl getItem(int position) {
        ArrayList<MenuItemImpl> items = this.useNonActionItems ? this.menu.getNonActionItems() : this.menu.getVisibleItems();
        // Example: with expandedIndex 2, positions 0 and 1 map to items 0 and 1, and position 2
        // maps to item 3, which skips the expanded item.
        if (this.expandedIndex >= 0 && position >= this.expandedIndex) {
            ++position;
        }

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(this.itemLayoutRes, parent, false);
        }

        int currentGroupId = this.getItem(position).getGroupId();
        // A divider is shown only when the menu enables group dividers and this item's group
        // differs from the previous row's group. The first row compares against itself, so it
        // never gets a divider.
        int previousGroupId = position - 1 >= 0 ? this.getItem(position - 1).getGroupId() : currentGroupId;
        ListMenuItemView listItemView = (ListMenuItemView)convertView;
        listItemView.setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && currentGroupId != previousGroupId);
        MenuView.ItemView itemView = (MenuView.ItemView)convertView;
        if (this.forceShowIcon) {
            listItemView.setForceShowIcon(true);
        }

        itemView.initialize(this.getItem(position), 0);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        this.updateExpandedIndex();
        super.notifyDataSetChanged();
    }

    public void updateExpandedIndex() {
        MenuItemImpl expandedItem = this.menu.getExpandedItem();
        if (expandedItem != null) {
            // The index is always taken from the non-action items, whichever list the adapter
            // shows.
            ArrayList<MenuItemImpl> items = this.menu.getNonActionItems();
            int count = items.size();

            for(int i = 0; i < count; ++i) {
                if (items.get(i) == expandedItem) {
                    this.expandedIndex = i;
                    return;
                }
            }
        }

        this.expandedIndex = -1;
    }
}
