/*
 * Dagger factory that builds a new VibrationUtils from the provided Context on every get(); this
 * class keeps no instance.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VibrationUtils_Factory implements Factory<VibrationUtils> {
  public final Provider<Context> appContextProvider;

  public VibrationUtils_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public VibrationUtils get() {
    return newInstance(appContextProvider.get());
  }

  public static VibrationUtils_Factory create(Provider<Context> appContextProvider) {
    return new VibrationUtils_Factory(appContextProvider);
  }

  /**
   * Static construction path usable without a factory object.
   */
  public static VibrationUtils newInstance(Context appContext) {
    return new VibrationUtils(appContext);
  }
}
