/*
 * Dagger factory for the Gson binding. It needs only the module, and each get() calls
 * AppModule2.provideGson again without keeping the result.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule2_ProvideGsonFactory implements Factory<Gson> {
  public final AppModule2 module;

  public AppModule2_ProvideGsonFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static AppModule2_ProvideGsonFactory create(AppModule2 module) {
    return new AppModule2_ProvideGsonFactory(module);
  }

  public static Gson provideGson(AppModule2 instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
