/*
 * Supplies the QrCodeData that QrPaymentNavArgs.provideData builds from a QrCodeFragment. get
 * resolves the fragment from its provider and passes both to the static provideData, which turns a
 * null result into an error.
 */
package unnamed;

import com.miralio.investments.presentation.payments.qrcode.QrCodeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QrPaymentNavArgs_ProvideDataFactory implements Factory<QrCodeData> {
  public final QrPaymentNavArgs module;
  public final Provider<QrCodeFragment> fragmentProvider;

  public QrPaymentNavArgs_ProvideDataFactory(QrPaymentNavArgs module, Provider<QrCodeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public QrCodeData get() {
    return provideData(module, fragmentProvider.get());
  }

  public static QrPaymentNavArgs_ProvideDataFactory create(QrPaymentNavArgs module, Provider<QrCodeFragment> fragmentProvider) {
    return new QrPaymentNavArgs_ProvideDataFactory(module, fragmentProvider);
  }

  public static QrCodeData provideData(QrPaymentNavArgs instance, QrCodeFragment fragment) {
    // A null from the module throws NullPointerException with this message, so consumers of
    // QrCodeData never see null.
    return Preconditions.checkNotNull(instance.provideData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
