/*
 * Fragment base that hosts a NavHostFragment and registers its NavController with an injected
 * NavigationHolder under routerTag while the view exists. onViewCreated is final: it looks up the
 * host, stores and registers the controller, then calls setupNavigation, the hook for subclasses.
 * onDestroyView unregisters the same tag, so routerTag must return the same value both times.
 */
package com.miralio.presentation

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject
import androidx.navigation.NavController
import unnamed.NavigationHolder

abstract class BaseNavigationFragment(@IdRes private val navHostFragmentId: Int) : BaseFragment() {

    @Inject
    lateinit var sherpa: NavigationHolder

    lateinit var navController: NavController

    override fun onDestroyView() {
        super.onDestroyView()
        sherpa.removeNavController(routerTag)
    }

    open fun setupNavigation() {
        // nothing to do here
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if navHostFragmentId finds no fragment or a fragment of another type.
        val navHostFragment = childFragmentManager.findFragmentById(navHostFragmentId) as NavHostFragment

        navController = navHostFragment.navController
        sherpa.setNavController(navController, routerTag)

        setupNavigation()
    }

    abstract val routerTag: String
}
