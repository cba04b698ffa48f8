package unnamed

import android.content.Context
import java.io.Serializable

/**
 * One page of a story: a picture, a title, a text and an optional button. It travels in the step
 * fragment's arguments, so it is Serializable.
 */
interface StoryStep : Serializable {

    val backgroundResId: Int

    fun getTitle(context: Context): CharSequence

    fun getDescription(context: Context): CharSequence

    /** Null when the step has no button. */
    fun getCallToActionTitle(context: Context): CharSequence?

    fun onCallToActionClicked(router: Navigator2)
}
