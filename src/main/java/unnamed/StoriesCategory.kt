/*
 * Shows the stories row on the dashboard. When bind runs, it asks the view model for the stories.
 * It then fills a horizontal list and shows the view. Afterwards it keeps the read markers current
 * by observing the view model's story state. Two items count as equal when their users have the
 * same email.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.miralio.presentation.view.RecyclerViewExt

class StoriesCategory constructor(viewModel: HomeViewModel) : AbstractDashboardItem(viewModel) {
    /**
     * Taken once at construction; equals and hashCode rely only on this user's email.
     */
    private var user: AuthUser = viewModel.state.authUser

    override val layoutRes: Int get() {
        return R.layout.item_category_stories
    }

    override fun bind(view: View) {
        // All view work happens inside the callback, so the row stays in whatever visibility it
        // had until the stories arrive.
        viewModel.getAllStories { stories ->
            view.findViewById<RecyclerViewExt>(R.id.storiesView)?.apply {
                // A later bind reuses this view, which keeps the decoration it already has.
                if (itemDecorationCount == 0) addItemDecoration(SpaceItemDecoration(
                    Dimens.DP.toPx(4f).toInt()
                ))
                layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = StoryAdapter(stories) { viewModel.showStory(it) }
            }
            view.visible()

            val context = view.context
            if (context is FragmentActivity) {
                // Clearing the observers this activity already holds stops each new bind from
                // stacking another observer on the same LiveData.
                viewModel.storiesStateLiveData.removeObservers(context)
                viewModel.storiesStateLiveData.observe(context, object : LiveDataObserver<StoryState> {
                    // Each story's read flag is recomputed from the new state, and then the whole
                    // list is redrawn.
                    override fun onChanged(value: StoryState) {
                        val storyAdapter = view.findViewById<RecyclerViewExt>(R.id.storiesView)?.adapter as? StoryAdapter
                        storyAdapter?.stories?.forEach {
                            it.setRead(context, value.isRead(it.getId(context)))
                        }
                        storyAdapter?.notifyDataSetChanged()
                    }
                })
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (StoriesCategory::class.java != other?.javaClass) return false
        return user.email == (other as StoriesCategory).user.email
    }

    override fun hashCode(): Int {
        return user.email.hashCode()
    }

    class SpaceItemDecoration(private val spaceHeight: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the right side gets the gap, so every item, the last one included, has 4 dp to
            // its right.
            outRect.right = spaceHeight
        }
    }
}
