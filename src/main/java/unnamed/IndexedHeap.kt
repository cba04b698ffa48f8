/*
 * A binary min-heap stored in a growable array, where each node records which heap it belongs to
 * and its current array index. Insert appends and sifts up; removeAt moves the last node into the
 * gap and sifts it up or down. Swap keeps each node's index in step with its slot. Only peek and
 * peekOrNull are synchronized.
 */
package unnamed

class IndexedHeap<T> where T : HeapNode, T : Comparable<T> {
    /**
     * Created with capacity 4 on first insert and doubled when full; slots at index size and
     * beyond are null.
     */
    private var items: Array<T?>? = null

    @JvmField
    @Volatile
    var size: Int = 0

    @Synchronized
    fun peek(): T? = items?.get(0)

    // Removes and returns the first item, or null when the heap is empty.
    @Synchronized
    fun peekOrNull(): T? = if (size > 0) removeAt(0) else null

    @PublishedApi
    internal fun removeAt(index: Int): T {
        // Removing from an empty heap throws IllegalStateException.
        check(size > 0)
        val a = items!!
        var i = index
        size--
        if (i < size) {
            // The node moved into slot i may be smaller than its parent, so it goes up, or larger
            // than a child, so it goes down. For example, removing index 1 from size 5 moves index
            // 4 there and compares it with parent 0.
            swap(i, size)
            val j = (i - 1) / 2
            if (i > 0 && a[i]!! < a[j]!!) {
                swap(i, j)
                siftUp(j)
            } else {
                while (true) {
                    var k = i * 2 + 1
                    if (k >= size) break
                    // Picks the smaller child, so the parent ends up no larger than either.
                    if (k + 1 < size && a[k + 1]!! < a[k]!!) k++
                    if (a[i]!! <= a[k]!!) break
                    swap(i, k)
                    i = k
                }
            }
        }
        // After the swap the removed node sits in the old last slot, so it is detached and that
        // slot is cleared.
        val result = a[size]!!
        check(result.heap == this)
        result.heap = null
        result.index = -1
        a[size] = null
        return result
    }

    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val j = (i - 1) / 2
            if (items!![j]!! <= items!![i]!!) break
            swap(i, j)
            i = j
        }
    }

    @PublishedApi
    internal fun insert(u: T) {
        check(u.heap == null)
        u.heap = this
        // For example, the fifth insert finds size 4 equal to capacity 4 and copies into an array
        // of 8.
        val a = items ?: (arrayOfNulls<HeapNode>(4) as Array<T?>)
            .also { items = it }
        val result =
            if (size >= a.size) a.copyOf(size * 2)
                .also { items = it }
            else a
        val i = size++
        result[i] = u
        u.index = i
        siftUp(i)
    }

    fun swap(i: Int, j: Int) {
        val a = items!!
        val ai = a[i]!!
        val aj = a[j]!!
        a[i] = aj
        a[j] = ai
        ai.index = j
        aj.index = i
    }
}
