/*
 * Shows a full-screen translucent dialog that highlights one view. bundleArgs snapshots the view
 * to an internal-storage file and packs the file name, position, overlay color, shape and flags
 * into a Bundle, which the dialog reads back through lazy properties. onViewCreated loads the
 * snapshot at the recorded position, tints the overlay, and lets setupHintView place the
 * subclass's hint above or below it; onActivityCreated then fades the pieces in. A process-wide
 * shown flag and queue make show and showNow queue a hint while another is visible. Each onDismiss
 * deletes its file, fades out and shows the next queued hint.
 */
package com.miralio.investments.presentation.common.hithelper

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.miralio.investments.R
import java.util.LinkedList
import java.util.Queue
import java.util.UUID
import unnamed.BitmapStorage
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.ImageViewCompat
import unnamed.animateVisibility
import unnamed.dpToPx
import unnamed.getAsBitmap
import unnamed.getRawBounds
import unnamed.getScreenHeight
import unnamed.setHeight
import unnamed.setWidth

abstract class ViewHintDialog : DialogFragment() {

    enum class OverlayShape { CIRCLE, ROUND_RECT }

    /**
     * Called once from setupHintView with the hint container as container, before the constraints
     * are applied; the returned View is not used, so only what the implementation adds to
     * container appears.
     */
    abstract fun onCreateHintView(inflater: LayoutInflater, container: ViewGroup): View

    private val fileName: String? by lazy {
        arguments?.getString(ARGUMENT_FILE_NAME)
    }

    /**
     * getParcelable returns null both when there are no arguments and when the entry is missing,
     * so either case throws on first read.
     */
    private val bounds: Rect by lazy {
        arguments?.getParcelable(ARGUMENT_RAW_BOUNDS)
            ?: throw IllegalStateException("Must supply arguments with bundleArgs()")
    }

    /**
     * Throws only when there is no arguments bundle at all; a bundle without this key yields
     * Bundle's default of 0.
     */
    private val overlayColor: Int by lazy {
        arguments?.getInt(ARGUMENT_OVERLAY_COLOR)
            ?: throw IllegalStateException("Must supply arguments with bundleArgs()")
    }

    private val overlayShape: OverlayShape by lazy {
        arguments?.getSerializable(ARGUMENT_OVERLAY_SHAPE) as? OverlayShape
            ?: throw IllegalStateException("Must supply arguments with bundleArgs()")
    }

    /**
     * Same rule as overlayColor: a missing key reads as false rather than throwing.
     */
    private val invertSourceColors: Boolean by lazy {
        arguments?.getBoolean(ARGUMENT_INVERT_SOURCE_COLORS)
            ?: throw IllegalStateException("Must supply arguments with bundleArgs()")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme set here is the one onCreateDialog passes as theme, so this must run before
        // the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_NoActionBar_TranslucentDecor)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                // Back closes through dismiss, so the same onDismiss cleanup and queue hand-off
                // run.
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_view_hint, container, false)

        // A transparent window background leaves the tinted overlay image as the only dimming
        // layer.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a snapshot file there is nothing to highlight; onDismiss then skips the file
        // deletion because fileName is null.
        if (fileName == null) {
            dismissAllowingStateLoss()
            return
        }

        val sourceBitmap = BitmapStorage.getBitmapFromInternalStorage(requireContext(), fileName!!)
        requireView().findViewById<ImageView>(R.id.ivSourceView).setImageBitmap(sourceBitmap)

        setupOverlay()

        // The filter changes only how the ImageView draws the bitmap; the stored file is
        // untouched.
        if (invertSourceColors) {
            requireView().findViewById<ImageView>(R.id.ivSourceView).colorFilter = ColorMatrixColorFilter(NEGATIVE)
        }

        (requireView().findViewById<ImageView>(R.id.ivSourceView).layoutParams as ViewGroup.MarginLayoutParams)
            .also {
                // The margins place the snapshot's top-left corner at the left and top stored by
                // bundleArgs.
                it.leftMargin = bounds.left
                it.topMargin = bounds.top
            }

        ImageViewCompat.setImageTintList(
            requireView().findViewById<ImageView>(R.id.overlay), ColorStateList.valueOf(
                overlayColor
            ))

        // setupOverlay must run before this, because setupHintView clones the layout's current
        // sizes, including the 2dp spacers.
        setupHintView()
        // A touch on the overlay, outside the hint's own views, closes it when asked for.
        if (arguments?.getBoolean(ARGUMENT_DISMISS_ON_TOUCH_OUTSIDE) == true) view.setOnClickListener { dismiss() }
    }

    private fun setupHintView() {
        val sourceViewY = bounds.centerY().toFloat()
        // True when the source's centre is below mid-screen. On a 2000px screen, a centre Y of
        // 1400 exceeds 1000, so the hint goes above the source; a centre of exactly 1000 places it
        // below.
        val overlayOnTopHalf = sourceViewY > requireContext().getScreenHeight() / 2f

        val constraintSet = ConstraintSet()
        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.clParent))
        // Above the source, the arrow and container sit over sTop, and bias 1 pulls the container
        // down against the arrow.
        if (overlayOnTopHalf) {
            constraintSet.connect(
                requireView().findViewById<View>(R.id.arrow).id, BOTTOM,
                requireView().findViewById<Space>(R.id.sTop).id, TOP
            )
            constraintSet.connect(
                requireView().findViewById<FrameLayout>(R.id.flHintContainer).id, BOTTOM,
                requireView().findViewById<Space>(R.id.sTop).id, TOP
            )
            constraintSet.connect(
                requireView().findViewById<FrameLayout>(R.id.flHintContainer).id, TOP,
                PARENT_ID, TOP
            )
            constraintSet.setVerticalBias(requireView().findViewById<FrameLayout>(R.id.flHintContainer).id, 1f)
        } else {
            // Below the source is the mirror image: both are anchored under sBottom, and bias 0
            // pulls the container up to the arrow.
            constraintSet.connect(
                requireView().findViewById<View>(R.id.arrow).id, TOP,
                requireView().findViewById<Space>(R.id.sBottom).id, BOTTOM
            )
            constraintSet.connect(
                requireView().findViewById<FrameLayout>(R.id.flHintContainer).id, TOP,
                requireView().findViewById<Space>(R.id.sBottom).id, BOTTOM
            )
            constraintSet.connect(
                requireView().findViewById<FrameLayout>(R.id.flHintContainer).id, BOTTOM,
                PARENT_ID, BOTTOM
            )
            constraintSet.setVerticalBias(requireView().findViewById<FrameLayout>(R.id.flHintContainer).id, 0f)
        }
        onCreateHintView(layoutInflater, requireView().findViewById(R.id.flHintContainer))
        // Applied last, after the hint content has been placed in the container.
        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.clParent))
    }

    private fun setupOverlay() {
        // CIRCLE keeps the layout's defaults; only ROUND_RECT swaps the drawable and resizes the
        // spacers.
        if (overlayShape == OverlayShape.ROUND_RECT) {
            requireView().findViewById<ImageView>(R.id.overlay).setImageResource(R.drawable.bg_stub_rounded)

            val strokeSizePx = dpToPx(2f)

            // sTop and sBottom are the anchors used by setupHintView, so their height also shifts
            // the arrow and hint by that amount.
            listOf(
                requireView().findViewById<Space>(R.id.sTop),
                requireView().findViewById<Space>(R.id.sBottom),
            ).forEach { it.setHeight(strokeSizePx) }
            listOf(
                requireView().findViewById<Space>(R.id.sStart),
                requireView().findViewById<Space>(R.id.sEnd),
            ).forEach { it.setWidth(strokeSizePx) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The three pieces fade in together once the view is fully set up.
        requireView().findViewById<ImageView>(R.id.overlay).animateVisibility(true)
        requireView().findViewById<FrameLayout>(R.id.flHintContainer).animateVisibility(true)
        requireView().findViewById<View>(R.id.arrow).animateVisibility(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cleared first so that the queued hint's showNow below is shown rather than queued again.
        shown = false

        fileName?.also { BitmapStorage.deleteBitmapFromInternalStorage(requireContext(), it) }
        // super.onDismiss is deferred until the overlay's fade-out ends, so the fragment's own
        // dismiss handling waits for the animation.
        requireView().findViewById<ImageView>(R.id.overlay).animateVisibility(false) { super.onDismiss(dialog) }
        requireView().findViewById<FrameLayout>(R.id.flHintContainer).animateVisibility(false)
        requireView().findViewById<View>(R.id.arrow).animateVisibility(false)
        // One queued hint per dismiss.
        callbackQueue.poll()?.also { it.hintInstance.showNow(it.manager, it.hintTag) }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // shown lives in the companion, so it is shared by every ViewHintDialog subclass, and
        // while any hint is up new ones are queued. This check runs before the second branch sets
        // shown, so one call either queues or shows, never both. With saved state or a destroyed
        // manager the call does nothing.
        if (shown && !manager.isStateSaved && !manager.isDestroyed) {
            callbackQueue.add(HintData(manager, this, tag))
        }
        if (!shown && !manager.isStateSaved && !manager.isDestroyed) {
            super.show(manager, tag)
            shown = true
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        // Same queue-or-show rule as show, but the fragment transaction is committed immediately.
        if (shown && !manager.isStateSaved && !manager.isDestroyed) {
            callbackQueue.add(HintData(manager, this, tag))
        }
        if (!shown && !manager.isStateSaved && !manager.isDestroyed) {
            super.showNow(manager, tag)
            shown = true
        }
    }

    /**
     * Holds everything needed to replay a show call later from onDismiss.
     */
    data class HintData(val manager: FragmentManager, val hintInstance: ViewHintDialog, val hintTag: String? = null)

    companion object {
        
        private const val ARGUMENT_FILE_NAME = "ARGUMENT_FILE_NAME"
        private const val ARGUMENT_RAW_BOUNDS = "ARGUMENT_RAW_BOUNDS"
        private const val ARGUMENT_OVERLAY_COLOR = "ARGUMENT_OVERLAY_COLOR"
        private const val ARGUMENT_OVERLAY_SHAPE = "ARGUMENT_OVERLAY_SHAPE"
        private const val ARGUMENT_INVERT_SOURCE_COLORS = "ARGUMENT_INVERT_SOURCE_COLORS"
        private const val ARGUMENT_DISMISS_ON_TOUCH_OUTSIDE = "ARGUMENT_DISMISS_ON_TOUCH_OUTSIDE"

        /**
         * True from a successful show or showNow until the next onDismiss, across all instances.
         */
        private var shown: Boolean = false
        // Strong references, so a queued hint stays until it is polled.
        private val callbackQueue: Queue<HintData> = LinkedList()

        // Color matrix that inverts the RGB channels and keeps alpha
        private val NEGATIVE = floatArrayOf(
            -1.0f,
            0f,
            0f,
            0f,
            255f,
            0f,
            -1.0f,
            0f,
            0f,
            255f,
            0f,
            0f,
            -1.0f,
            0f,
            255f,
            0f,
            0f,
            0f,
            1.0f,
            0f,
        )

        /**
         * Saves a snapshot of [sourceView] to internal storage and builds the arguments for the dialog.
         *
         * @param [sourceView] Your view of interest
         * @param [overlayColor] Color of overlay scrim
         * @param [overlayShape] Shape of the highlighted space in overlay scrim
         * @param [invertSourceColors] Invert colors of source view
         * @return the arguments, or null if the snapshot could not be taken or saved
         * */
        fun bundleArgs(
            sourceView: View,
            overlayColor: Int = Color.WHITE,
            overlayShape: OverlayShape = OverlayShape.CIRCLE,
            invertSourceColors: Boolean = false,
            dismissOnTouchOutside: Boolean = false,
        ): Bundle? {
            // A null snapshot makes the whole call return null, and nothing is written.
            val bitmap = sourceView.getAsBitmap()

            var bundle: Bundle? = null

            if (bitmap != null) {
                // The view id plus a random suffix is the file name, so each snapshot has its own
                // file.
                val fileName = "${sourceView.id}_${UUID.randomUUID()}"
                // A null result means the save failed, and no bundle is built.
                val fileNameSaved = BitmapStorage.saveBitmapToInternalStorage(sourceView.context, bitmap, fileName)

                val sourceViewBounds = sourceView.getRawBounds()

                if (fileNameSaved != null) {
                    bundle = createBundleInternal(fileName, sourceViewBounds, overlayColor, overlayShape, invertSourceColors)
                    // Added outside createBundleInternal; the dialog reads it directly in
                    // onViewCreated, where a missing key means false.
                    bundle.putBoolean(ARGUMENT_DISMISS_ON_TOUCH_OUTSIDE, dismissOnTouchOutside)
                }
            }

            return bundle
        }

        private fun createBundleInternal(
            fileName: String,
            bounds: Rect?,
            overlayColor: Int,
            overlayShape: OverlayShape,
            invertSourceColors: Boolean,
        ): Bundle {
            return Bundle().apply {
                putString(ARGUMENT_FILE_NAME, fileName)
                // A null bounds is stored as is and makes the bounds property throw on first read.
                putParcelable(ARGUMENT_RAW_BOUNDS, bounds)
                putInt(ARGUMENT_OVERLAY_COLOR, overlayColor)
                putSerializable(ARGUMENT_OVERLAY_SHAPE, overlayShape)
                putBoolean(ARGUMENT_INVERT_SOURCE_COLORS, invertSourceColors)
            }
        }
    }
}
