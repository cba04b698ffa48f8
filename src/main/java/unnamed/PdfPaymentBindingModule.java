package unnamed;

import com.miralio.investments.presentation.payments.pdfpayment.PdfPaymentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class PdfPaymentBindingModule {
    /**
     * Binds the injector factory for {@link PdfPaymentFragment} into the map.
     *
     * @param builder builder.
     * @return the android injector factory.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PdfPaymentSubcomponent.PdfPaymentSubcomponentFactory builder);

    /**
     * Injects PdfPaymentFragment; scoped bindings inside it follow FeatureScope2.
     */
    @FeatureScope2
    public interface PdfPaymentSubcomponent extends AndroidInjector<PdfPaymentFragment> {
        /**
         * This factory is the argument that bindAndroidInjectorFactory binds into the injector
         * map.
         */
        @Subcomponent.Factory
        interface PdfPaymentSubcomponentFactory extends AndroidInjector.Factory<PdfPaymentFragment> {
        }
    }

}
