/*
 * Dagger root component for App. Through AndroidInjector its inject(App) fills App's injected
 * members, and it is created only through the nested builder, from an Application and a Context.
 */
package unnamed

import android.app.Application
import android.content.Context

import com.miralio.investments.App

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector

import javax.inject.Singleton

@Singleton
@Component()
interface AppComponent : AndroidInjector<App> {

    /**
     * Application and Context become injectable instances; build() fails unless both were
     * supplied.
     */
    @Component.Builder
    interface AppComponentBuilder {
        /**
         * Call this after app() and context() have each been given an instance.
         */
        fun build(): AppComponent

        @BindsInstance
        fun app(application: Application): AppComponentBuilder

        @BindsInstance
        fun context(context: Context): AppComponentBuilder
    }
}
