/*
 * Dagger module that supplies the InvestmentsViewModel, built from the deep-link view model, the
 * investments service and the navigator.
 */
package unnamed

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class InvestmentsViewModelModule {

    /**
     * Singleton scope means every injection site shares one InvestmentsViewModel.
     */
    @Provides
    @Singleton
    fun viewModel(
        appStateViewModel: PushDeepLinkViewModel,
        investmentRepository: InvestmentsService,
        remoteConfigApi: FeatureConfig,
        router: Navigator2): InvestmentsViewModel =
        InvestmentsViewModel(appStateViewModel, investmentRepository, router)
}
