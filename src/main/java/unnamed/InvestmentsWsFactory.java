/*
 * Builds the InvestmentsWs web-service object that AppModule provides. get() draws an AppState, an
 * OkHttpClient and a ConnectivityViewModel from their providers on each call. It then passes them
 * to the static provideInvestmentsWs, which calls the module. create and the constructor do the
 * same thing, and the static method serves callers that already hold the three values.
 */
package unnamed;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvestmentsWsFactory implements Factory<InvestmentsWs> {
  public final AppModule module;

  public final Provider<AppState> appStateProvider;

  public final Provider<OkHttpClient> httpClientProvider;

  public final Provider<ConnectivityViewModel> internetConnectionViewModelProvider;

  public InvestmentsWsFactory(AppModule module,
      Provider<AppState> appStateProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<ConnectivityViewModel> internetConnectionViewModelProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.httpClientProvider = httpClientProvider;
    this.internetConnectionViewModelProvider = internetConnectionViewModelProvider;
  }

  /**
   * Every call draws each dependency again, so the result holds whatever instances those providers
   * hand out at that time.
   */
  @Override
  public InvestmentsWs get() {
    return provideInvestmentsWs(module, appStateProvider.get(), httpClientProvider.get(), internetConnectionViewModelProvider.get());
  }

  public static InvestmentsWsFactory create(AppModule module,
      Provider<AppState> appStateProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<ConnectivityViewModel> internetConnectionViewModelProvider) {
    return new InvestmentsWsFactory(module, appStateProvider, httpClientProvider, internetConnectionViewModelProvider);
  }

  /**
   * The module's result is checked for null and rejected with an exception. Pass the three
   * arguments in this order, because the module's method takes them that way.
   */
  public static InvestmentsWs provideInvestmentsWs(AppModule instance,
      AppState appState, OkHttpClient httpClient,
      ConnectivityViewModel internetConnectionViewModel) {
    InvestmentsWs investmentsWs = instance.provideInvestmentsWs(appState, httpClient, internetConnectionViewModel);
    Preconditions.checkNotNull(investmentsWs, "Cannot return null from a non-@Nullable @Provides method");
    return investmentsWs;
  }
}
