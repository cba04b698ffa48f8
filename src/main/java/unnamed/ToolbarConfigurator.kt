/*
 * Configures an AppCompat Toolbar through a fluent builder. The with… calls only record
 * navigation, title and menu choices in private fields, and return this so they can be chained.
 * The doConfigure override then applies them to a toolbar with a given state value. Menu items go
 * to a MenuConfigurator, which is given the same context and state. Companion helpers build
 * one-off configurators for accent-tinted back navigation, a support icon, or both.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.MenuItem
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.miralio.design.R
import unnamed.MenuConfigurator.MenuItemBuilder
import unnamed.MenuConfigurator.MenuItemClickListener

class ToolbarConfigurator<O> : BaseToolbarConfigurator<O, Toolbar, ToolbarConfigurator<O>>() {

    /**
     * Holds the items added by withMenuItem and fills toolbar.menu as the last step of
     * doConfigure.
     */
    private val menuConfigurer = MenuConfigurator<O>()

    /**
     * Zero means no resource title, so doConfigure skips setTitle.
     */
    @StringRes
    private var titleRes = 0
    /**
     * Applied after titleRes, so this text wins when both are set.
     */
    private var title: CharSequence? = null
    private var withBackNavigation = false
    /**
     * Checked before withBackNavigation in doConfigure, so setting both makes back navigation
     * ignored.
     */
    private var withNavigation = false
    private var navigationListener: (() -> Unit)? = null
    /**
     * Always set together with the withNavigation flag, which is why the !! in doConfigure cannot
     * fail in that branch.
     */
    private var navIconRes: Int? = null
    /**
     * When null, the tint falls back to the theme attribute myIconTintColorPrimary at configure
     * time.
     */
    private var navIconColor: Int? = null

    fun withBackNavigation(): ToolbarConfigurator<O> {
        withBackNavigation = true
        return this
    }

    fun withMenuItem(menuItem: MenuItemBuilder<O>): ToolbarConfigurator<O> {
        menuConfigurer.withMenuItem(menuItem)
        return this
    }

    fun withNavigation(
        @DrawableRes iconRes: Int = R.drawable.ic_arrow_back,
        navIconColor: Int? = null,
        listener: () -> Unit
    ): ToolbarConfigurator<O> {
        navIconRes = iconRes
        this.navIconColor = navIconColor
        navigationListener = listener
        withNavigation = true
        return this
    }

    fun withTitle(title: CharSequence): ToolbarConfigurator<O> {
        this.title = title
        return this
    }

    fun withTitleRes(@StringRes titleRes: Int): ToolbarConfigurator<O> {
        this.titleRes = titleRes
        return this
    }

    override fun doConfigure(state: O, toolbar: Toolbar) {
        // At most one branch runs; with neither flag set, the toolbar's navigation icon and
        // listener are left untouched.
        when {
            withNavigation -> {
                toolbar.navigationIcon =
                    toolbar.context.drawableWithColor(
                        navIconRes!!,
                        navIconColor ?: toolbar.getColorAttr(R.attr.myIconTintColorPrimary)
                    )
                // The listener field is read at click time through a safe call.
                toolbar.setHideKeyboardNavOnClickListener { navigationListener?.invoke() }
            }
            withBackNavigation -> {
                // Keeps any icon already on the toolbar and only adds the back arrow when none
                // exists.
                if (toolbar.navigationIcon == null)
                    toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
                // Only an Activity can be finished, so for other contexts no click listener is
                // attached.
                if (toolbar.context is Activity)
                    toolbar.setNavigationOnClickListener(ActivityFinishClickListener(toolbar.context))
            }
        }

        // Example: withTitleRes(R.string.x) plus withTitle("Foo") sets the resource title first,
        // then "Foo" replaces it.
        if (titleRes != 0) {
            toolbar.setTitle(titleRes)
        }

        title?.let {
            toolbar.title = it
        }

        // Runs on every configure with the same state, so menu items can depend on it.
        menuConfigurer.configure(state, toolbar.menu)
    }

    override fun withContext(context: Context): ToolbarConfigurator<O> {
        // The menu configurer needs the context too, for example to resolve icons, so it gets it
        // before the base class handles it.
        menuConfigurer.withContext(context)
        return super.withContext(context)
    }

    private class ActivityFinishClickListener(private val context: Context) : View.OnClickListener {
        /**
         * Created only when the toolbar context is an Activity, so this cast holds.
         */
        override fun onClick(v: View) {
            (context as Activity).finish()
        }
    }

    companion object {

        /**
         * The state is null because no menu items read it. The default title "" is non-null, so it
         * still replaces any existing toolbar title.
         */
        fun defaultWithBack(toolbar: Toolbar, onBackAction: () -> Unit, title: CharSequence = "", iconRes: Int = R.drawable.ic_arrow_back) {
            ToolbarConfigurator<Any?>()
                .withNavigation(iconRes, toolbar.context.getColorAttr(R.attr.myIconTintColorAccent)) { onBackAction.invoke() }
                .withTitle(title)
                .configure(null, toolbar)
        }

        /**
         * Same as defaultWithBack, plus an accent-tinted support icon with an empty title that is
         * always shown as an action and runs onSupportAction when tapped.
         */
        fun defaultWithBackAndSupport(toolbar: Toolbar, onBackAction: () -> Unit, onSupportAction: () -> Unit, title: CharSequence = "", iconRes: Int = R.drawable.ic_arrow_back) {
            ToolbarConfigurator<Any?>()
                .withNavigation(iconRes, toolbar.context.getColorAttr(R.attr.myIconTintColorAccent)) { onBackAction.invoke() }
                .withTitle(title)
                .withMenuItem(
                    MenuItemBuilder<Any?>()
                        .withIconColor(toolbar.context.getColorAttr(R.attr.myIconTintColorAccent))
                        .withIcon(R.drawable.ic_support)
                        .withTitle("")
                        .withShowAsActionAlways()
                        .withListener(object : MenuItemClickListener<Any?> {
                            override fun onMenuItemClick(state: Any?, menuItem: MenuItem) {
                                onSupportAction.invoke()
                            }
                        })
                )
                .configure(null, toolbar)
        }

        /**
         * Navigation is never enabled here, so the toolbar's current navigation icon and listener
         * stay as they were.
         */
        fun defaultWithSupport(toolbar: Toolbar, onSupportAction: () -> Unit, title: CharSequence = "", iconRes: Int = R.drawable.ic_arrow_back) {
            ToolbarConfigurator<Any?>()
                .withTitle(title)
                .withMenuItem(
                    MenuItemBuilder<Any?>()
                        .withIconColor(toolbar.context.getColorAttr(R.attr.myIconTintColorAccent))
                        .withIcon(R.drawable.ic_support)
                        .withTitle("")
                        .withShowAsActionAlways()
                        .withListener(object : MenuItemClickListener<Any?> {
                            override fun onMenuItemClick(state: Any?, menuItem: MenuItem) {
                                onSupportAction.invoke()
                            }
                        })
                )
                .configure(null, toolbar)
        }
    }

}
