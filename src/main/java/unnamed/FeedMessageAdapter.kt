/*
 * Binds feed message entities to list rows. Each view holder keeps the last entity it bound, and
 * the listeners set once in its init block read that entity to report translate, show-original and
 * like events.
 */
package unnamed

import android.content.Context
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.miralio.investments.R
import kotlinx.android.synthetic.main.item_feed_message.view.*

internal class FeedMessageAdapter(context: Context, listener: FeedMessageListener) :
    BaseListAdapter<FeedMessageViewEntity, FeedMessageAdapter.FeedMessageViewHolder, FeedMessageListener>(context, listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedMessageViewHolder {
        val view = inflate(R.layout.item_feed_message, parent)
        // The listener given to the base adapter must be non-null here, otherwise the !! throws.
        return FeedMessageViewHolder(view, listener!!)
    }

    internal class FeedMessageViewHolder(view: View, val listener: FeedMessageListener) :
        BaseViewHolder<FeedMessageViewEntity, FeedMessageListener>(view) {

        private var message: FeedMessageViewEntity? = null

        /**
         * Reads the stored message at event time, so one listener instance serves every rebind;
         * before the first bind it does nothing.
         */
        private val likeCheckListener = CompoundButton.OnCheckedChangeListener { _, checked ->
            message?.let {
                listener.onLikeToggle(it.messageId, checked)
            }
        }

        init {
            itemView.btnTranslate.setDebounceClickListener {
                message?.let { listener.onTranslateClicked(it) }
            }
            itemView.btnShowOriginal.setDebounceClickListener {
                message?.let { listener.onShowOriginalClicked(it.messageId) }
            }
            itemView.cbLike.setOnCheckedChangeListener(likeCheckListener)
        }

        private fun updateTranslateButtons(message: FeedMessageViewEntity?) {
            message?.let {
                itemView.tvMessage.setText(if (!it.isTranslationSelected) it.message else it.translation)
                // Runs after setText so that links are found in whichever text was just shown.
                Linkify.addLinks(itemView.tvMessage, Linkify.ALL)
                // Exactly one of the two buttons is enabled, matching the text on display.
                itemView.btnTranslate.isEnabled = !it.isTranslationSelected
                itemView.btnShowOriginal.isEnabled = it.isTranslationSelected
            }
        }

        /**
         * A null entity changes nothing, so the holder keeps the views and the message from its
         * previous bind.
         */
        override fun onBind(message: FeedMessageViewEntity?) {
            message?.let {
                this.message = it
                itemView.tvDate.text = FormatHelper.formatDate(it.createdAt, itemView.context)
                // The count both picks the plural form and fills it, e.g. likes = 1 selects the
                // singular entry formatted with 1.
                val likeText = itemView.context.resources.getQuantityString(R.plurals.plural_likes, it.likes, it.likes)
                itemView.cbLike.animateText(likeText, 200L)
                itemView.cbLike.setCheckedSilent(it.liked, likeCheckListener)

                updateTranslateButtons(it)
            }
        }
    }
}
