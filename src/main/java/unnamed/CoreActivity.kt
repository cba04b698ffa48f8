package unnamed

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * The activity base: shows the layout of [getLayoutResource] on creation.
 * [allowToUnauthorized] says whether it may be shown to a user who is not signed in.
 */
abstract class CoreActivity(val allowToUnauthorized: Boolean = false) : AppCompatActivity(), HasAndroidInjector {

    /** Set by the activity's injector; its fragments are injected through it (the application's until then). */
    @JvmField
    var androidInjector: DispatchingAndroidInjector<Any>? = null

    override fun androidInjector(): AndroidInjector<Any> =
        androidInjector ?: (application as HasAndroidInjector).androidInjector()

    @LayoutRes
    abstract fun getLayoutResource(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResource())
    }
}
