package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class LocalStory(
    private val key: String,
    private var read: Boolean,
    @StringRes private val titleRes: Int,
    @DrawableRes private val backgroundRes: Int,
    private val steps: List<StoryStep>,
) : Story {

    /**
     * The !! turns a null drawable into a NullPointerException.
     */
    override fun getBackground(context: Context): Drawable = context.getDrawable(backgroundRes)!!

    override fun getId(context: Context): String = key

    override fun getSteps(context: Context): List<StoryStep> = steps

    override fun getTitle(context: Context): CharSequence = context.getString(titleRes)

    override fun isRead(context: Context): Boolean = read

    /**
     * Stored only in this instance; since read is a constructor property, changing it alters
     * equals and hashCode.
     */
    override fun setRead(context: Context, read: Boolean) {
        this.read = read
    }
}
