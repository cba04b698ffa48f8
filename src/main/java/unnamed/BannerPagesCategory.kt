/*
 * Renders a horizontally paged list of banners as a strategy detail card. init must run before
 * bind. init creates the adapter, routes the partnership click to analytics and to opening a link,
 * and sets up the RecyclerView with a pager indicator and snapping. bind fills the adapter and
 * sets the card's height from the screen width. Equality and hashing depend only on the banner
 * list.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import kotlin.math.roundToInt

class BannerPagesCategory(
    private val banners: List<FeatureBannerPages.Banner>,
    private val partnerLink: () -> String
) : StrategyDetailCard {

    /**
     * This is assigned in init, so calling bind before init throws.
     */
    private lateinit var bannersAdapter: BannerAdapter

    override fun init(view: View) {
        super.init(view)

        bannersAdapter = BannerAdapter(
            view.context,
            object : BannerListener {
                override fun onPartnershipLearnMore() {
                    Analytics.event("partnership_banner_click")
                    // partnerLink is read at click time, so the link current at that moment is
                    // opened.
                    view.context.openUrl(partnerLink())
                }
            })

        view.findViewById<RecyclerView>(R.id.rvBanners).apply {
            adapter = bannersAdapter
            layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                PagerIndicatorDecoration(
                    context,
                    getColorAttr(context, com.miralio.design.R.attr.myDividerLight),
                    getColorAttr(context, com.miralio.data.R.attr.colorAccent),
                )
            )
        }.let(RecyclerSnapHelper()::attachTo)
    }

    override fun bind(view: View) {
        super.bind(view)

        // Banners that TypeMapper.mapTo maps to null are dropped, so itemCount can be smaller than
        // banners.size.
        bannersAdapter.setItems(banners.mapNotNull(TypeMapper::mapTo))

        view.layoutParams.apply {
            val widthRatio =
                if (bannersAdapter.itemCount > 1) BANNER_WIDTH_TO_SCREEN_WIDTH_RATIO
                else 1f

            val screenWidth = view.context.getScreenWidth()

            // For example, on a 1000 px wide screen with several banners the height is 1000 × 0.88
            // × 0.8 = 704 px. With one banner it is 800 px.
            height = (screenWidth * widthRatio * BANNER_CATEGORY_HEIGHT_TO_WIDTH_RATIO).roundToInt()
        }.let(view::setLayoutParams)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BannerPagesCategory

        if (banners != other.banners) return false

        return true
    }

    override fun hashCode(): Int {
        return banners.hashCode()
    }

    override val layoutRes: Int
        get() = R.layout.item_banner_pages_category

    private companion object {
        const val BANNER_WIDTH_TO_SCREEN_WIDTH_RATIO = 0.88f
        const val BANNER_CATEGORY_HEIGHT_TO_WIDTH_RATIO = .8f
    }
}
