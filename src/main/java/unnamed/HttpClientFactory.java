/*
 * Supplies the OkHttpClient built by AppModule.provideHttpClient and rejects a null result.
 */
package unnamed;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class HttpClientFactory implements Factory<OkHttpClient> {
  public final AppModule module;

  public HttpClientFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Each get calls the module again; no client is kept here.
   */
  @Override
  public OkHttpClient get() {
    return provideHttpClient(module);
  }

  public static HttpClientFactory create(AppModule module) {
    return new HttpClientFactory(module);
  }

  public static OkHttpClient provideHttpClient(AppModule instance) {
    OkHttpClient client = instance.provideHttpClient();
    // A null client from the module throws NullPointerException with this message.
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
