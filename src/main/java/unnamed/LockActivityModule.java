/*
 * Registers a factory for LockActivity in the multibound map of AndroidInjector factories, keyed
 * by LockActivity's class, so injecting a LockActivity looks up this entry and builds a
 * FeatureScope subcomponent for it.
 */
package unnamed;

import com.miralio.android.auth.presentation.lockscreen.LockActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public abstract class LockActivityModule {

	@FeatureScope
	@Subcomponent
	public interface LockActivitySubcomponent extends AndroidInjector<LockActivity> {
		@Subcomponent.Factory
		interface LockActivitySubcomponentFactory extends AndroidInjector.Factory<LockActivity> {
		}
	}

	@Binds
	@IntoMap
	@ClassKey(LockActivity.class)
	public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LockActivitySubcomponent.LockActivitySubcomponentFactory factory);
}
