/*
 * Kotlin extension that lets any Fragment look up its navigation controller.
 */
@file:JvmName("FragmentNavigation")

package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

fun Fragment.findNavController() = NavHostFragment.findNavController(this)
