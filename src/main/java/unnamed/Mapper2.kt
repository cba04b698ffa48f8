/*
 * Maps A to B. The list overload applies the single-item mapTo to each element in order.
 */
package unnamed

interface Mapper2<in A, out B> {

    fun mapTo(input: A): B

    fun mapTo(collection: List<A>): List<B> {
        return collection.map { mapTo(it) }.toList()
    }

}
