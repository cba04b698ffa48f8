/*
 * Adapts a MenuDelegate to the Android SubMenu interface: each header and icon call is forwarded
 * to the delegate. The setters return this wrapper rather than anything from the delegate, so
 * chained calls keep going through the wrapper.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class SubMenuWrapper extends MenuItemWrapper implements SubMenu {

    /**
     * Kept in its own field, besides being passed to the superclass constructor, so the submenu
     * calls can reach it typed as MenuDelegate.
     */
    public final MenuDelegate subMenu;

    public SubMenuWrapper(Context context, final MenuDelegate subMenu) {
        super(context, subMenu);
        this.subMenu = subMenu;
    }

    @Override
    public void clearHeader() {

        this.subMenu.clearHeader();
    }

    @Override
    public MenuItem getItem() {

        // The delegate's item goes through the inherited wrapMenuItem before being returned,
        // instead of being handed out directly.
        return this.wrapMenuItem(this.subMenu.getItem());
    }

    @Override
    public SubMenu setHeaderIcon(final int iconRes) {

        this.subMenu.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(final Drawable icon) {

        this.subMenu.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(final CharSequence title) {

        this.subMenu.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(final int titleRes) {

        this.subMenu.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderView(final View view) {

        this.subMenu.setHeaderView(view);
        return this;
    }

    @Override
    public SubMenu setIcon(final int iconRes) {

        this.subMenu.setIcon(iconRes);
        // Sets the icon of the submenu's own item, not the header icon set above.
        return this;
    }

    @Override
    public SubMenu setIcon(final Drawable icon) {

        this.subMenu.setIcon(icon);
        return this;
    }
}
