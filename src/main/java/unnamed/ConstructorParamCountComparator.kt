/*
 * Sorts constructors from most to fewest parameters by comparing the second argument's count
 * against the first's, so each argument must be a Constructor.
 */
package unnamed

import java.lang.reflect.Constructor

class ConstructorParamCountComparator<T>: Comparator<T> {
    override fun compare(first: T, second: T): Int =
            compareValues((second as Constructor<*>).parameterTypes.size,
                    (first as Constructor<*>).parameterTypes.size)
}
