/*
 * Supplies WalletViewModel to the view model map: the nested abstract module binds it under its
 * class key, and the provider method builds it from its six injected dependencies.
 */
package unnamed

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

class WalletViewModelModule {

    @Module
    abstract class ViewModelBindingModule {

        /**
         * Registers WalletViewModel in the ViewModel map under its class key.
         */
        @Binds
        @IntoMap
        @ViewModelKey(WalletViewModel::class)
        abstract fun bind(viewModel: WalletViewModel): ViewModel

    }

    /**
     * The scope annotation keeps one instance per scoped component, so every lookup through the
     * map gets that same instance.
     */
    @Provides
    @FeatureScope2
    fun viewModel(state: AppState,
                  useRepository: UserApi,
                  balanceRepository: BalanceRepository,
                  kycViewModel: KycPermissionsViewModel,
                  resourceManager: PaymentMethods,
                  router: Navigator): WalletViewModel {
        return WalletViewModel(
            state,
            useRepository,
            balanceRepository,
            kycViewModel,
            resourceManager,
            router
        )
    }
}
