/*
 * Builds SignInPresenter instances from five providers. get takes one value from each provider and
 * passes them to newInstance, which calls the SignInPresenter constructor. create is a static
 * shorthand for the constructor. newInstance can also build a presenter directly from values
 * already in hand, without any provider.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInPresenter_Factory implements
        Factory<SignInPresenter>
{
    /**
     * No provider is called at construction; each is called only inside get, once per get.
     */
    public final Provider<AuthManager> loginManagerProvider;
    public final Provider<EmailValidator> emailValidatorProvider;
    public final Provider<PasswordValidator2> passwordValidatorProvider;
    public final Provider<AppLockRepository> authRepositoryProvider;
    public final Provider<Router> routerProvider;

    public SignInPresenter_Factory(Provider<AuthManager> loginManagerProvider,
                                 Provider<EmailValidator> emailValidatorProvider,
                                 Provider<PasswordValidator2> passwordValidatorProvider,
                                 Provider<AppLockRepository> authRepositoryProvider,
                                 Provider<Router> routerProvider)
    {
        // The providers are stored without null checks, so a null provider fails only when get
        // runs.
        this.loginManagerProvider = loginManagerProvider;
        this.emailValidatorProvider = emailValidatorProvider;
        this.passwordValidatorProvider = passwordValidatorProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public SignInPresenter get()
    {
        // Every call asks all five providers again and builds a new presenter. Argument order must
        // match the SignInPresenter constructor, since each field name does not always match the
        // type it supplies.
        return newInstance(
                loginManagerProvider.get(),
                emailValidatorProvider.get(),
                passwordValidatorProvider.get(),
                authRepositoryProvider.get(),
                routerProvider.get());
    }

    public static SignInPresenter_Factory create(Provider<AuthManager> loginManagerProvider,
                                               Provider<EmailValidator> emailValidatorProvider,
                                               Provider<PasswordValidator2> passwordValidatorProvider,
                                               Provider<AppLockRepository> authRepositoryProvider,
                                               Provider<Router> routerProvider)
    {
        // The arguments keep the constructor's order; create adds nothing beyond the constructor.
        return new SignInPresenter_Factory(loginManagerProvider,
                emailValidatorProvider,
                passwordValidatorProvider,
                authRepositoryProvider,
                routerProvider);
    }

    public static SignInPresenter newInstance(AuthManager loginManager,
                                               EmailValidator emailValidator,
                                               PasswordValidator2 passwordValidator2,
                                               AppLockRepository authRepository,
                                               Router router)
    {
        // The values are passed on unchecked and in the same order. The presenter's constructor
        // must take AuthManager, EmailValidator, PasswordValidator2, AppLockRepository and Router
        // in that order.
        return new SignInPresenter(loginManager,
                emailValidator,
                passwordValidator2,
                authRepository,
                router);
    }
}
