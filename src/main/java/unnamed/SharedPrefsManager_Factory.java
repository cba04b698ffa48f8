/*
 * Dagger factory that builds a new SharedPrefsManager on every get, taking Gson and Context from
 * their providers at that moment; create makes the factory, and newInstance builds a manager from
 * values already in hand.
 */
package unnamed;

import android.content.Context;
import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedPrefsManager_Factory implements Factory<SharedPrefsManager> {
  public final Provider<Gson> gsonProvider;
  public final Provider<Context> contextProvider;

  public SharedPrefsManager_Factory(Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefsManager get() {
    return newInstance(gsonProvider.get(), contextProvider.get());
  }

  public static SharedPrefsManager_Factory create(Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    return new SharedPrefsManager_Factory(gsonProvider, contextProvider);
  }

  public static SharedPrefsManager newInstance(Gson gson, Context context) {
    return new SharedPrefsManager(gson, context);
  }
}
