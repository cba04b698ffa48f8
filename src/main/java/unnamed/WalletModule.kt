/*
 * Wires the transactions screen into Dagger. The nested module places TransactionsViewModel in the
 * ViewModel map under its class key and generates an injector for TransactionsFragment. The outer
 * module builds that view model from five dependencies.
 */
package unnamed

import com.miralio.investments.presentation.wallet.transactions.TransactionsFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import androidx.lifecycle.ViewModel

@Module
class WalletModule {

    @Module
    abstract class WalletBindingModule {

        @Binds
        @IntoMap
        @ViewModelKey(TransactionsViewModel::class)
        abstract fun bind(viewModel: TransactionsViewModel): ViewModel


        @ContributesAndroidInjector
        abstract fun view(): TransactionsFragment
    }

    @Provides
    @Singleton
    fun viewModel(state: AppState,
                  balanceRepository: BalanceRepository,
                  kycViewModel: KycPermissionsViewModel,
                  resManager: PaymentMethods,
                  router: Navigator2 ): TransactionsViewModel {
        return TransactionsViewModel(state, balanceRepository, kycViewModel, resManager, router, )
    }
}
