/*
 * Reporting periods keyed by lowercase string ids; toString returns the id and byId parses it
 * back.
 */
package unnamed

enum class Period(val id: String) {
    WEEK("week"), MONTH("month"), QUARTER("quarter"), HALFYEAR("halfyear"), YEAR("year");

    override fun toString() = id

    companion object {
        /**
         * Null gives null; the id is uppercased to match a constant name, so an unknown id makes
         * valueOf throw IllegalArgumentException.
         */
        fun byId(value: String?) = value?.let { Period.valueOf(it.uppercase()) }
    }
}
