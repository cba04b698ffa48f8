/*
 * Provides the got-it button label, read from the app's string resources, as a Dagger-injected
 * String.
 */
package unnamed

import com.miralio.investments.R
import dagger.Module
import dagger.Provides

@Module
class AppStringsModule {

    @Provides
    fun provideStringGotIt(appState: AppState): String = appState.app.getString(R.string.button_got_it)

}
