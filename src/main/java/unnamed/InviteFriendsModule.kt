/*
 * Dagger wiring for the invite-friends screen. ProgramSource is read from the fragment arguments
 * or from the activity intent, a PartnerLinkViewModel is built with it, and that view model is
 * bound into a ViewModel map keyed by its class. bundleArgs writes the same key that provideData
 * reads.
 */
package unnamed

import android.os.Bundle
import com.miralio.investments.presentation.invitefriends.InviteFriendsFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class InviteFriendsModule {

    companion object {
        const val ARGUMENT_SOURCE = "ARGUMENT_SOURCE"

        fun bundleArgs(source: ProgramSource) : Bundle {
            return Bundle().apply {
                putSerializable(ARGUMENT_SOURCE, source)
            }
        }
    }

    @Provides
    @FeatureScope
    fun provideData(fragment: InviteFriendsFragment) : ProgramSource {
        // Fragment arguments win. Otherwise the activity intent extra is used, and the !! and hard
        // cast throw if there is no activity or the extra is missing or of another type.
        return fragment.arguments?.get(ARGUMENT_SOURCE) as? ProgramSource
            ?: fragment.activity!!.intent.getSerializableExtra(ARGUMENT_SOURCE) as ProgramSource
    }

    @Provides
    @FeatureScope
    fun viewModel(
        state: AppState,
        userRepository: UserApi,
        urlsRepository: UrlsRepository,
        source: ProgramSource,
    ) : PartnerLinkViewModel {
        return PartnerLinkViewModel(state, userRepository, urlsRepository, source)
    }

    @Module
    abstract class StrategyViewModelBindings {
        @Binds
        @IntoMap
        @ViewModelKey(PartnerLinkViewModel::class)
        abstract fun bind(viewModel: PartnerLinkViewModel): ViewModel
    }

}
