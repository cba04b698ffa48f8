/*
 * Packs a CalendarEvent.CalendarQueryParams into a Bundle under one key and reads it back. It also
 * builds a CalendarEventsPresenter from a Navigator2, an AppState and a NewsRepository.
 * ViewModelBinding then enters that presenter, as a ViewModel, into a map keyed by its class.
 */
package unnamed

import android.os.Bundle
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

class CalendarBannerModule {

    companion object {
        private const val ARG_QUERY = "ARG_QUERY"

        fun bundleArgs(query: CalendarEvent.CalendarQueryParams): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(ARG_QUERY, query)
            return bundle
        }

        /**
         * A null bundle passes null to CalendarQueryParams.of, so what a missing argument yields
         * is decided by that method.
         */
        fun readArgs(bundle: Bundle?): CalendarEvent.CalendarQueryParams {
            return CalendarEvent.CalendarQueryParams.of(bundle?.getSerializable(ARG_QUERY))
        }
    }

    /**
     * FeatureScope2 scoping means one presenter instance is reused within that scope.
     */
    @Provides
    @FeatureScope2
    fun viewModel(router: Navigator2, state: AppState, newsRepository: NewsRepository): CalendarEventsPresenter {
        return CalendarEventsPresenter(router, state, newsRepository)
    }

    @Module
    abstract class ViewModelBinding {
        @Binds
        @IntoMap
        @ViewModelKey(CalendarEventsPresenter::class)
        abstract fun viewModel(viewModel: CalendarEventsPresenter): ViewModel
    }
}
