/*
 * Dagger factory that supplies WebPaymentData by reading a WebPaymentFragment from its provider
 * and passing it to WebPaymentModule.provideData.
 */
package unnamed;

import com.miralio.investments.presentation.payments.webpayment.WebPaymentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebPaymentDataFactory implements Factory<WebPaymentData> {
    public final WebPaymentModule module;

    public final javax.inject.Provider<WebPaymentFragment> fragmentProvider;

    public WebPaymentDataFactory(WebPaymentModule module, javax.inject.Provider<WebPaymentFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static WebPaymentDataFactory create(WebPaymentModule module, javax.inject.Provider<WebPaymentFragment> fragmentProvider) {
        return new WebPaymentDataFactory(module, fragmentProvider);
    }

    public static WebPaymentData provideData(WebPaymentModule instance, WebPaymentFragment fragment) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so callers of get never receive null.
        return Preconditions.checkNotNull(instance.provideData(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WebPaymentData get() {
        // Each get reads the fragment provider and calls the module again; nothing is cached here.
        return provideData(module, fragmentProvider.get());
    }
}
