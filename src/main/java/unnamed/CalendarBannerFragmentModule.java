/*
 * Declares a binding that puts the CalendarBannerFragment injector factory into a map of
 * AndroidInjector factories. It also declares the FeatureScope-annotated injector interface for
 * CalendarBannerFragment and that interface's nested factory.
 */
package unnamed;

import com.miralio.investments.presentation.calendar.banner.CalendarBannerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class CalendarBannerFragmentModule {

    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CalendarBannerFragmentSubcomponent.CalendarBannerFragmentSubcomponentFactory factory);

    @FeatureScope
    public interface CalendarBannerFragmentSubcomponent extends AndroidInjector<CalendarBannerFragment> {
        @Subcomponent.Factory
        interface CalendarBannerFragmentSubcomponentFactory extends AndroidInjector.Factory<CalendarBannerFragment> {
        }
    }
}
