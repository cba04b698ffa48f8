/*
 * Shows a rating dialog that the user cannot cancel. It connects the rate, close and positive-rate
 * buttons and the rating bar to RateUsViewModel. It then reacts to the states the view model emits
 * on ratingStateLiveData. The view model decides every state change; this fragment only enables
 * the rate button, swaps the intro panel for the store panel, or opens the store listing. Back
 * presses go to the view model through an overridden Dialog.onBackPressed instead of dismissing
 * the dialog. Once the layout is done, a delayed transition animates the header background and the
 * smile image into view.
 */
package com.miralio.investments.presentation.investment.details.rate

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.RatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmDialogFragment
import com.google.android.material.button.MaterialButton
import unnamed.BackPressedHandler
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import unnamed.LiveDataObserver
import unnamed.RateUsViewModel
import unnamed.RateUsViewModel.RatingState
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import unnamed.invisible
import unnamed.setDebounceClickListener
import unnamed.visible

class RateUsTrickyDialogFragment : MvvmDialogFragment<RateUsViewModel>(), BackPressedHandler {

    override fun getViewModelType(): Class<RateUsViewModel> = RateUsViewModel::class.java

    /**
     * The work is posted to the smile view's queue so it runs after layout, when the views have
     * real bounds for ChangeBounds to record.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Animate the header and the smile in once the view has been laid out
        requireView().findViewById<ImageView>(R.id.ivSmile).post {
            // All four transitions share one set of timing: 250 ms duration, a 1200 ms start delay
            // and an overshoot interpolator. The header background animates its bounds, while the
            // smile changes bounds and image transform and slides in from the bottom.
            TransitionSet().apply {
                duration = 250
                setStartDelay(1200)
                addTransition(ChangeBounds().apply { addTarget(requireView().findViewById<View>(R.id.vHeaderBg)) })
                addTransition(ChangeImageTransform().apply { addTarget(requireView().findViewById<ImageView>(R.id.ivSmile)) })
                addTransition(ChangeBounds().apply { addTarget(requireView().findViewById<ImageView>(R.id.ivSmile)) })
                addTransition(Slide(Gravity.BOTTOM).apply { addTarget(requireView().findViewById<ImageView>(R.id.ivSmile)) })
                interpolator = OvershootInterpolator()
                // This call must come before the visible() calls below, so the smile's parent can
                // capture the start state and animate the change. If the order were swapped, the
                // views would appear with no animation.
                TransitionManager.beginDelayedTransition(requireView().findViewById<ImageView>(R.id.ivSmile).parent as ViewGroup, this@apply)
            }
            requireView().findViewById<ImageView>(R.id.ivSmile).visible()
            requireView().findViewById<View>(R.id.vHeaderBg).visible()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops outside taps and back from dismissing the dialog; back is instead handled by the
        // Dialog subclass below.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireContext(), theme) {
        override fun onBackPressed() {
            // Replaces the default dismiss on back; the Boolean returned by onFragmentBackPressed
            // is discarded here.
            onFragmentBackPressed()
        }
    }

    override fun onFragmentBackPressed(): Boolean {
        viewModel.onBackPressed()
        // Always returns false after notifying the view model.
        return false
    }

    override fun bind(viewModel: RateUsViewModel) {
        requireView().findViewById<MaterialButton>(R.id.btnRate).setDebounceClickListener(RateClickHandler(viewModel))
        requireView().findViewById<ImageView>(R.id.ivClose).setDebounceClickListener(CloseClickHandler(viewModel))
        requireView().findViewById<MaterialButton>(R.id.btnPositiveRatingRate).setDebounceClickListener(PositiveRatingClickHandler(viewModel))
        requireView().findViewById<RatingBar>(R.id.ratingBar).setOnRatingBarChangeListener(RatingChangeHandler(viewModel))

        // The observer is tied to viewLifecycleOwner, so it stops with the view; bind must run
        // once the view exists, because requireView() throws otherwise.
        viewModel.ratingStateLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<RatingState> {
            override fun onChanged(state: RatingState?) {
                // Null states are ignored, and any other state falls into the empty else branch,
                // leaving the UI unchanged.
                state?.let {
                    when (it) {
                        RatingState.RATE_INTRO_RATE_ENABLED -> {
                            requireView().findViewById<MaterialButton>(R.id.btnRate).isEnabled = true
                        }
                        RatingState.RATE_POSITIVE -> {
                            requireView().findViewById<ConstraintLayout>(R.id.clIntro).invisible()
                            requireView().findViewById<ConstraintLayout>(R.id.clGooglePlay).visible()
                        }
                        RatingState.GO_TO_STORE -> {
                            openPlayStore()
                        }
                        else -> {
                        }
                    }
                }
            }
        })
    }

    // Opens the app page in the Play Store app if installed, otherwise in the browser
    @Suppress("DEPRECATION")
    private fun openPlayStore() {
        // Returns without doing anything if the fragment is detached, since context is null then.
        val context = context ?: return
        val appPackageName = context.packageName
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
        val pm = context.packageManager
        // Lists every activity that can handle the market URI. Only one from the
        // com.android.vending package is used, and because of the break the first match wins.
        val lst = pm.queryIntentActivities(intent, 0)
        var isMarketPresent = false
        for (resolveInfo in lst) {
            if (resolveInfo.activityInfo.applicationInfo.packageName != "com.android.vending") continue
            val info = resolveInfo.activityInfo
            val cn = ComponentName(info.applicationInfo.packageName, info.name)
            // These flags start the store in its own task, which lets startActivity run from a
            // non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Setting the component makes the intent explicit, so no chooser appears even if other
            // apps also handle market URIs.
            intent.component = cn
            context.startActivity(intent)
            isMarketPresent = true
            break
        }
        // If no matching activity was found, the https listing URL goes to whatever handles web
        // links; if nothing does, startActivity throws ActivityNotFoundException.
        if (isMarketPresent.not()) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }

    override fun getLayoutResource(): Int = R.layout.dialog_rate_tricky

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
