/*
 * Joins values into one string with each value preceded by a comma, so the result starts with a
 * comma and is empty when no values are given.
 */
package unnamed

import java.util.Arrays

class PlainStrings {
    companion object {
        /**
         * Example: ("a", null, arrayOf(1, 2)) gives ",a,,[1, 2]", because arrays print their
         * elements and null prints nothing.
         */
        fun toPlainString(vararg objects: Any?): String {
            val builder = StringBuilder()
            for (any in objects) {
                builder.append(',')
                when (any) {
                    is Array<*> -> builder.append(Arrays.toString(any))
                    else -> {
                        builder.append(any ?: "");
                    }
                }
            }
            return builder.toString()
        }
    }
}
