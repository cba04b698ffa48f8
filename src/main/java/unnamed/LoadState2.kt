/*
 * Load status values: three shared singleton states compared by identity, plus an Error data class
 * carrying an optional code, message and throwable.
 */
package unnamed

open class LoadState2{

    companion object {
        val LOADED = LoadState2()
        val LOADING = LoadState2()
        val NO_INTERNET = LoadState2()
    }

    data class Error(
        val code: String? = null,
        val message: String? = null,
        val throwable: Throwable? = null
    ) : LoadState2()
}
