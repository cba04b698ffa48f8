/*
 * Adds nothing of its own to BaseViewModel; it only passes the Application up to it.
 */
package unnamed

import android.app.Application

class AppViewModel(app: Application) : BaseViewModel(app) {
}
