/*
 * Dagger factory that hands the API, the header supplier and the PartnershipViewModel to
 * AnalyticsModule.provideLoginService and returns the LoginService it builds. A null result from
 * the module fails with an exception.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

/**
 * On each get, this pulls the API, the header supplier and the PartnershipViewModel from their
 * providers.
 */
public final class LoginServiceFactory implements Factory<LoginService> {
  public final AnalyticsModule module;

  public final Provider<InvestmentApi> apiProvider;

  /**
   * Provides a Function0 rather than the headers themselves, so the service receives a supplier it
   * can invoke to obtain AfcHeaders.
   */
  public final Provider<Function0<AfcHeaders>> afcHeadersProvider;

  public final Provider<PartnershipViewModel> partnerViewModelProvider;

  public LoginServiceFactory(AnalyticsModule module, Provider<InvestmentApi> apiProvider,
      Provider<Function0<AfcHeaders>> afcHeadersProvider,
      Provider<PartnershipViewModel> partnerViewModelProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.afcHeadersProvider = afcHeadersProvider;
    this.partnerViewModelProvider = partnerViewModelProvider;
  }

  @Override
  public LoginService get() {
    // The providers are read left to right, API first and view model last, before the module
    // method runs.
    return provideLoginService(module, apiProvider.get(), afcHeadersProvider.get(), partnerViewModelProvider.get());
  }

  public static LoginServiceFactory create(AnalyticsModule module,
      Provider<InvestmentApi> apiProvider, Provider<Function0<AfcHeaders>> afcHeadersProvider,
      Provider<PartnershipViewModel> partnerViewModelProvider) {
    // Does no more than the constructor: nothing is resolved until get is called.
    return new LoginServiceFactory(module, apiProvider, afcHeadersProvider, partnerViewModelProvider);
  }

  public static LoginService provideLoginService(AnalyticsModule instance, InvestmentApi api,
      Function0<AfcHeaders> afcHeaders, PartnershipViewModel partnerViewModel) {
    // Preconditions turns a null from the module into an exception with this message.
    return Preconditions.checkNotNull(instance.provideLoginService(api, afcHeaders, partnerViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
