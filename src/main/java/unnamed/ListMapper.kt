/*
 * Converts B values back to A, mapping lists element by element in order.
 */
package unnamed

interface ListMapper<A, B : Any> : Mapper2<A, B> {
    fun mapFrom(input: B): A
    fun mapFrom(collection: List<B>): List<A> =
        collection.map { mapFrom(it) }


}
