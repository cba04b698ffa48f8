/*
 * Builds the PDF payment download view model through PdfPaymentModule.viewModel. The constructor
 * and create() only store the module and three providers. get() resolves them each time it runs,
 * so every call asks the module for a view model with fresh lookups.
 */
package unnamed;

import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PdfPaymentModule_ViewModelFactory implements Factory<PaymentDownloadViewModel> {
  public final PdfPaymentModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<DownloadManager> downloadManagerProvider;
  public final Provider<PdfPaymentData> dataProvider;

  public PdfPaymentModule_ViewModelFactory(PdfPaymentModule module, Provider<AppState> appStateProvider, Provider<DownloadManager> downloadManagerProvider, Provider<PdfPaymentData> dataProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public PaymentDownloadViewModel get() {
    // The values follow the parameter order of the module method: app state, download manager,
    // then payment data.
    return viewModel(module, appStateProvider.get(), downloadManagerProvider.get(), dataProvider.get());
  }

  public static PdfPaymentModule_ViewModelFactory create(PdfPaymentModule module, Provider<AppState> appStateProvider, Provider<DownloadManager> downloadManagerProvider, Provider<PdfPaymentData> dataProvider) {
    return new PdfPaymentModule_ViewModelFactory(module, appStateProvider, downloadManagerProvider, dataProvider);
  }

  /**
   * Lets a caller build the view model from dependencies already in hand. A null from the module
   * fails here with a NullPointerException.
   */
  public static PaymentDownloadViewModel viewModel(PdfPaymentModule instance, AppState appState, DownloadManager downloadManager, PdfPaymentData data) {
    return Preconditions.checkNotNull(instance.viewModel(appState, downloadManager, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
