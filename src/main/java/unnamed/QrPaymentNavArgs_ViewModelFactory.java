/*
 * Builds a QrCodeViewModel by calling QrPaymentNavArgs.viewModel with an AppState, an
 * InvoiceService, a MainRouter and the QrCodeData. get pulls one value from each of the four
 * providers and passes them to the static viewModel, which callers can also use directly with
 * resolved instances. Nothing is cached, so each get call invokes the module method again.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QrPaymentNavArgs_ViewModelFactory implements Factory<QrCodeViewModel> {
  public final QrPaymentNavArgs module;
  public final Provider<AppState> appStateProvider;
  public final Provider<InvoiceService> paymentsRepositoryProvider;
  public final Provider<MainRouter> mainRouterProvider;
  public final Provider<QrCodeData> dataProvider;

  public QrPaymentNavArgs_ViewModelFactory(QrPaymentNavArgs module, Provider<AppState> appStateProvider, Provider<InvoiceService> paymentsRepositoryProvider, Provider<MainRouter> mainRouterProvider, Provider<QrCodeData> dataProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public QrCodeViewModel get() {
    // Argument order must match the module method's parameters; each provider is read once per
    // call.
    return viewModel(module, appStateProvider.get(), paymentsRepositoryProvider.get(), mainRouterProvider.get(), dataProvider.get());
  }

  public static QrPaymentNavArgs_ViewModelFactory create(QrPaymentNavArgs module, Provider<AppState> appStateProvider, Provider<InvoiceService> paymentsRepositoryProvider, Provider<MainRouter> mainRouterProvider, Provider<QrCodeData> dataProvider) {
    return new QrPaymentNavArgs_ViewModelFactory(module, appStateProvider, paymentsRepositoryProvider, mainRouterProvider, dataProvider);
  }

  public static QrCodeViewModel viewModel(QrPaymentNavArgs instance, AppState appState, InvoiceService paymentsRepository, MainRouter mainRouter, QrCodeData data) {
    // A null from the module throws NullPointerException rather than returning.
    return Preconditions.checkNotNull(instance.viewModel(appState, paymentsRepository, mainRouter, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
