package unnamed

/**
 * Small text helpers called as StringUtils.x.
 */
object StringUtils {

    /**
     * A builder that starts with the given character, for short labels such as ">50".
     */
    fun builder(first: Char): StringBuilder = StringBuilder().append(first)

    /** The parts one after another; a null part adds nothing. */
    fun concat(vararg parts: CharSequence?): String = parts.joinToString("") { it ?: "" }
}
