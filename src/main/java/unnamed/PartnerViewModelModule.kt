/*
 * Supplies PartnerViewModel to Dagger. viewModel builds it from the app state, the user, URL,
 * premier-program and app-lock sources and the navigator. ViewModelBindings adds the result to the
 * view-model map keyed by its class.
 */
package unnamed

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class PartnerViewModelModule {

    @Provides
    fun viewModel(
        state: AppState,
        userRepository: UserApi,
        urlsRepository: UrlsRepository,
        mtaRepository: PremierProgramApi,
        authRepository: AppLockRepository,
        router: Navigator2
    ): PartnerViewModel {
        // Named arguments tie each dependency to its constructor parameter, so a reordered
        // constructor still gets the right values.
        return PartnerViewModel(
            state = state,
            userRepository = userRepository,
            urlsRepository = urlsRepository,
            mtaRepository = mtaRepository,
            authRepository = authRepository,
            router = router
        )
    }

    @Suppress("UnnecessaryAbstractClass")
    @Module
    abstract class ViewModelBindings {
        @Binds
        @IntoMap
        @ViewModelKey(PartnerViewModel::class)
        abstract fun bind(viewModel: PartnerViewModel): ViewModel
    }


}
