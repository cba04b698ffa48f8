package unnamed

import android.content.Context

/**
 * One of the trader's own strategies as the feed lists it: its place in the list (-1 where the
 * list shows no places), its name, its figures and its number of posts.
 */
class TraderStrategyItem(
    val strategy: Strategy,
    val id: Int,
    val name: CharSequence?,
    val attrs: CharSequence,
    val posts: CharSequence
) {

    constructor(context: Context, strategy: Strategy, position: Int) : this(
        strategy,
        position,
        strategy.name,
        StrategyAttribute.GROWTH.getOtherDetailedAttributes(context, strategy),
        strategy.messageCount.toString()
    )

    override fun toString(): String = "TraderStrategyItem(account=${strategy.account}, id=$id)"
}
