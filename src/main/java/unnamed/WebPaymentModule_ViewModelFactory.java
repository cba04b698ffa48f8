/*
 * Builds WebPaymentViewModel instances for Dagger. Each get() takes a fresh value from all five
 * providers and passes them, with the stored module, to the module's viewModel method. The static
 * viewModel helper is also called directly, and it throws if the module returns null.
 */
package unnamed;

import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebPaymentModule_ViewModelFactory implements Factory<WebPaymentViewModel> {
  public final WebPaymentModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<InvoiceService> paymentsRepositoryProvider;
  public final Provider<DownloadManager> downloadManagerProvider;
  public final Provider<MainRouter> mainRouterProvider;
  public final Provider<WebPaymentData> dataProvider;

  public WebPaymentModule_ViewModelFactory(WebPaymentModule module, Provider<AppState> appStateProvider, Provider<InvoiceService> paymentsRepositoryProvider, Provider<DownloadManager> downloadManagerProvider, Provider<MainRouter> mainRouterProvider, Provider<WebPaymentData> dataProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public WebPaymentViewModel get() {
    // Provider.get() runs on every call, so whether a dependency is shared or new each time is
    // decided by its provider. The arguments follow the order of the module method's parameters.
    return viewModel(module, appStateProvider.get(), paymentsRepositoryProvider.get(), downloadManagerProvider.get(), mainRouterProvider.get(), dataProvider.get());
  }

  /**
   * Only wraps the providers: no dependency is resolved until get() is called.
   */
  public static WebPaymentModule_ViewModelFactory create(WebPaymentModule module, Provider<AppState> appStateProvider, Provider<InvoiceService> paymentsRepositoryProvider, Provider<DownloadManager> downloadManagerProvider, Provider<MainRouter> mainRouterProvider, Provider<WebPaymentData> dataProvider) {
    return new WebPaymentModule_ViewModelFactory(module, appStateProvider, paymentsRepositoryProvider, downloadManagerProvider, mainRouterProvider, dataProvider);
  }

  public static WebPaymentViewModel viewModel(WebPaymentModule instance, AppState appState, InvoiceService paymentsRepository, DownloadManager downloadManager, MainRouter mainRouter, WebPaymentData data) {
    // checkNotNull throws with this message when the module method returns null, because that
    // method is not declared nullable.
    return Preconditions.checkNotNull(instance.viewModel(appState, paymentsRepository, downloadManager, mainRouter, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
