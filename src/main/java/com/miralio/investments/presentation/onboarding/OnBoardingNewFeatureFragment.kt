/*
 * Shows a bottom-sheet dialog describing a new feature, offering it only once per key and lining
 * up further requests while one sheet is open. showOnce stamps the key in shared preferences, then
 * gives the caller a callback that either opens a sheet with the Data in its arguments or appends
 * the Data to onboardingQueue when isShown is set. The companion's isShown flag and queue are
 * process-wide state shared by every instance. When a sheet is dismissed, onDismiss clears the
 * flag and opens the next queued Data, so queued sheets follow one another in request order.
 */
package com.miralio.investments.presentation.onboarding

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf

import com.miralio.investments.R
import com.miralio.presentation.BaseBottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

import java.io.Serializable
import java.util.LinkedList
import java.util.Queue

import unnamed.setBottomSheetHeight
import unnamed.setVisibleOrGone
import unnamed.toSpanned
import unnamed.withSafeFragmentManager

class OnBoardingNewFeatureFragment : BaseBottomSheetDialogFragment() {

    companion object {
        const val ATTR_DATA = "attr_data"
        const val ATTR_ONBOARDING_KEY = ".KEY_ONBOARDING_NEW_FEATURE"
        @JvmField
        var isShown = false
        @JvmField
        val onboardingQueue: Queue<Data> = LinkedList()

        // Hands the caller a callback that shows the onboarding, only the first time for this key
        fun showOnce(context: Context, key: String, promise: (onShowOnBoarding: (data: Data) -> Unit) -> Unit) {
            val sharedPref = context.getSharedPreferences(ATTR_ONBOARDING_KEY, Context.MODE_PRIVATE)
            // A stored value of 0, the default for an absent key, is what marks the key as never
            // shown.
            val lastShownAt = sharedPref.getLong(key, 0)
            if (lastShownAt == 0L) {
                // The timestamp is saved before the callback is handed out, so the key is not
                // offered again even if the caller never invokes the callback.
                with(sharedPref.edit()) {
                    putLong(key, System.currentTimeMillis())
                    apply()
                }
                // When no fragment manager is available, the callback does nothing, and the Data
                // is neither shown nor queued.
                promise { data ->
                    context.withSafeFragmentManager()?.let { manager ->
                        if (!isShown) {
                            // Setting the flag before show makes any further callback call during
                            // this sheet go to the queue.
                            isShown = true
                            OnBoardingNewFeatureFragment().apply {
                                arguments = bundleOf(ATTR_DATA to data)
                            }.show(manager, "OnBoardingNewFeatureFragment")
                        } else {
                            onboardingQueue.add(data)
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutResource(): Int = R.layout.fragment_onboarding_new_feature

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.contentView).setBottomSheetHeight(0.9f)
        requireView().findViewById<TextView>(R.id.btnSkip).setOnClickListener { dismissAllowingStateLoss() }
        requireView().findViewById<MaterialButton>(R.id.finishButton).setOnClickListener { dismissAllowingStateLoss() }

        // With no Data argument, the sheet dismisses itself and returns before filling any views;
        // that dismissal still runs onDismiss and advances the queue.
        val data = arguments?.getSerializable(ATTR_DATA) as Data? ?: run {
            dismissAllowingStateLoss()
            return
        }
        requireView().findViewById<AppCompatImageView>(R.id.imageView)?.setImageResource(data.iconRes)
        requireView().findViewById<TextView>(R.id.titleTextView)?.text = data.title.toSpanned()
        requireView().findViewById<TextView>(R.id.descriptionTextView)?.text = data.description.toSpanned()
        // With a null warning, the view is hidden and its text is set to null.
        requireView().findViewById<TextView>(R.id.warningTextView)?.setVisibleOrGone(data.warning != null)
        requireView().findViewById<TextView>(R.id.warningTextView)?.text = data.warning?.toSpanned()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogNoBackground)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The flag is cleared even when no activity or manager is available, so queued items then
        // wait until a later sheet opens and is dismissed.
        isShown = false
        activity?.let { fragmentActivity ->
            fragmentActivity.withSafeFragmentManager()?.let { manager ->
                onboardingQueue.poll()?.let { data ->
                    isShown = true
                    OnBoardingNewFeatureFragment().apply {
                        arguments = bundleOf(ATTR_DATA to data)
                    }.show(manager, "OnBoardingNewFeatureFragment")
                }
            }
        }
    }

    /**
     * Data is Serializable so it can go into the arguments bundle through bundleOf and be read
     * back with getSerializable.
     */
    data class Data(
        val iconRes: Int,
        val title: String,
        val description: String,
        val warning: String? = null
    ) : Serializable

}
