/*
 * Supplies the calendar events screen's view model to dependency injection, both built directly
 * from four dependencies and registered in the ViewModel map under its class key, and passes the
 * selected calendar event between screens in an argument Bundle under one shared key.
 */
package unnamed

import android.os.Bundle
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

class CalendarEventModule {

    @Module
    abstract class CalendarViewModelModule {
        @Binds
        @IntoMap
        @ViewModelKey(CalendarEventsViewModel::class)
        abstract fun viewModel(viewModel: CalendarEventsViewModel): ViewModel
    }

    @Provides
    @FeatureScope
    fun viewModel(
        router: Navigator,
        state: AppState,
        strategyRepository: TradingApi,
        featuresRepository: FeaturesRepository
    ): CalendarEventsViewModel {
        return CalendarEventsViewModel(router, state, strategyRepository, featuresRepository)
    }

    companion object CalendarEventArgs {
        const val ARG_EVENT = "ARG_EVENT"

        fun bundleArgs(event: CalendarEvent) = Bundle().apply {
            putSerializable(ARG_EVENT, event)
        }

        /**
         * A null Bundle or a missing key yields null, and the cast to the non-null CalendarEvent
         * type then throws instead of returning null.
         */
        fun readArgs(arguments: Bundle?) = arguments?.getSerializable(ARG_EVENT) as CalendarEvent
    }
}
