/*
 * Supplies UserStorage by passing a Context and a Gson, taken fresh from their providers on every
 * get(), to AuthModule.provideUserStorage. The static method wraps the module call and throws
 * NullPointerException on a null result, so consumers never receive null.
 */
package unnamed;

import android.content.Context;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthModule_ProvideUserStorageFactory implements Factory<UserStorage> {
  public final AuthModule module;
  public final Provider<Context> contextProvider;
  public final Provider<Gson> gsonProvider;

  public AuthModule_ProvideUserStorageFactory(AuthModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserStorage get() {
    return provideUserStorage(module, contextProvider.get(), gsonProvider.get());
  }

  public static AuthModule_ProvideUserStorageFactory create(AuthModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AuthModule_ProvideUserStorageFactory(module, contextProvider, gsonProvider);
  }

  public static UserStorage provideUserStorage(AuthModule instance, Context context, Gson gson) {
    return Preconditions.checkNotNull(instance.provideUserStorage(context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
