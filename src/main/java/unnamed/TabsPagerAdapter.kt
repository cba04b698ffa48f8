package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The pager adapter of FragmentTabs. Each page's fragment is built once and kept, so getItem
 * returns the fragment that is shown.
 */
class TabsPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val pages: List<FragmentTabs.Page<out Fragment>>,
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = arrayOfNulls<Fragment>(pages.size)

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment =
        fragments[position] ?: pages[position].getPage(context).also { fragments[position] = it }

    /**
     * A page of another kind at a position gets its own fragment, not the one that the fragment
     * manager kept for the page there before (an investment's details drop the active orders page
     * once it is stopped, and the history page moves to the first position).
     */
    override fun getItemId(position: Int): Long = 31L * pages[position].javaClass.name.hashCode() + position

    override fun getPageTitle(position: Int): CharSequence = pages[position].getTitle(context)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A fragment restored by the fragment manager replaces the one built here.
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments[position] = fragment
        return fragment
    }

    fun selectPage(position: Int) {
        @Suppress("UNCHECKED_CAST")
        (pages[position] as FragmentTabs.Page<Fragment>).selectPage(getItem(position))
    }
}
