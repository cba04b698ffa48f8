/*
 * Dagger wiring for a screen driven by CalendarViewModel. It provides a feature-scoped view model
 * and binds it into the ViewModel map under its class key. Query parameters travel in a Bundle
 * under ARG_QUERY.
 */
package unnamed

import android.os.Bundle
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class SearchModule {
    @Provides
    @FeatureScope2
    fun viewModel(
            state: AppState,
            router: Navigator2,
            newsRepository: NewsRepository
    ): CalendarViewModel = CalendarViewModel(state, router, newsRepository)

    @Module
    abstract class SearchBindingModule {
        @Binds
        @IntoMap
        @ViewModelKey(CalendarViewModel::class)
        abstract fun viewModel(viewModel: CalendarViewModel): ViewModel
    }

    companion object {
        const val ARG_QUERY = "ARG_QUERY"

        fun bundleArgs(query: CalendarEvent.CalendarQueryParams): Bundle {
            return Bundle().apply {
                putSerializable(ARG_QUERY, query)
            }
        }

        /**
         * Reads back what bundleArgs stored. A null bundle sends null into CalendarQueryParams.of.
         */
        fun readArgs(bundle: Bundle?): CalendarEvent.CalendarQueryParams? {
            return CalendarEvent.CalendarQueryParams.of(bundle?.getSerializable(ARG_QUERY))
        }
    }
}
