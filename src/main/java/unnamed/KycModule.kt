/*
 * Provides KycPermissionsViewModel as a singleton built from the navigator, app state, user API
 * and URL repository. The nested binding module adds that instance to the ViewModel map under its
 * class key, so the view-model factory can hand out the same object. It also generates Android
 * injectors for four KYC fragments, so each of them can receive its dependencies.
 */
package unnamed

import com.miralio.investments.presentation.kyc.KycDetailsFragment
import com.miralio.investments.presentation.kyc.KycFragment
import com.miralio.investments.presentation.kyc.KycNotificationFragment
import com.miralio.investments.presentation.kyc.KycStatusFragment

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import javax.inject.Singleton
import androidx.lifecycle.ViewModel

@Module
class KycModule {
    @Provides
    @Singleton
    fun viewModel(
            router: Navigator,
            state: AppState,
            userRepository: UserApi,
            urlsRepository: UrlsRepository
    ) = KycPermissionsViewModel(router, state, userRepository, urlsRepository)

    @Module
    abstract class KycBindingModule {
        @ContributesAndroidInjector
        abstract fun kycFragment(): KycFragment

        // This map entry is what lets a class-keyed view-model factory find
        // KycPermissionsViewModel, which the provider above builds.
        @Binds
        @IntoMap
        @ViewModelKey(KycPermissionsViewModel::class)
        abstract fun bind(viewModel: KycPermissionsViewModel): ViewModel

        @ContributesAndroidInjector
        abstract fun kycDetailsFragment(): KycDetailsFragment

        @ContributesAndroidInjector
        abstract fun kycStatusFragment(): KycStatusFragment

        @ContributesAndroidInjector
        abstract fun kycNotificationFragment(): KycNotificationFragment
    }
}
