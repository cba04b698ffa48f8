/*
 * Builds and refreshes a menu's view hierarchy. The presenter keeps one ItemView child per shown
 * item, inflating the container lazily from menuLayoutRes and each item from itemLayoutRes.
 * initForMenu stores the menu that getMenuView later hands to the new container. updateMenuView
 * walks the visible items and rebinds existing children in place. It then strips any children left
 * over at the end. Subclasses supply bindItemView and can narrow which items appear through
 * isItemVisible. Submenu and close events go to the callback, if one is set.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuView;

public abstract class BaseMenuPresenter implements MenuPresenter {
    public Context context;

    public Context menuContext;

    public MenuBuilder menu;

    public MenuView menuView;

    public MenuPresenter.Callback callback;

    public LayoutInflater menuInflater;

    public LayoutInflater inflater;

    public int menuLayoutRes;
    public int itemLayoutRes;

    public int itemId;

    /**
     * inflater comes from the constructor's context and inflates both the container and the item
     * views; menuInflater, from initForMenu's context, is stored but not used by this class.
     */
    public BaseMenuPresenter(Context context, int menuLayoutRes, int itemLayoutRes) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.menuLayoutRes = menuLayoutRes;
        this.itemLayoutRes = itemLayoutRes;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        // getMenuView passes the menu stored here to the new container, so this runs before the
        // first getMenuView call for the view to get a real menu.
        menuContext = context;
        menuInflater = LayoutInflater.from(menuContext);
        this.menu = menu;
    }

    @Override
    public MenuView getMenuView(ViewGroup root) {
        // The container is inflated once; later calls return the same view, and the first call
        // fills it straight away via updateMenuView.
        if (menuView == null) {
            menuView = (MenuView) inflater.inflate(menuLayoutRes, root, false);
            menuView.initialize(menu);
            updateMenuView(true);
        }
        return menuView;
    }

    @Override
    public void updateMenuView(boolean cleared) {
        final ViewGroup parent = (ViewGroup) menuView;
        // Before getMenuView has run there is nothing to fill, so the refresh does nothing.
        if (parent == null) return;

        int childCount = 0;
        MenuBuilder builder = menu;
        if (builder != null) {
            builder.flagActionItems();
            ArrayList<MenuItemImpl> visibleItems = menu.getVisibleItems();
            final int itemCount = visibleItems.size();
            for (int i = 0; i < itemCount; ++i) {
                MenuItemImpl item = visibleItems.get(i);
                // childCount is the index among shown children, not among visible items, so hidden
                // items leave no gap.
                if (isItemVisible(childCount, item)) {
                    View convertView = parent.getChildAt(childCount);
                    MenuItemImpl itemData = null;
                        if (convertView instanceof MenuView.ItemView) {
                            itemData = ((MenuView.ItemView) convertView).getItemData();
                        }
                    View itemView = getItemView(item, convertView, parent);
                    // When a reused child held a different item, its pressed state and drawable
                    // animations would otherwise carry over to the new item.
                    if (item != itemData) {
                        // Don't let old states linger with new data.
                        itemView.setPressed(false);
                        itemView.jumpDrawablesToCurrentState();
                    }
                    // A reused convertView already sits at this index; only a freshly inflated
                    // view needs adding.
                    if (itemView != convertView) {
                        addItemView(itemView, childCount);
                    }
                    ++childCount;
                }
            }
        }

        // Remove leftover views.
        while (childCount < parent.getChildCount()) {
            if (!removeItemView(parent, childCount)) {
                childCount++;
            }
        }
    }

    public MenuPresenter.Callback getCallback() {
        return callback;
    }

    public View getItemView(MenuItemImpl item, View convertView, ViewGroup parent) {
        MenuView.ItemView itemView;
        // A child that is not an ItemView, or a missing child (null), leads to a new inflated
        // item.
        if (convertView instanceof MenuView.ItemView) {
            itemView = (MenuView.ItemView) convertView;
        } else {
            itemView = createItemView(parent);
        }
        bindItemView(item, itemView);
        return (View) itemView;
    }

    public MenuView.ItemView createItemView(ViewGroup parent) {
        return (MenuView.ItemView) inflater.inflate(itemLayoutRes, parent, false);
    }

    @Override public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        if (callback != null) {
            // A null submenu makes the callback open the root menu instead.
            return callback.onOpenSubMenu(subMenu != null ? (MenuBuilder) subMenu : menu);
        }
        return false;
    }

    @Override public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (callback != null) callback.onCloseMenu(menu, allMenusAreClosing);
    }

    @Override
    public int getId() {
        return itemId;
    }

    public void setId(int id) {
        itemId = id;
    }

    @Override
    public void setCallback(MenuPresenter.Callback callback) {
        this.callback = callback;
    }

    public abstract void bindItemView(MenuItemImpl item, MenuView.ItemView itemView);

    @Override
    public boolean flagActionItems() {
        return false;
    }

    public boolean isItemVisible(int position, MenuItemImpl item) {
        return true;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    // Detaches the view from any previous parent before adding it to the menu view.
    public void addItemView(View itemView, int childIndex) {
        final ViewGroup currentParent = (ViewGroup) itemView.getParent();
        if (currentParent != null) {
            currentParent.removeView(itemView);
        }
        ((ViewGroup) menuView).addView(itemView, childIndex);
    }

    /**
     * Always removes and reports true; an override that returns false makes the cleanup loop in
     * updateMenuView skip that child.
     */
    public boolean removeItemView(ViewGroup parent, int childIndex) {
        parent.removeViewAt(childIndex);
        return true;
    }
}
