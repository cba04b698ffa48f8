/*
 * Creates a FingerprintChecker from a Context. get reads the context from its provider each time
 * and passes it to newInstance, so each call returns a new checker. create only wraps the provider
 * without reading it.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FingerprintChecker_Factory implements Factory<FingerprintChecker> {
  public final Provider<Context> appContextProvider;

  public FingerprintChecker_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FingerprintChecker get() {
    return newInstance(appContextProvider.get());
  }

  public static FingerprintChecker_Factory create(Provider<Context> appContextProvider) {
    return new FingerprintChecker_Factory(appContextProvider);
  }

  public static FingerprintChecker newInstance(Context appContext) {
    return new FingerprintChecker(appContext);
  }
}
