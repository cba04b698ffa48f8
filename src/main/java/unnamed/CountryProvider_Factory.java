/*
 * Dagger factory for CountryProvider that holds providers for a context and the two APIs. Each
 * get() pulls one value from each provider, in that order, and builds a new CountryProvider
 * through newInstance. newInstance lets callers that already hold the three values build one
 * without providers.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CountryProvider_Factory implements Factory<CountryProvider> {
  public final Provider<Context> contextProvider;
  public final Provider<CountryApi> countriesApiProvider;
  public final Provider<InvestmentApi> investmentsApiProvider;

  public CountryProvider_Factory(Provider<Context> contextProvider, Provider<CountryApi> countriesApiProvider, Provider<InvestmentApi> investmentsApiProvider) {
    this.contextProvider = contextProvider;
    this.countriesApiProvider = countriesApiProvider;
    this.investmentsApiProvider = investmentsApiProvider;
  }

  @Override
  public CountryProvider get() {
    // Each call asks all three providers again, so whether the context or the APIs are shared
    // depends on how those providers are scoped.
    return newInstance(contextProvider.get(), countriesApiProvider.get(), investmentsApiProvider.get());
  }

  public static CountryProvider_Factory create(Provider<Context> contextProvider, Provider<CountryApi> countriesApiProvider, Provider<InvestmentApi> investmentsApiProvider) {
    return new CountryProvider_Factory(contextProvider, countriesApiProvider, investmentsApiProvider);
  }

  public static CountryProvider newInstance(Context context, CountryApi countriesApi, InvestmentApi investmentsApi) {
    return new CountryProvider(context, countriesApi, investmentsApi);
  }
}
