/*
 * Maps integer keys to fee types; unknown keys fall back to ABSOLUTE_VALUE.
 */
package unnamed

enum class FeeType(val key: Int) {
	PERCENTAGE(0),
	ABSOLUTE_VALUE(1);

	companion object {
		fun byId(i: Int): FeeType {
			return when (i) {
				0 -> PERCENTAGE
				1 -> ABSOLUTE_VALUE
				else -> ABSOLUTE_VALUE
			}
		}
	}
}
