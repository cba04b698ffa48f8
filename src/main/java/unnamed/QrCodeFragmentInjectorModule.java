package unnamed;

import com.miralio.investments.presentation.payments.qrcode.QrCodeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class QrCodeFragmentInjectorModule {

    /**
     * Puts the QrCodeFragmentSubcomponent factory into the injector factory map, so QrCodeFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QrCodeFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface QrCodeFragmentSubcomponent extends AndroidInjector<QrCodeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QrCodeFragment> {
        }
    }
}
