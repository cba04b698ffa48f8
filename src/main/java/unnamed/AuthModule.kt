/*
 * Wires authentication into Dagger: it supplies one shared AuthFlow, the endpoint, scope and
 * validator settings, the AuthViewModel, and an OkHttp interceptor that supplies and refreshes
 * tokens. The interceptor reads the current JWT from AppState and, when a refresh is needed, asks
 * the same AuthFlow for a new token and blocks until it arrives. The nested binding module puts
 * AuthViewModel into the multibound ViewModel map under the AuthViewModel key.
 */
package unnamed

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import androidx.lifecycle.ViewModel
import okhttp3.Interceptor

class AuthModule: BaseAuthModule() {

    @Singleton
    @Provides
    fun authManager(viewModelFactory: ViewModelFactory9, router: Navigator2) = AuthFlow(viewModelFactory, router)

    class DefaultAuthConfig: AuthConfig() {
        override val apiUrl: String
            get() = "https://api.broker.example/auth/v1/"

        override val registrationApiUrl: String
            get() = "https://api.broker.example/site/v1/"

        override val scope: String
            get() = "android_api_full_access"

        // Sign-in uses RequiredFieldValidator while sign-up uses PasswordValidator, so the two password
        // checks can differ.
        override fun getSignInPasswordValidator(context: Context): PasswordValidator2 = RequiredFieldValidator(context)

        override fun getSignUpPasswordValidator(context: Context): PasswordValidator2 {
            return PasswordValidator(context)
        }
    }

    @Module
    abstract class ViewModelBindingModule {

        @Binds
        @IntoMap
        @ViewModelKey(AuthViewModel::class)
        abstract fun bind(viewModel: AuthViewModel): ViewModel
    }


    class AuthTokenInterceptor(
            val appState: AppState,
            val authManager: AuthFlow
    ) : TokenAuthInterceptor() {

        /**
         * Returns null when the signed-in user holds no JWT, and refreshTokenInternal treats that
         * as a reason to refresh.
         */
        override fun getToken(): String? =
            appState.authUser.jwtToken

        // Refreshes only when the current token is still the expired one (or missing);
        // otherwise another caller has already refreshed it.
        @Synchronized
        private fun refreshTokenInternal(expiredToken: String): String? {
            var cachedToken = getToken()

            return if (cachedToken == expiredToken || cachedToken == null) {
                Analytics.event("refresh_token")
                // blockingGet blocks the calling thread until the refresh finishes, and an error
                // from the refresh is thrown here; because the method is synchronized, other
                // callers wait meanwhile. Example: expired "A" with cached "A" refreshes, while
                // cached "B" returns "B" with no refresh call.
                authManager.refreshToken().blockingGet()
            } else {
                Analytics.event("skip_refresh_token")
                cachedToken
            }
        }

        override fun getRefreshToken(expiredToken: String): String? {
            return refreshTokenInternal(expiredToken)
        }
    }

    /**
     * Singleton, so every consumer reads the same endpoints, scope and validators.
     */
    @Singleton
    @Provides
    fun provideAuthSettings(): AuthConfig = DefaultAuthConfig()

    /**
     * Adds this interceptor to the multibound set of Interceptor rather than replacing any other entry.
     */
    @Provides
    @IntoSet
    fun provideAuthTokenInterceptor(appState: AppState, authManager: AuthFlow): Interceptor {
        return AuthTokenInterceptor(appState, authManager)
    }

    @Singleton
    @Provides
    fun viewModel(
        state: AppState,
        appStateViewModel: PushDeepLinkViewModel,
        userRepository: UserApi,
        loginManager: AuthManager,
        authManager: AuthFlow,
        authRepository: AppLockRepository,
        authStorageApi: PassCodeStorage

    ) = AuthViewModel(
        state,
        appStateViewModel,
        userRepository,
        loginManager,
        authManager,
        authRepository,
        authStorageApi
    )

}
