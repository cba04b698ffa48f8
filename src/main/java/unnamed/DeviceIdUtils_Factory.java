/*
 * Dagger factory that builds a new DeviceIdUtils on every get(), passing in whatever context its
 * provider returns at that moment. newInstance performs the same construction for callers that
 * already hold a context.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceIdUtils_Factory implements Factory<DeviceIdUtils> {
  public final Provider<Context> appContextProvider;

  public DeviceIdUtils_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DeviceIdUtils get() {
    return newInstance(appContextProvider.get());
  }

  public static DeviceIdUtils_Factory create(Provider<Context> appContextProvider) {
    return new DeviceIdUtils_Factory(appContextProvider);
  }

  public static DeviceIdUtils newInstance(Context appContext) {
    return new DeviceIdUtils(appContext);
  }
}
