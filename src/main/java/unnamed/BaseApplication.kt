package unnamed

import dagger.android.support.DaggerApplication

/**
 * The application base: Dagger-Android injects the application from the component that the
 * subclass builds in applicationInjector(), and activities and fragments from its injectors.
 */
abstract class BaseApplication : DaggerApplication() {

    override fun onCreate() {
        super.onCreate()
        Logger.log(this, "onCreate")
    }
}
