/*
 * Declares a dagger-android injector for PortfolioPaymentFragment. Its factory is bound into an
 * injector-factory map, and the injector interface carries the FeatureScope2 scope.
 */
package unnamed;

import com.miralio.investments.presentation.portfolio.payment.PortfolioPaymentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class PortfolioPaymentInjectorModule {

    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PortfolioPaymentInjector.PortfolioPaymentInjectorFactory factory);

    @FeatureScope2
    public interface PortfolioPaymentInjector extends AndroidInjector<PortfolioPaymentFragment> {
        @Subcomponent.Factory
        interface PortfolioPaymentInjectorFactory extends AndroidInjector.Factory<PortfolioPaymentFragment> {
        }
    }
}
