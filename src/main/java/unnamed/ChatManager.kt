package unnamed

import android.app.Activity

/**
 * The support chat as the screens reach it: their toolbar's support button starts it over the
 * given activity (ChatModule provides the implementation).
 */
interface ChatManager {
    fun start(activity: Activity)
}
