/*
 * Supplies PdfPaymentData by taking a PdfPaymentFragment from its provider on every get() call and
 * passing it to PdfPaymentModule.provideData. The static provideData helper rejects a null result
 * from the module with a NullPointerException, so get() never returns null. create only wraps the
 * constructor.
 */
package unnamed;

import com.miralio.investments.presentation.payments.pdfpayment.PdfPaymentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdfPaymentDataFactory implements Factory<PdfPaymentData> {
    public final PdfPaymentModule module;
    public final Provider<PdfPaymentFragment> fragmentProvider;

    public PdfPaymentDataFactory(PdfPaymentModule module, Provider<PdfPaymentFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public PdfPaymentData get() {
        return provideData(module, fragmentProvider.get());
    }

    public static PdfPaymentDataFactory create(PdfPaymentModule module, Provider<PdfPaymentFragment> fragmentProvider) {
        return new PdfPaymentDataFactory(module, fragmentProvider);
    }

    public static PdfPaymentData provideData(PdfPaymentModule instance, PdfPaymentFragment fragment) {
        return Preconditions.checkNotNull(instance.provideData(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
