/*
 * Builds a new AfcInfo on each get() from the application context, the version name, the device-id
 * helper and a Gson instance. create only wraps the four providers. The static newInstance calls
 * the constructor directly, for callers that already hold the values.
 */
package unnamed;

import android.content.Context;
import com.google.gson.Gson;
import com.miralio.presentation.misc.afc.AfcInfo;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AfcInfo_Factory implements Factory<AfcInfo> {
  public final Provider<Context> appContextProvider;
  public final Provider<String> versionNameProvider;
  public final Provider<DeviceIdUtils> deviceIdUtilsProvider;
  public final Provider<Gson> gsonProvider;

  public AfcInfo_Factory(Provider<Context> appContextProvider, Provider<String> versionNameProvider, Provider<DeviceIdUtils> deviceIdUtilsProvider, Provider<Gson> gsonProvider) {
    this.appContextProvider = appContextProvider;
    this.versionNameProvider = versionNameProvider;
    this.deviceIdUtilsProvider = deviceIdUtilsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AfcInfo get() {
    // There is no null check here, unlike the module factories, because the value comes straight
    // from a constructor, which cannot yield null.
    return newInstance(appContextProvider.get(), versionNameProvider.get(), deviceIdUtilsProvider.get(), gsonProvider.get());
  }

  public static AfcInfo_Factory create(Provider<Context> appContextProvider, Provider<String> versionNameProvider, Provider<DeviceIdUtils> deviceIdUtilsProvider, Provider<Gson> gsonProvider) {
    return new AfcInfo_Factory(appContextProvider, versionNameProvider, deviceIdUtilsProvider, gsonProvider);
  }

  public static AfcInfo newInstance(Context appContext, String versionName, DeviceIdUtils deviceIdUtils, Gson gson) {
    return new AfcInfo(appContext, versionName, deviceIdUtils, gson);
  }
}
