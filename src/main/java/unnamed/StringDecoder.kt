package unnamed

/**
 * Where the security code hides its strings. They stay hidden: nothing here decodes them, and
 * each call hands back what it was given.
 */
object StringDecoder {

    @JvmStatic
    fun load(encoded: String): String = encoded

    @JvmStatic
    fun decode(encoded: String): String = encoded

    @JvmStatic
    fun decrypt(encoded: String): String = encoded
}
