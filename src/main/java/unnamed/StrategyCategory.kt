/*
 * Describes a strategy category as a name, a Filter and optional details, and defines fixed
 * category ids plus a preset STARRED category whose filter uses the favorites id.
 */
package unnamed

import unnamed.Strategy.Filter

data class StrategyCategory(
    var name: String,
    val filter: Filter,
    var description: String? = null,
    var typeRating: Boolean = false,
    var slug: String? = null,
) {
    companion object {
        const val ID_FAV = "favorites"
        const val ID_MY_STRATEGIES = "my"
        const val ID_FILTERED = "filtered"
        const val ID_ALL = "all_strategies"

        /**
         * Built once, so changes to its mutable fields, such as name, are seen by every user of
         * STARRED.
         */
        val STARRED: StrategyCategory =
            StrategyCategory(
                "Favorites",
                object : Filter(ID_FAV) {
                    // Any Filter with the same id and items equals this filter, whatever its
                    // class.
                    override fun equals(other: Any?): Boolean {
                        return other is Filter &&
                                other.id == this.id &&
                                other.items == this.items
                    }

                    override fun hashCode(): Int {
                        val thisHash = id.hashCode()
                        // The hash is the id hash plus the items hash, with null items counting as
                        // 0, so filters that compare equal hash alike.
                        return thisHash + (items?.hashCode() ?: 0)
                    }
                }
            )
    }
}
