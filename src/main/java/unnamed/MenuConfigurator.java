/*
 * Items are described once through chained MenuItemBuilder calls and stored in order. Each
 * configure call clears the menu and asks each builder that passes its state test to add its item.
 * That item gets a title, an optional icon and tint, an action mode, an action view and a click
 * listener. The state passed to configure is captured by that pass's listeners, so a click reports
 * the state the menu was last built with.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a menu (of a toolbar, a navigation view or a bottom navigation) from item descriptions.
 * Each configure call rebuilds the whole menu for the given state: an item whose state acceptor
 * refuses the state is left out, the others are added in the order they were described.
 */
public class MenuConfigurator<O> {

    /**
     * Kept in insertion order; adding the same builder twice adds its item twice on every rebuild.
     */
    private final List<MenuItemBuilder<O>> items = new ArrayList<>();
    @Nullable
    private Context context;

    public MenuConfigurator<O> withMenuItem(MenuItemBuilder<O> item) {
        items.add(item);
        return this;
    }

    public MenuConfigurator<O> withContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * A null menu is ignored, so this can run before the menu exists. A null state is passed as is
     * to acceptors and listeners.
     */
    public void configure(@Nullable O state, @Nullable Menu menu) {
        if (menu == null) {
            return;
        }
        // Clearing first keeps repeated calls from stacking copies of the same items.
        menu.clear();
        for (MenuItemBuilder<O> builder : items) {
            // A builder without an acceptor is shown for any state, null included.
            if (builder.stateAcceptor != null && !builder.stateAcceptor.test(state)) {
                continue;
            }
            builder.addTo(menu, state);
        }
    }

    public interface MenuItemClickListener<O> {

        void onMenuItemClick(O state, MenuItem menuItem);
    }

    public static class MenuItemBuilder<O> {

        private int id = Menu.NONE;
        /**
         * 0 means no title resource; a text set with withTitle(CharSequence) takes precedence.
         */
        private int titleRes;
        @Nullable
        private CharSequence title;
        /**
         * 0 means no icon resource; a Drawable set with withIcon(Drawable) takes precedence.
         */
        private int iconRes;
        @Nullable
        private Drawable icon;
        /**
         * Null leaves the icon untinted.
         */
        @Nullable
        private Integer iconColor;
        private boolean showAsActionAlways;
        @Nullable
        private View view;
        @Nullable
        private ItemPredicate<O> stateAcceptor;
        @Nullable
        private MenuItemClickListener<O> listener;

        public MenuItemBuilder<O> withId(int id) {
            this.id = id;
            return this;
        }

        public MenuItemBuilder<O> withTitle(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public MenuItemBuilder<O> withTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public MenuItemBuilder<O> withIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public MenuItemBuilder<O> withIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public MenuItemBuilder<O> withIconColor(int color) {
            this.iconColor = color;
            return this;
        }

        public MenuItemBuilder<O> withShowAsActionAlways() {
            this.showAsActionAlways = true;
            return this;
        }

        public MenuItemBuilder<O> withView(View view) {
            this.view = view;
            return this;
        }

        public MenuItemBuilder<O> withStateAcceptor(ItemPredicate<O> stateAcceptor) {
            this.stateAcceptor = stateAcceptor;
            return this;
        }

        public MenuItemBuilder<O> withListener(MenuItemClickListener<O> listener) {
            this.listener = listener;
            return this;
        }

        void addTo(Menu menu, @Nullable O state) {
            // The text title wins over the resource. With neither set, for example titleRes 0 and
            // title null, the item gets an empty title.
            MenuItem item = title != null || titleRes == 0
                    ? menu.add(Menu.NONE, id, Menu.NONE, title != null ? title : "")
                    : menu.add(Menu.NONE, id, Menu.NONE, titleRes);
            if (icon != null) {
                item.setIcon(icon);
            } else if (iconRes != 0) {
                item.setIcon(iconRes);
            }
            // Runs after the icon is set, so an icon from either source is tinted. Without an
            // icon, the colour is ignored. mutate keeps the tint from reaching other users of the
            // same drawable.
            if (iconColor != null && item.getIcon() != null) {
                Drawable tinted = DrawableCompat.wrap(item.getIcon().mutate());
                DrawableCompat.setTint(tinted, iconColor);
                item.setIcon(tinted);
            }
            // Without this call the item keeps the menu's default action mode.
            if (showAsActionAlways) {
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
            if (view != null) {
                // The same view serves every rebuild, so it leaves the item it was shown in before.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                item.setActionView(view);
            }
            if (listener != null) {
                // The lambda captures this local listener and this call's state. A listener set on
                // the builder later takes effect only on the next configure.
                MenuItemClickListener<O> clickListener = listener;
                item.setOnMenuItemClickListener(menuItem -> {
                    clickListener.onMenuItemClick(state, menuItem);
                    // Returning true marks the click as handled.
                    return true;
                });
            }
        }
    }
}
