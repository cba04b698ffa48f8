/*
 * Adds a search item to a Toolbar whose collapsible action view is a SearchView. Each query change
 * goes to the callback, while submitting or losing focus collapses the item.
 */
package unnamed

import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.miralio.presentation.R

fun Toolbar.withSearchAction(onQueryTextChange: (query: String) -> Unit) {
    val searchItem = menu.add(Menu.FIRST, Menu.FIRST, Menu.FIRST, android.R.string.search_go)
    searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
    searchItem.setIcon(R.drawable.ic_search)

    val searchView = SearchView(context)
    searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(searchQuery: String): Boolean {
            searchItem.collapseActionView()
            // Returning true marks the submit as handled by this listener.
            return true
        }

        override fun onQueryTextChange(searchQuery: String): Boolean {
            onQueryTextChange.invoke(searchQuery)
            return true
        }
    })
    // When the search icon is clicked, the focused field, if it is a TextView, gets the theme's
    // primary text and secondary hint colours.
    searchView.setOnSearchClickListener { view ->
        val focusedView = view.findFocus()
        if (focusedView is TextView) {
            focusedView.setTextColor(ThemeColors.getColor(searchView.context, R.attr.textColorPrimary))
            focusedView.setHintTextColor(ThemeColors.getColor(searchView.context, R.attr.textColorSecondary))
        }
    }
    searchView.setOnQueryTextFocusChangeListener { _: View, hasFocus: Boolean ->
        if (!hasFocus) {
            searchItem.collapseActionView()
        }
    }
    searchView.setIconifiedByDefault(true)
    searchView.queryHint = searchView.resources.getString(android.R.string.search_go)

    // The SearchView is attached as the action view only after all its listeners are set.
    searchItem.actionView = searchView
}
