/*
 * Shows one onboarding slide: a Lottie animation from a raw resource above a title and a
 * description from string resources. create stores the three resource ids in the arguments bundle,
 * and onViewCreated reads them back and applies them to the views. Because the ids travel in the
 * arguments, a fragment recreated by the system rebuilds the same slide.
 */
package com.miralio.investments.presentation.onboarding

import android.os.Bundle
import android.view.View
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.miralio.investments.R
import com.miralio.presentation.BaseFragment
import kotlinx.android.synthetic.main.fragment_onboarding_item.*

class OnBoardingItemFragment : BaseFragment() {

    override fun getLayoutResource(): Int =  R.layout.fragment_onboarding_item

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments are required here, so the fragment must be built through create rather
        // than the bare constructor.
        animationView.setAnimation(arguments!!.getInt(ARG_ANIM))
        titleTextView.setText(arguments!!.getInt(ARG_TITLE))
        descriptionTextView.setText(arguments!!.getInt(ARG_DESCRIPTION))
    }

    companion object {

        const val ARG_ANIM = "arg_anim_res"
        const val ARG_TITLE = "arg_title_res"
        const val ARG_DESCRIPTION = "arg_description_res"

        fun create(
            @RawRes anim: Int,
            @StringRes title: Int,
            @StringRes description: Int
        ) : OnBoardingItemFragment {
            // The three ids go in under the ARG_ keys, which are exactly the keys onViewCreated
            // reads back.
            return OnBoardingItemFragment().also { fragment ->
                fragment.arguments = Bundle().also { arguments ->
                    arguments.putInt(ARG_ANIM, anim)
                    arguments.putInt(ARG_TITLE, title)
                    arguments.putInt(ARG_DESCRIPTION, description)
                }
            }
        }
    }
}
