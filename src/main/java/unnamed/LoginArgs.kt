package unnamed

import android.os.Bundle

/**
 * Arguments of the login activity destination, read back by the activity as EXTRA_SCREEN_DATA.
 */
object LoginArgs {
    const val EXTRA_SCREEN_DATA = "EXTRA_SCREEN_DATA"

    fun bundleArgs(data: LoginData): Bundle = Bundle().apply { putSerializable(EXTRA_SCREEN_DATA, data) }
}
