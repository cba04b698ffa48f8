/*
 * Dagger members injector that fills four fields of an AfcHeadersProvider (a Context, a
 * version-name String, a DeviceIdProvider and a Gson) from providers stored at construction.
 * injectMembers takes one value from each provider, in the order context, version name, device-id
 * utility, Gson, and hands each to a static setter that writes the field directly. The static
 * setters can also be called alone with values already in hand.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AfcHeadersProviderMembersInjector implements MembersInjector<AfcHeadersProvider> {
  public final Provider<Context> contextProvider;

  public final Provider<String> versionNameProvider;

  public final Provider<DeviceIdProvider> deviceIdUtilsProvider;

  public final Provider<Gson> gsonProvider;

  public AfcHeadersProviderMembersInjector(Provider<Context> contextProvider,
      Provider<String> versionNameProvider, Provider<DeviceIdProvider> deviceIdUtilsProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.versionNameProvider = versionNameProvider;
    this.deviceIdUtilsProvider = deviceIdUtilsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AfcHeadersProvider> create(Provider<Context> contextProvider,
      Provider<String> versionNameProvider, Provider<DeviceIdProvider> deviceIdUtilsProvider,
      Provider<Gson> gsonProvider) {
    // Stores the four providers without checking them, so a null provider fails only when
    // injectMembers calls get() on it.
    return new AfcHeadersProviderMembersInjector(contextProvider, versionNameProvider, deviceIdUtilsProvider, gsonProvider);}

  @Override
  public void injectMembers(AfcHeadersProvider instance) {
    // Values are fetched at injection time rather than at construction, so each injection reads
    // what the providers return at that moment.
    injectContext(instance, contextProvider.get());
    injectVersionName(instance, versionNameProvider.get());
    injectDeviceIdUtils(instance, deviceIdUtilsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  @ContextAnnotationMarker
  public static void injectContext(AfcHeadersProvider instance, Context context) {
    instance.context = context;
  }

  public static void injectVersionName(AfcHeadersProvider instance, String versionName) {
    instance.versionName = versionName;
  }

  public static void injectDeviceIdUtils(AfcHeadersProvider instance,
      DeviceIdProvider deviceIdUtils) {
    instance.deviceIdUtils = deviceIdUtils;
  }

  public static void injectGson(AfcHeadersProvider instance, Gson gson) {
    instance.gson = gson;
  }
}
