/*
 * Binds the factory of a subcomponent that injects CalendarEventsFragment into the multibound map
 * of AndroidInjector factories, so the fragment is injected through that map entry.
 */
package unnamed;

import com.miralio.investments.presentation.calendar.events.CalendarEventsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class CalendarEventsModule {

	@FeatureScope2
	public interface CalendarEventsSubcomponent extends AndroidInjector<CalendarEventsFragment> {
		@Subcomponent.Factory
		interface CalendarEventsSubcomponentFactory extends AndroidInjector.Factory<CalendarEventsFragment> {
		}
	}

	@Binds
	@IntoMap
	public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CalendarEventsSubcomponent.CalendarEventsSubcomponentFactory factory);
}
