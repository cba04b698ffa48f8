package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import java.io.Serializable

/**
 * One story of the home stories row: its cover, its title and the steps shown one after another.
 */
interface Story : Serializable {

    fun getId(context: Context): String

    fun getTitle(context: Context): CharSequence

    fun getBackground(context: Context): Drawable

    fun getSteps(context: Context): List<StoryStep>

    fun isRead(context: Context): Boolean

    fun setRead(context: Context, read: Boolean)
}
