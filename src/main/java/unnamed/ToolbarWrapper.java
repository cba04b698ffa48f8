/*
 * Declares the operations a toolbar backend offers. These cover title, subtitle and window title
 * text, icon and logo, navigation and display options, dropdown and tab views, menus and overflow
 * popups, progress indicators, custom views, visibility, and saving and restoring view state. It
 * declares methods only, and the behaviour comes from its implementations.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.view.ViewPropertyAnimatorCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.appcompat.view.menu.MenuBuilder;

public interface ToolbarWrapper {
    /**
     * Returns an animator for the given visibility and duration instead of returning nothing.
     */
    ViewPropertyAnimatorCompat beginTabTransaction(int visibility, long duration);

    void setNavigationMode(int mode);

    void setIconDrawable(Drawable icon);

    /**
     * Pairs with saveHierarchyState, and both take a SparseArray of Parcelable, the container type
     * Android uses for per-view saved state.
     */
    void restoreHierarchyState(SparseArray<Parcelable> container);

    void setCustomView(View view);

    void setDropdownAdapter(SpinnerAdapter adapter, AdapterView.OnItemSelectedListener listener);

    void setEmbeddedTabView(ScrollingTabContainerView tabView);

    /**
     * Takes separate callbacks for the menu presenter and the menu builder, whereas setMenu takes
     * a menu with only a presenter callback.
     */
    void setMenuCallbacks(MenuPresenter.Callback presenterCallback, MenuBuilder.Callback menuCallback);

    void setSubtitle(CharSequence subtitle);

    void setCollapsible(boolean collapsible);

    boolean hasExpandedActionView();

    void setDisplayOptions(int options);

    void setLogoDrawable(Drawable logo);

    void saveHierarchyState(SparseArray<Parcelable> container);

    void setTitleText(CharSequence title);

    void setHomeButtonEnabled(boolean enabled);

    boolean isAnimating();

    void setProgressMode(int mode);

    void setBackgroundImage(Drawable drawable);

    boolean hasIcon();

    void collapseActionView();

    void setIndeterminate(int value);

    boolean hasLogo();

    void setSecondaryProgress(int progress);

    boolean isShowingMenu();

    void setDefaultDisplayHomeAsUp(int value);

    boolean hasIndeterminateProgress();

    void setProgressValue(int value);

    boolean hasSecondaryProgress();

    Context getContext();

    int getHeight();

    CharSequence getTitle();

    int getVisibility();

    void dismissPopups();

    void setLayoutResource(int resId);

    View getCustomView();

    boolean isOverflowMenuPending();

    boolean isTitleTruncated();

    Menu getMenu();

    boolean isFloating();

    int getDisplayOptions();

    ViewGroup getTabContainer();

    CharSequence getSubtitle();

    int getNavigationMode();

    int getDropdownSelectedPosition();

    void dismissMenu();

    void setBackgroundDrawable(Drawable drawable);

    /**
     * The icon can be set from a resource id, from a Drawable through the next overload, or
     * through setIconDrawable; the logo has a resource-id setter and setLogoDrawable.
     */
    void setIcon(int resId);

    void setIcon(Drawable icon);

    void setLogo(int resId);

    void setMenu(Menu menu, MenuPresenter.Callback callback);

    void setMenuPrepared();

    void setTitle(CharSequence text);

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence text);

    int getDropdownItemCount();

    void hideOverflowMenu();
}
