/*
 * Dagger factory for RegistrationPresenter. Its get method takes an email validator, a country
 * provider, an AuthManager, a router, login data and a features repository from six providers and
 * passes them, in that order, to RegistrationModule.providePresenter. The static providePresenter
 * wraps that module call in a null check, so a null presenter fails with an exception instead of
 * being injected. create and the constructor only store the module and the providers, and nothing
 * is resolved until get runs.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationModule_ProvidePresenterFactory implements Factory<RegistrationPresenter> {
  public final RegistrationModule module;

  public final Provider<EmailValidator> emailPatternValidatorProvider;

  public final Provider<CountryProvider> countryRepositoryProvider;

  public final Provider<AuthManager> loginManagerProvider;

  public final Provider<Router> routerProvider;

  public final Provider<LoginData> loginDataProvider;

  public final Provider<FeaturesRepository> featuresRepositoryProvider;

  public RegistrationModule_ProvidePresenterFactory(RegistrationModule module,
      Provider<EmailValidator> emailPatternValidatorProvider,
      Provider<CountryProvider> countryRepositoryProvider,
      Provider<AuthManager> loginManagerProvider, Provider<Router> routerProvider,
      Provider<LoginData> loginDataProvider,
      Provider<FeaturesRepository> featuresRepositoryProvider) {
    this.module = module;
    this.emailPatternValidatorProvider = emailPatternValidatorProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.routerProvider = routerProvider;
    this.loginDataProvider = loginDataProvider;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
  }

  @Override
  public RegistrationPresenter get() {
    // Asks every provider again on each call and keeps no result here, so each call asks the
    // module for a presenter; any reuse depends on the module and the providers.
    return providePresenter(module, emailPatternValidatorProvider.get(), countryRepositoryProvider.get(), loginManagerProvider.get(), routerProvider.get(), loginDataProvider.get(), featuresRepositoryProvider.get());
  }

  public static RegistrationModule_ProvidePresenterFactory create(RegistrationModule module,
      Provider<EmailValidator> emailPatternValidatorProvider,
      Provider<CountryProvider> countryRepositoryProvider,
      Provider<AuthManager> loginManagerProvider, Provider<Router> routerProvider,
      Provider<LoginData> loginDataProvider,
      Provider<FeaturesRepository> featuresRepositoryProvider) {
    // Equivalent to calling the constructor directly; the static form lets generated components
    // build the factory.
    return new RegistrationModule_ProvidePresenterFactory(module, emailPatternValidatorProvider, countryRepositoryProvider, loginManagerProvider, routerProvider, loginDataProvider, featuresRepositoryProvider);
  }

  public static RegistrationPresenter providePresenter(RegistrationModule instance,
      EmailValidator emailPatternValidator, CountryProvider countryRepository,
      AuthManager loginManager, Router router, LoginData loginData,
      FeaturesRepository featuresRepository) {
    // The message is the one Preconditions reports when the module's provider method returns null.
    return Preconditions.checkNotNull(instance.providePresenter(emailPatternValidator, countryRepository, loginManager, router, loginData, featuresRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
