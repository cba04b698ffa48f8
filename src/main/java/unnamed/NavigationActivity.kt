/*
 * Base activity that gets a NavController from the subclass's NavHostFragment and routes back
 * presses through it. On the graph's start destination, a back press goes through BackPressHelper
 * before the default handling; anywhere else it navigates up. On each destination change, it
 * pauses the current primary fragment and resumes the fragment matching the new destination's
 * class, when those are MvvmFragments.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.miralio.presentation.mvvm.MvvmFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator

abstract class NavigationActivity : BaseActivity2() {

    @Transient
    lateinit var navController: NavController

    abstract fun getNavHostFragment(): NavHostFragment

    override fun onBackPressed() {
        // A null current destination never equals the start id, so that case navigates up.
        val isEntryScreen = navController.currentDestination?.id == navController.graph.startDestinationId

        if (isEntryScreen) {
            // Default back handling, which may finish the activity, runs only when the helper does
            // not decline the press.
            if (!BackPressHelper.onBackPressDeclined(this)) {
                super.onBackPressed()
            }
        } else {
            onSupportNavigateUp()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navHostFragment = getNavHostFragment()
        // Must be assigned before any back press or navigate-up, since both read this lateinit
        // field.
        navController = navHostFragment.findNavController()
        val fragmentManager: FragmentManager = navHostFragment.childFragmentManager
        // Pause the fragment being left and resume the one being shown
        navController.addOnDestinationChangedListener { _, destination, _ ->

            if (destination is FragmentNavigator.Destination) {
                val className: String = destination.className

                val prev: Fragment? = fragmentManager.primaryNavigationFragment
                // Matches by fully qualified class name. The first fragment with that class wins,
                // and the result is null if none is attached yet.
                val next = fragmentManager.fragments.firstOrNull { it.javaClass.name == className }
                Logger.log(this, "navigate: {} -> {} of type {}", prev, next, className)

                if (prev is MvvmFragment<*>) {
                    prev.onPause()
                }
                if (next is MvvmFragment<*>) {
                    next.onResume()
                }
            }
        }

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
