/*
 * Models a query filter as a key, a comparison lookup and a value, with FilterParams describing
 * what a key allows: bounds, choices, lookups and per-lookup defaults. FilterParams.createFilter
 * turns a params entry into a filter with its key. FilterParams compares by key alone and
 * QueryFilter by key and lookup, so a changed value never makes two filters unequal.
 */
package unnamed

import java.io.Serializable

data class QueryFilter(val key: String,
                       val lookup: FilterLookup,
                       val value: Any?) : Serializable {
    data class FilterParams(val key: String) {
        var minValue: Int? = null
        var maxValue: Int? = null
        var required = false
        var lookups: List<FilterLookup> = ArrayList()
        var choices: LinkedHashMap<Any, String> = LinkedHashMap()
        var defaults: Map<FilterLookup, Any?> = LinkedHashMap()

        /**
         * Only defaults gets a new map; lookups and choices still point at the same collections as
         * this instance.
         */
        fun copy(): FilterParams {
            val params = FilterParams(key = key)
            params.minValue = minValue
            params.maxValue = maxValue
            params.required = required
            params.lookups = lookups
            params.choices = choices
            params.defaults = HashMap(defaults)
            return params
        }

        fun createFilter(lookup: FilterLookup, value: Any?): QueryFilter {
            return QueryFilter(key, lookup, value)
        }

        /**
         * Params for the same key are equal whatever their bounds or choices.
         */
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else other is FilterParams && (key == other.key)
        }

        override fun hashCode(): Int {
            return key.hashCode()
        }

        override fun toString(): String {
            return "Params(key=$key)"
        }
    }

    /**
     * Each lookup carries a suffix, empty for EQ; GTE, for example, holds "__gte".
     */
    enum class FilterLookup(val suffix: String) {
        EQ(suffix = ""),
        GT(suffix = "__gt"),
        GTE(suffix = "__gte"),
        LT(suffix = "__lt"),
        LTE(suffix = "__lte"),
        IN(suffix = "__in"),
        NOT_IN(suffix = "__not_in");

        companion object {
            /**
             * Maps a text id such as "not_in" to NOT_IN; any other text throws.
             */
            fun byId(id: String): FilterLookup {
                return when (id) {
                    "eq" -> EQ
                    "gt" -> GT
                    "gte" -> GTE
                    "lt" -> LT
                    "lte" -> LTE
                    "in" -> IN
                    "not_in" -> NOT_IN
                    else -> throw IllegalArgumentException("wrong identifier $id")
                }
            }
        }
    }

    /**
     * Filters are equal by key and lookup only; the value is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as QueryFilter
        if (key != other.key) return false
        if (lookup != other.lookup) return false
        return true
    }

    /**
     * Built from key and lookup only, matching equals; two price GT filters with values 5 and 9
     * share one hash.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + lookup.hashCode()
        return result
    }

    override fun toString(): String {
        return "Filter(key=$key, lookup=$lookup, value=$value)"
    }
}
