/*
 * A nav host that replaces the default fragment navigator with StatefulFragmentNavigator, built on
 * the child fragment manager with this host's id as its container. On each change to a
 * DestinationTypes.Destination, it calls onResume directly on the first child fragment whose class
 * name matches the destination's.
 */
package com.miralio.presentation

import androidx.navigation.fragment.NavHostFragment
import unnamed.DestinationTypes
import unnamed.Logger
import androidx.navigation.NavController
import unnamed.Navigator
import unnamed.StatefulFragmentNavigator

class StatefulNavHostFragment : NavHostFragment() {

    override fun createFragmentNavigator(): Navigator<out DestinationTypes.Destination> =
        StatefulFragmentNavigator(requireContext(), childFragmentManager, id)

    override fun onCreateNavController(navController: NavController) {
        super.onCreateNavController(navController)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination is DestinationTypes.Destination) {
                // Re-deliver onResume to the already existing fragment of the new destination
                val fragment = childFragmentManager
                    .fragments
                    .firstOrNull { it.javaClass.name == destination.className() }
                if (fragment != null) {
                    Logger.log(this,"addOnDestinationChangedListener: {}", destination.className())
                    // This is a direct call outside the lifecycle, so the fragment's onResume
                    // logic runs again while its lifecycle state stays unchanged.
                    fragment.onResume()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
