/*
 * Orders Country2 values by title through compareValues, for sorting country lists.
 */
package unnamed

class CountryTitleComparator : Comparator<Country2> {
    override fun compare(first: Country2, second: Country2): Int = compareValues(first.title, second.title)
}
