/*
 * A Story backed by app resources. The title and background are resolved from resource ids through
 * the passed Context. The id, steps and read flag come straight from fields and ignore the
 * Context.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class LocalStory(
    private val id: String,
    private var isRead: Boolean,
    @StringRes private val title: Int,
    @DrawableRes private val backgroundResId: Int,
    private val items: List<StoryStep>,
) : Story {

    /**
     * Throws a NullPointerException if the drawable resolves to null.
     */
    override fun getBackground(context: Context): Drawable = context.getDrawable(backgroundResId)!!

    override fun getId(context: Context): String = id

    override fun getSteps(context: Context): List<StoryStep> = items

    override fun getTitle(context: Context): CharSequence = context.getString(title)

    override fun isRead(context: Context): Boolean = isRead

    /**
     * Stored only in this instance; since isRead is a constructor property, changing it alters
     * equals and hashCode.
     */
    override fun setRead(context: Context, read: Boolean) {
        this.isRead = read
    }
}
