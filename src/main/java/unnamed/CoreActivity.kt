package unnamed

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * The activity base: shows the layout of [getLayoutResource] on creation.
 * [allowToUnauthorized] says whether it may be shown to a user who is not signed in.
 */
abstract class CoreActivity(val allowToUnauthorized: Boolean = false) : AppCompatActivity() {

    @LayoutRes
    abstract fun getLayoutResource(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResource())
    }
}
