/*
 * Registers each subclass's navigation controller with the injected holder under its router tag
 * while the screen is resumed, and removes it on pause.
 */
package unnamed

import androidx.navigation.NavController
import javax.inject.Inject

abstract class BaseSherpaFragment<VM : BaseViewModel>(
    attachToParentToFix: Boolean = false,
    attachToRootAfter: Boolean = true
) : BaseViewModelActivity<VM>(
    attachToParentToFix
) {

    /**
     * Must be injected before onResume runs, since reading an unset lateinit property throws.
     */
    @Inject
    lateinit var sherpa: NavigationHolder

    abstract val routerTag: String

    abstract val navController: NavController

    override fun onResume() {
        super.onResume()
        sherpa.setNavController(navController, routerTag)
    }

    override fun onPause() {
        super.onPause()
        sherpa.removeNavController(routerTag)
    }

}
