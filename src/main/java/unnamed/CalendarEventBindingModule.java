/*
 * Binds the injector factory for CalendarEventFragment into Dagger's map of AndroidInjector
 * factories, so the fragment can be injected through a subcomponent of its own.
 */
package unnamed;

import com.miralio.investments.presentation.calendar.event.CalendarEventFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class CalendarEventBindingModule {

    /**
     * Bindings with this scope resolve to one instance per subcomponent instance.
     */
    @FeatureScope2
    public interface CalendarEventFragmentSubcomponent extends AndroidInjector<CalendarEventFragment> {

        @Subcomponent.Factory
        interface CalendarEventFragmentSubcomponentFactory extends AndroidInjector.Factory<CalendarEventFragment> {
        }
    }

    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CalendarEventFragmentSubcomponent.CalendarEventFragmentSubcomponentFactory builder);

}
