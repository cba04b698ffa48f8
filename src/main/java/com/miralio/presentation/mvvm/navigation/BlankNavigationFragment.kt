/*
 * A fragment that only supplies the fragment_navigation_blank layout resource to its base class.
 */
package com.miralio.presentation.mvvm.navigation

import com.miralio.presentation.BaseFragment
import com.miralio.presentation.R

open class BlankNavigationFragment : BaseFragment() {
  override fun getLayoutResource(): Int = R.layout.fragment_navigation_blank
}
