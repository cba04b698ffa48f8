/*
 * Wraps Android resource ids as a story step: title and description are resolved against the given
 * Context on each call, and a click on the call-to-action runs the stored lambda, which does
 * nothing by default.
 */
package unnamed

import android.content.Context

data class LocalStoryStep(
        private val titleResId: Int,
        private val descriptionResId: Int,
        private val imageResId: Int,
        private val actionTitleResId: Int = 0,
        val callToAction: (Navigator2) -> Unit = NoOpCallToAction
) : StoryStep {

    override fun getTitle(context: Context): CharSequence = context.getString(titleResId)

    override fun getDescription(context: Context): CharSequence = context.getString(descriptionResId)

    override val backgroundResId: Int get() = imageResId

    /**
     * An action title id of 0 means the step has no call-to-action text, so null is returned.
     */
    override fun getCallToActionTitle(context: Context): CharSequence? =
            actionTitleResId.takeIf { it != 0 }?.let(context::getString)

    override fun onCallToActionClicked(router: Navigator2) {
        callToAction(router)
    }

    private object NoOpCallToAction : (Navigator2) -> Unit {
        override fun invoke(router: Navigator2) {}
    }
}
