/*
 * Maps each banner item to a layout and view holder by the item's concrete type, with the layout
 * resource id doubling as the view type. Every holder's bind first sets the row width: full width
 * when the adapter has at most one item, otherwise a fixed share of the screen width. URL banners
 * then load a localized image and open the item's link, MTA banners launch an app or a fallback
 * link, and partnership banners pass the click to the BannerListener. The isSingleItem lambda is
 * shared with all holders and reads itemCount when each row binds.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.miralio.investments.R
import com.google.android.material.button.MaterialButton
import kotlin.math.roundToInt

class BannerAdapter(
    context: Context,
    private val bannerListener: BannerListener
) : BaseListAdapter<NamedItem, BaseViewHolder<NamedItem, ListItemMeta>, ListItemMeta>(context, null) {

    /**
     * A lambda rather than a stored value, so each bind sees the current item count; with zero or
     * one item it is true.
     */
    private val isSingleItem: () -> Boolean = { itemCount <= 1 }

    /**
     * The returned view type is the layout id, which onCreateViewHolder passes straight to
     * inflate.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ImageActionItem -> VIEW_TYPE_URL
        is MtaBannerItem -> VIEW_TYPE_MTA
        is PartnershipBannerItem -> VIEW_TYPE_PARTNERSHIP
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder = when (viewType) {
        // The view type is also the layout resource to inflate, so no separate lookup table is
        // needed.
        VIEW_TYPE_URL -> UrlBannerViewHolder(inflate(viewType, parent), isSingleItem)
        VIEW_TYPE_MTA -> MtaBannerViewHolder(inflate(viewType, parent), isSingleItem)
        VIEW_TYPE_PARTNERSHIP -> PartnershipBannerViewHolder(
            inflate(viewType, parent), isSingleItem, bannerListener
        )
        else -> error("Unsupported view type: $viewType")
    }

    /**
     * Subclasses call super.onBind first so the width is set before any content is bound.
     */
    abstract class BannerViewHolder(
        view: View,
        private val isSingleItem: () -> Boolean
    ) : BaseViewHolder<NamedItem, ListItemMeta>(view) {

        override fun onBind(item: NamedItem) {
            // With several banners each one takes most of the screen width so the next one peeks in
            itemView.layoutParams = itemView.layoutParams.apply {
                // For example, a 1080 px screen gives 1080 × 0.88 = 950.4, which rounds to a 950
                // px wide banner.
                width = if (isSingleItem()) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    (itemView.context.getScreenWidth() * 0.88f).roundToInt()
                }
            }
        }
    }

    class UrlBannerViewHolder(view: View, isSingleItem: () -> Boolean) :
        BannerViewHolder(view, isSingleItem) {

        override fun onBind(item: NamedItem) {
            super.onBind(item)

            // A mismatched item returns here, leaving only the width set.
            val item = item as? ImageActionItem ?: return
            val language = LocaleInfo.language
            // Prefers an image whose language matches the current locale, ignoring case, then the
            // English one; if neither exists, no image is loaded and no click listener is set.
            val image = item.images.find { it.lang.equals(language, ignoreCase = true) }
                ?: item.images.find { it.lang.equals("en", ignoreCase = true) }

            if (image != null) {
                itemView.findViewById<ImageView>(R.id.iv).load(image.url)
                itemView.setDebounceClickListener {
                    Analytics.event("url_banner_click", mapOf("name" to item.name))
                    itemView.context.openUrl(item.actionUrl)
                }
            }
        }
    }

    class MtaBannerViewHolder(view: View, isSingleItem: () -> Boolean) :
        BannerViewHolder(view, isSingleItem) {

        override fun onBind(item: NamedItem) {
            super.onBind(item)

            if (item is MtaBannerItem) {
                // The click opens the given package if it can start, otherwise the fallback link.
                itemView.findViewById<MaterialButton>(R.id.btnStartTrading).setDebounceClickListener {
                    Analytics.event("mta_banner_click")
                    itemView.context.startAppOrOpenUrl(
                        packageName = "com.miralio.android.pa",
                        fallbackUrl = "https://go.onelink.me/ktkL/e6d05284"
                    )
                }
            }
        }
    }

    class PartnershipBannerViewHolder(
        view: View,
        isSingleItem: () -> Boolean,
        val listener: BannerListener
    ) : BannerViewHolder(view, isSingleItem) {

        override fun onBind(item: NamedItem) {
            super.onBind(item)

            if (item is PartnershipBannerItem) {
                // The text comes only from a string resource, converted to styled text; the item's
                // own fields are not read.
                val textTemplate = itemView.context.getString(
                    R.string.banner_partnership_title_format
                )

                // The safe call skips the text when the inflated layout has no tvDescription view.
                itemView.findViewById<TextView>(R.id.tvDescription)
                    ?.text = textTemplate.toSpanned()

                itemView.findViewById<MaterialButton>(R.id.btnKnowMore).setDebounceClickListener {
                    listener.onPartnershipLearnMore()
                }
            }
        }
    }

    companion object {

        /**
         * Layout resource ids serve as view types, so the three values are distinct.
         */
        private val VIEW_TYPE_URL = R.layout.item_banner_type_url
        private val VIEW_TYPE_MTA = R.layout.item_banner_type_mta
        private val VIEW_TYPE_PARTNERSHIP = R.layout.item_banner_type_partnership
    }
}
