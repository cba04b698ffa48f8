/*
 * Dagger module for registration: it takes the login data from the host activity's intent and
 * passes it with the other dependencies into a new RegistrationPresenter.
 */
package unnamed

import com.miralio.android.auth.presentation.registration.RegistrationFragment
import dagger.Module
import dagger.Provides

@Module
class RegistrationModule {

    @Provides
    fun provideLoginData(fragment: RegistrationFragment): LoginData? {
        // Null when the fragment has no activity, the intent lacks the extra, or the extra is not
        // a LoginData.
        return fragment.activity?.intent?.getSerializableExtra("EXTRA_SCREEN_DATA") as? LoginData
    }

    @Provides
    fun providePresenter(
        emailPatternValidator: EmailValidator,
        countryRepository: CountryProvider,
        loginManager: AuthManager,
        router: Router,
        loginData: LoginData?,
        featuresRepository: FeaturesRepository
    ): RegistrationPresenter {
        return RegistrationPresenter(
            emailPatternValidator,
            countryRepository,
            loginManager,
            router,
            loginData,
            featuresRepository
        )
    }
}
