/*
 * Holds a from and to index; NULL sets both to -1.
 */
package unnamed

data class IndexRange(val from: Int, val to: Int) {

    override fun toString() = "Range(from=$from, to=$to)"

    companion object {

        val NULL = IndexRange(-1, -1)
    }
}
