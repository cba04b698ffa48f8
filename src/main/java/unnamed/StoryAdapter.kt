/*
 * Shows a fixed list of stories as cards. Each card gets a click callback with its story, and its
 * frame is styled by whether the story is read. onCreateViewHolder creates only StoryViewHolder,
 * and bindTo fills it again on every bind.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.google.android.material.card.MaterialCardView

class StoryAdapter(val stories: List<Story>, val clickListener: (Story) -> Unit):
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast succeeds for every holder, because onCreateViewHolder creates no other type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? StoryViewHolder)?.bindTo(stories[position])
    }

    override fun getItemCount(): Int = stories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            StoryViewHolder(parent, R.layout.item_story_card)

    /**
     * The item is inflated without a parent, so the root's XML layout params are not resolved
     * against the RecyclerView.
     */
    inner class StoryViewHolder(parent: ViewGroup, @LayoutRes layoutRes: Int) :
            RecyclerView.ViewHolder(View.inflate(parent.context, layoutRes, null)) {

        // Holders are recycled, so every bind sets the listener, title, image, background and
        // horizontal padding again. Otherwise a view would keep the previous story's state.
        fun bindTo(story: Story) {

            itemView.findViewById<MaterialCardView>(R.id.storyCardView)?.setOnClickListener {
                clickListener(story)
            }

            itemView.findViewById<TextView>(R.id.storyTitle)?.text = story.getTitle(itemView.context)
            itemView.findViewById<ImageView>(R.id.storyImageView)?.setImageDrawable(story.getBackground(itemView.context))

            // Read stories lose the background and their left and right padding. Unread stories
            // get the unread drawable and UNREAD_PADDING on each side. Top and bottom padding keep
            // their current values in both cases.
            if (story.isRead(itemView.context)) {
                itemView.findViewById<FrameLayout>(R.id.storyCard)?.background = null
                itemView.findViewById<FrameLayout>(R.id.storyCard)?.setPadding(0, itemView.findViewById<FrameLayout>(R.id.storyCard)!!.paddingTop, 0, itemView.findViewById<FrameLayout>(R.id.storyCard)!!.paddingBottom)
            } else {
                itemView.findViewById<FrameLayout>(R.id.storyCard)?.setBackgroundResource(R.drawable.bg_story_card_unread)
                itemView.findViewById<FrameLayout>(R.id.storyCard)?.setPadding(UNREAD_PADDING, itemView.findViewById<FrameLayout>(R.id.storyCard)!!.paddingTop, UNREAD_PADDING, itemView.findViewById<FrameLayout>(R.id.storyCard)!!.paddingBottom)
            }
        }
    }

    /**
     * Computed once when the companion is initialized; toInt drops any fractional pixel.
     */
    companion object {
        @JvmField
        val UNREAD_PADDING = Dimens.DP.toPx(6f).toInt()
    }
}
