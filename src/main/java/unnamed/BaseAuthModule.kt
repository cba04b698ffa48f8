/*
 * Sets up the auth feature for Dagger. The nested modules register the login and lock screens for
 * dagger.android injection and declare the interceptor sets, and every provider method creates a
 * @Singleton object. The interceptor sets go into the OkHttpClient built by provideHttpClient.
 * provideCountriesApi then derives the country Retrofit service from that client. AuthConfig
 * supplies the base URL, the timeout and both password validators. User data sits in a
 * SharedPreferences-backed store under fixed keys, and the pass-code store is the injected
 * SharedPrefsStorage object itself. The three open providers can be overridden in a subclass.
 */
package unnamed

import android.content.Context
import com.miralio.android.auth.presentation.congrats.CongratsFragment
import com.miralio.android.auth.presentation.lockscreen.LockActivity
import com.miralio.android.auth.presentation.lockscreen.fingerprint.FingerprintDialogFragment
import com.miralio.android.auth.presentation.lockscreen.pinlock.PinLockFragment
import com.miralio.android.auth.presentation.login.LoginActivity
import com.miralio.android.auth.presentation.passcode.SetPassCodeFragment
import com.miralio.android.auth.presentation.personalinfo.PersonalInfoFragment
import com.miralio.android.auth.presentation.registration.RegistrationFragment
import com.miralio.android.auth.presentation.registration.country.CountryPickerFragment
import com.miralio.android.auth.presentation.registration.signinwithaccount.SignInWithAccountFragment
import com.miralio.android.auth.presentation.setfingerprint.SetFingerprintFragment
import com.miralio.android.auth.presentation.signin.SignInFragment
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.Multibinds
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

abstract class BaseAuthModule {

    @Module
    abstract class AuthFragmentsModule {

        @Multibinds
        abstract fun menuHandlerSet(): Set<MenuProvider>

        @ContributesAndroidInjector
        @FeatureScope
        abstract fun loginActivity(): LoginActivity

        @ContributesAndroidInjector
        abstract fun signInView(): SignInFragment

        @ContributesAndroidInjector
        abstract fun signInWithaccountView(): SignInWithAccountFragment

        @ContributesAndroidInjector
        abstract fun countryPickerView(): CountryPickerFragment

        @ContributesAndroidInjector
        abstract fun registrationView(): RegistrationFragment

        @ContributesAndroidInjector
        abstract fun personalInfoView(): PersonalInfoFragment

        @ContributesAndroidInjector
        abstract fun setPassCodeView(): SetPassCodeFragment

        @ContributesAndroidInjector
        abstract fun setFingerprintView(): SetFingerprintFragment

        @ContributesAndroidInjector
        abstract fun congratsView(): CongratsFragment

        /**
         * Same scope as the login activity, so scoped lock-screen objects are shared within one
         * LockActivity injection.
         */
        @ContributesAndroidInjector
        @FeatureScope
        abstract fun lockActivity(): LockActivity

        @ContributesAndroidInjector
        abstract fun pinLickView(): PinLockFragment

        @ContributesAndroidInjector
        abstract fun fingerprintView(): FingerprintDialogFragment
    }

    @Module
    abstract class AuthInterceptorsModule {
        /**
         * Both sets can be empty, so provideHttpClient can be built even when no interceptor is
         * contributed.
         */
        @Multibinds
        abstract fun backendInterceptors(): Set<Interceptor>

        @Multibinds
        abstract fun backendNetworkInterceptors(): Set<Interceptor>
    }

    /**
     * newBuilder keeps the injected client's interceptors, cookie jar and timeouts and appends
     * IpApiInterceptor as the last application interceptor. The shared singleton client itself is
     * left unchanged.
     */
    @Provides
    @Singleton
    open fun provideCountriesApi(client: OkHttpClient, settings: AuthConfig, @BindingQualifier gson: Gson): CountryApi {
        // The country API uses the same client, so the auth interceptors and cookie jar apply to
        // its calls too; its absolute ip-api address goes where the back-end setting says.
        return Retrofit.Builder()
                .client(client.newBuilder().addInterceptor(BackendUrls.IpApiInterceptor).build())
                .baseUrl(settings.apiUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(CountryApi::class.java)
    }

    @Provides
    @Singleton
    fun provideLoginManager(authService: LoginService, userStorage: UserStorage): AuthManager {
        return AuthManager(authService, userStorage)
    }

    /**
     * OkHttp runs application interceptors once per call, around redirects and retries, and
     * network interceptors once for each network request, so which set an interceptor joins
     * changes how often it sees a call.
     */
    @Provides
    @Singleton
    open fun provideHttpClient(
            settings: AuthConfig,
            interceptors: @JvmSuppressWildcards Set<Interceptor>,
            networkInterceptors: @JvmSuppressWildcards Set<Interceptor>
    ): OkHttpClient {
        // A default CookieManager keeps cookies in memory only. Cookies therefore last for the
        // process and are shared by every call on this client and on clients derived from it.
        val cookieManager = CookieManager()
        // ACCEPT_ALL replaces the default ACCEPT_ORIGINAL_SERVER policy, so the policy accepts
        // every cookie a response sets.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)

        val builder = OkHttpClient.Builder()
        builder.interceptors().addAll(interceptors)
        builder.networkInterceptors().addAll(networkInterceptors)
        builder.followRedirects(true)
        builder.followSslRedirects(true)
        builder.retryOnConnectionFailure(true)
        // apiTimeout is read as seconds and applied to each phase on its own. For example, 30
        // allows up to 30 s to connect and then 30 s for each read or write wait, not 30 s for the
        // whole call.
        builder.connectTimeout(settings.apiTimeout.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(settings.apiTimeout.toLong(), TimeUnit.SECONDS)
        builder.writeTimeout(settings.apiTimeout.toLong(), TimeUnit.SECONDS)
        builder.cookieJar(JavaNetCookieJar(cookieManager))
        return builder.build()
    }

    /**
     * afcHeaders is passed as a function, not a value, so AppLockManager gets a way to build
     * headers when it needs them instead of headers fixed when the singleton is created.
     */
    @Provides
    @Singleton
    fun provideRepo(
            storage: PassCodeStorage,
            inMemoryStorageApi: ForegroundTimeStorage,
            encryptHelper: DesEncryptor,
            fingerprintUtils: FingerprintChecker,
            timeoutOne: Int,
            timeoutTwo: Int,
            api: InvestmentApi,
            afcHeaders: () -> AfcHeaders
    ): AppLockRepository {
        return AppLockManager(
                storage,
                inMemoryStorageApi,
                encryptHelper,
                fingerprintUtils,
                timeoutOne,
                timeoutTwo,
                api,
                afcHeaders)
    }

    /**
     * One Router built with AUTH_ROUTER_TAG and the injected NavigationHolder serves every
     * injection site of this component.
     */
    @Provides
    @Singleton
    fun provideRouter(sherpa: NavigationHolder): Router {
        return Router(AUTH_ROUTER_TAG, sherpa)
    }

    /**
     * Both validator providers delegate to AuthConfig, so the sign-in and sign-up rules come from
     * configuration and are each created once.
     */
    @Provides
    @Singleton
    fun provideSignInPasswordValidator(context: Context, settings: AuthConfig): PasswordValidator2 {
        return settings.getSignInPasswordValidator(context)
    }

    @Provides
    @Singleton
    fun provideSignUpPasswordValidator(context: Context, settings: AuthConfig): PasswordValidator2 {
        return settings.getSignUpPasswordValidator(context)
    }

    /**
     * Exposes the SharedPrefsStorage instance as PassCodeStorage rather than a separate store.
     */
    @Provides
    @Singleton
    fun bindAuthStorageApi(storage: SharedPrefsStorage): PassCodeStorage {
        return storage
    }

    @Provides
    @Singleton
    open fun provideUserStorage(
            context: Context,
            @BindingQualifier gson: Gson
    ): UserStorage {
        // User data goes into a store named "storage" and is serialized with the @BindingQualifier
        // Gson.
        val keyValueStorage = SharedPreferencesStore("storage", context, gson)
        return KeyValueUserStorage(keyValueStorage)
    }

    /**
     * Maps UserStorage onto two fixed keys: loginManager:email for the email and loginManager:user
     * for the user object. Renaming either key leaves data saved under the old key unread.
     */
    private class KeyValueUserStorage(private val keyValueStorage: SharedPreferencesStore) : UserStorage {
        override fun getEmail(): String? {
            return keyValueStorage.get("loginManager:email", String::class.java)
        }

        override fun putEmail(email: String) {
            keyValueStorage.put("loginManager:email", email)
        }

        override fun get(): AuthorizedUser? {
            return keyValueStorage.get("loginManager:user", AuthorizedUser::class.java)
        }

        override fun put(user: AuthorizedUser) {
            keyValueStorage.put("loginManager:user", user)
        }

        /**
         * Only the user entry is deleted; the email entry stays in place.
         */
        override fun clear() {
            keyValueStorage.delete("loginManager:user")
        }
    }

    /**
     * Tag passed to the auth Router in provideRouter.
     */
    companion object {
        const val AUTH_ROUTER_TAG = "AUTH_ROUTER"
    }
}
