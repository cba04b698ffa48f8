/*
 * Shows a paged feed of strategy posts and forwards taps to two callbacks. DiffUtil treats posts
 * as the same item when message ids match, and as unchanged when the message objects are equal.
 * Each holder tags its overflow button with itself, so the adapter's single click listener can
 * find that row's current model and call onClick. The like checkbox calls onLike with the new
 * checked state. bind stores the model before anything else, so both listeners act on the post the
 * row now shows.
 */
package unnamed

import androidx.paging.PagedListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.google.android.material.checkbox.MaterialCheckBox

class TraderPostAdapter(
    private val onClick: (StrategyPostModel) -> Unit,
    private val onLike: (StrategyPostModel, Boolean) -> Unit
) : PagedListAdapter<StrategyPostModel, TraderPostAdapter.PostViewHolder>(
    diffUtils), View.OnClickListener {

    companion object {
        val diffUtils = object : DiffUtil.ItemCallback<StrategyPostModel>() {
            override fun areItemsTheSame(
                oldItem: StrategyPostModel,
                newItem: StrategyPostModel
            ): Boolean {
                return oldItem.message.messageId == newItem.message.messageId
            }

            override fun areContentsTheSame(
                oldItem: StrategyPostModel,
                newItem: StrategyPostModel
            ): Boolean {
                return oldItem.message == newItem.message
            }
        }
    }

    /**
     * Clicks do nothing unless the view is tagged with a holder that has a model; a holder bound
     * to a null paged placeholder has none.
     */
    override fun onClick(v: View?) {
        (v?.tag as? PostViewHolder)?.model?.let {
            onClick.invoke(it)
        }
    }

    override fun onBindViewHolder(holder: PostViewHolder, position: Int): Unit =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PostViewHolder {
        return PostViewHolder(parent)
    }

    inner class PostViewHolder(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_feed_trader_post, parent, false)
    ) {

        var model: StrategyPostModel? = null
        private val likeCheckListener: CompoundButton.OnCheckedChangeListener = LikeCheckListener()

        init {
            itemView.findViewById<ImageView>(R.id.overflowAction).tag = this
            itemView.findViewById<ImageView>(R.id.overflowAction).setOnClickListener(this@TraderPostAdapter)
            itemView.findViewById<MaterialCheckBox>(R.id.likesCheckbox).setOnCheckedChangeListener(likeCheckListener)
        }

        fun bind(model: StrategyPostModel?) {
            this.model = model
            // A null model leaves the old texts in place, but model was already cleared, so
            // neither listener fires a callback for this row.
            model?.let {
                itemView.findViewById<TextView>(R.id.dateTextView)?.text = it.dateString
                itemView.findViewById<TextView>(R.id.messageTextView)?.text = it.textMessage
                val likesCb = itemView.findViewById<MaterialCheckBox>(R.id.likesCheckbox)
                // Rebinding a recycled row must not look like a user tap, so the stored liked
                // state goes through setCheckedSilent with the like listener rather than a plain
                // isChecked assignment.
                likesCb.setCheckedSilent(it.liked, likeCheckListener)
                likesCb.text = it.getLikesString()
            }
        }

        inner class LikeCheckListener : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                model?.let {
                    onLike.invoke(it, isChecked)
                }
            }
        }
    }
}
