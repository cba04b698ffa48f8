/*
 * Runs the whole app through AppHost to follow the economic calendar and the stories from the home
 * screen after sign-in. homeWidget scrolls the home list until a widget view appears, and row
 * waits for a list entry showing a given text; the tests chain these with clicks and
 * AppHost.awaitFragment, waiting with AppHost.idleUntil at every step because the screens fill
 * asynchronously. AppHost.backend is read once before the class runs, and AppHost.endProcess runs
 * after each test.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.App
import com.miralio.investments.AppContainer
import com.miralio.investments.R
import com.miralio.investments.presentation.calendar.event.CalendarEventFragment
import com.miralio.investments.presentation.calendar.events.CalendarEventsFragment
import com.miralio.investments.presentation.main.MainFragment
import com.miralio.investments.presentation.stories.StoryFragment
import com.miralio.investments.presentation.strategy.categories.CategoriesFragment
import com.miralio.investments.presentation.strategy.categories.StrategiesFragment
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The economic calendar and the stories, from the home screen after sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CalendarStoriesJobsTest {

    companion object {
        /**
         * Read only for its side effect, once before any test in the class.
         */
        @JvmStatic @BeforeClass fun backend() { AppHost.backend }
    }

    @After fun end() = AppHost.endProcess()

    /** The view [id] inside the home's widgets, scrolled to. */
    private fun homeWidget(container: AppContainer, id: Int): View {
        // The home list only creates views for bound rows, so each position is scrolled to in turn
        // before looking for the id; the outer idleUntil repeats the whole scan until the view is
        // found.
        val list = AppHost.awaitFragment<CategoriesFragment>(container).requireView().findViewById<RecyclerView>(R.id.categoriesRecyclerView)
        var found: View? = null
        AppHost.idleUntil {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                // A condition that is never met just lets the looper run for the given limit,
                // giving the scrolled row time to lay out.
                AppHost.idleUntil(100) { false }
                found = list.findViewById(id)
                if (found != null) break
            }
            found != null
        }
        assertNotNull("no widget ${list.resources.getResourceEntryName(id)} on the home screen", found)
        return found!!
    }

    /** The first row of [list] that shows [label], once loaded. */
    private fun row(list: RecyclerView, label: String): View {
        // Only attached children are searched, so a row never laid out on screen is not found.
        AppHost.idleUntil { (0 until list.childCount).any { AppHost.text(list.getChildAt(it)).contains(label) } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { AppHost.text(it).contains(label) }
        assertNotNull("no row $label in ${AppHost.text(list)}", row)
        return row!!
    }

    @Test
    fun `a currency's calendar banner leads to the list of its events and to an event`() {
        val container = AppHost.signIn()
        val instruments = homeWidget(container, R.id.rvInstruments) as RecyclerView
        AppHost.idleUntil { instruments.childCount > 0 }
        instruments.getChildAt(0).performClick() // EUR, the first trading instrument
        val strategies = AppHost.awaitFragment<StrategiesFragment>(container).requireView()
        // The "see all" action appears only once the strategies have loaded.
        AppHost.idleUntil { strategies.findViewById<View>(R.id.seeAllAction)?.isShown == true }
        AppHost.click(strategies, R.id.seeAllAction)
        val events = AppHost.awaitFragment<CalendarEventsFragment>(container).requireView()
        row(events.findViewById(R.id.recyclerView), "Ifo").performClick()
        val event = AppHost.awaitFragment<CalendarEventFragment>(container).requireView()
        // The message is the event screen's text, so a failure shows what the screen held instead.
        assertTrue(AppHost.text(event), AppHost.idleUntil { AppHost.text(event).contains("Ifo Business Climate") })
    }

    @Test
    fun `an event date late yesterday is not labelled tomorrow, one early tomorrow is`() {
        // Each probe sits one minute inside a day boundary, so the answer has to depend on the
        // calendar day, not on the hours between now and the date.
        val lateYesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1); set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59) }
        val earlyTomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 1) }
        assertFalse(lateYesterday.time.isTomorrow())
        assertTrue(earlyTomorrow.time.isTomorrow())
    }

    @Test
    fun `a story opens from the home screen at its first step and closes back to it`() {
        val container = AppHost.signIn()
        val stories = homeWidget(container, R.id.storiesView) as RecyclerView
        // Bound again to the same view, the widget keeps one gap between its cards.
        AppHost.idleUntil { stories.adapter != null }
        // The adapter is kept so the wait below can tell when the second bind has set a new one.
        val first = stories.adapter
        val home = AppHost.awaitFragment<CategoriesFragment>(container).requireView().findViewById<RecyclerView>(R.id.categoriesRecyclerView)
        (home.adapter as ItemListAdapter).currentList.filterIsInstance<StoriesCategory>().single().bind(stories.parent as View)
        AppHost.idleUntil { stories.adapter !== first }
        assertEquals(1, stories.itemDecorationCount)
        // The click goes to the card view inside the row, not to the row itself.
        AppHost.click(row(stories, "What is margin"), R.id.storyCardView)
        val story = AppHost.awaitFragment<StoryFragment>(container).requireView()
        assertTrue(AppHost.text(story), AppHost.idleUntil { AppHost.text(story).contains("Trading with margin") })
        AppHost.click(story, R.id.closeView)
        // Closing must remove the story fragment and leave the home screen in place.
        AppHost.idleUntil { AppHost.fragments(container).none { it is StoryFragment } }
        AppHost.awaitFragment<MainFragment>(container)
    }
}
