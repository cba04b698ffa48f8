/*
 * Dagger wiring for the instruments screen. The companion packs a list of instruments into a
 * Bundle under a fixed key. provideInstruments reads that list back from the fragment's arguments,
 * or returns an empty list if none is there, and the list is passed on to InstrumentsViewModel.
 * The nested module puts the view model into the ViewModel map and contributes the fragment's
 * injector.
 */
package unnamed

import android.os.Bundle
import com.miralio.investments.presentation.strategy.categories.instruments.InstrumentsFragment
import dagger.Binds
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@dagger.Module
class InstrumentsModule {
    companion object {
        const val ARG_INSTRUMENTS = "ARG_INSTRUMENTS"

        fun buildArgs(instruments: List<Instrument>) = Bundle().apply {
            // Copied into an ArrayList because putSerializable needs a Serializable value, which
            // the List interface does not guarantee.
            putSerializable(ARG_INSTRUMENTS, ArrayList(instruments))
        }
    }

    @Provides
    fun provideInstruments(fragment: InstrumentsFragment): List<Instrument> {
        @Suppress("UNCHECKED_CAST")
        return fragment.arguments?.getSerializable(ARG_INSTRUMENTS) as List<Instrument>? ?: emptyList()
    }

    @Provides
    fun viewModel(
        router: Navigator2,
        state: AppState,
        instruments: List<Instrument>
    ): InstrumentsViewModel {
        return InstrumentsViewModel(router, state, instruments)
    }

    @dagger.Module
    abstract class FragmentBindingModule {
        @Binds
        @IntoMap
        @ViewModelKey(InstrumentsViewModel::class)
        abstract fun bind(screen: InstrumentsViewModel): androidx.lifecycle.ViewModel

        @ContributesAndroidInjector
        abstract fun fragment(): InstrumentsFragment

    }

}
