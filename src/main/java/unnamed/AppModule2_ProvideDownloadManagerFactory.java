/*
 * Dagger factory for the DownloadManager binding. get() resolves the Application and then calls
 * AppModule2.provideDownloadManager through the static helper; this factory keeps no instance.
 */
package unnamed;

import android.app.Application;
import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule2_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  public final AppModule2 module;
  public final Provider<Application> appProvider;

  public AppModule2_ProvideDownloadManagerFactory(AppModule2 module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadManager(module, appProvider.get());
  }

  public static AppModule2_ProvideDownloadManagerFactory create(AppModule2 module, Provider<Application> appProvider) {
    return new AppModule2_ProvideDownloadManagerFactory(module, appProvider);
  }

  public static DownloadManager provideDownloadManager(AppModule2 instance, Application app) {
    // If the system returns no download service, the null check throws here, at injection time,
    // rather than later at first use.
    return Preconditions.checkNotNull(instance.provideDownloadManager(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
