package unnamed

import android.content.Context

data class LocalStoryStep(
        private val titleRes: Int,
        private val descriptionRes: Int,
        private val backgroundRes: Int,
        private val callToActionTitleRes: Int = 0,
        val callToAction: (Navigator2) -> Unit = NoOpCallToAction
) : StoryStep {

    override fun getTitle(context: Context): CharSequence = context.getString(titleRes)

    override fun getDescription(context: Context): CharSequence = context.getString(descriptionRes)

    override val backgroundResId: Int get() = backgroundRes

    /**
     * 0 means there is no call to action, and then the title is null.
     */
    override fun getCallToActionTitle(context: Context): CharSequence? =
            callToActionTitleRes.takeIf { it != 0 }?.let(context::getString)

    override fun onCallToActionClicked(router: Navigator2) {
        callToAction(router)
    }

    /**
     * The default action, used when a step has no button.
     */
    private object NoOpCallToAction : (Navigator2) -> Unit {
        override fun invoke(p1: Navigator2) {}
    }
}
