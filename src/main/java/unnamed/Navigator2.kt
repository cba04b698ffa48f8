package unnamed

import android.os.Bundle
import androidx.annotation.IdRes

interface Navigator2 {

	/**
	 * Navigates back to some destination
	 */
	fun back()

	/**
	 * Navigates back to some destination if back stack contains it, otherwise navigate to [destinationId]
	 *
	 * @param args argument bundle to pass to the destination
	 */
	fun backOrNavigateTo(@IdRes destinationId: Int, args: Bundle? = null)

	fun backTo(@IdRes destinationId: Int, inclusive: Boolean = false)

	/**
	 * Navigates to a destination
	 *
	 * @param args argument bundle to pass to the destination
	 */
	fun navigateTo(
			@IdRes destinationId: Int,
			args: Bundle? = null,
			screenName: String? = null,
			screenArgs: Map<String, Any>? = null
	)

	/**
	 * Listeners are keyed by resultTag, the same key that backWithResult and removeResultListener
	 * take.
	 */
	fun setResultListener(resultTag: String, listener: NavigationResultListener)

	/**
	 * destinationId is optional, so callers may return a result without naming a back target.
	 */
	fun backWithResult(resultTag: String, result: Any?, @IdRes destinationId: Int? = null, inclusive: Boolean = false)

	fun removeResultListener(resultTag: String)
}
