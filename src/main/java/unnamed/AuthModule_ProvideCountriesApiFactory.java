/*
 * Supplies CountryApi by passing an OkHttpClient, AuthConfig and Gson, taken from their providers
 * in that order on every get(), to AuthModule.provideCountriesApi. The static method can also be
 * called with ready instances, bypassing the providers. A null from the module throws
 * NullPointerException, so consumers never receive null.
 */
package unnamed;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthModule_ProvideCountriesApiFactory implements Factory<CountryApi> {
  public final AuthModule module;
  public final Provider<OkHttpClient> httpClientProvider;
  public final Provider<AuthConfig> authSettingsProvider;
  public final Provider<Gson> gsonProvider;

  public AuthModule_ProvideCountriesApiFactory(AuthModule module, Provider<OkHttpClient> httpClientProvider, Provider<AuthConfig> authSettingsProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.authSettingsProvider = authSettingsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CountryApi get() {
    return provideCountriesApi(module, httpClientProvider.get(), authSettingsProvider.get(), gsonProvider.get());
  }

  public static AuthModule_ProvideCountriesApiFactory create(AuthModule module, Provider<OkHttpClient> httpClientProvider, Provider<AuthConfig> authSettingsProvider, Provider<Gson> gsonProvider) {
    return new AuthModule_ProvideCountriesApiFactory(module, httpClientProvider, authSettingsProvider, gsonProvider);
  }

  /**
   * Argument order must match the module method's parameters: client, settings, then Gson.
   */
  public static CountryApi provideCountriesApi(AuthModule instance, OkHttpClient httpClient, AuthConfig authSettings, Gson gson) {
    return Preconditions.checkNotNull(instance.provideCountriesApi(httpClient, authSettings, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
