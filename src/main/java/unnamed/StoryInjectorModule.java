/*
 * Dagger module that puts a StoryFragment subcomponent factory into the Android injector map under
 * the StoryFragment class key, so the dispatching Android injector can find it when a
 * StoryFragment is injected. The subcomponent is scoped with FeatureScope2.
 */
package unnamed;

import com.miralio.investments.presentation.stories.StoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public abstract class StoryInjectorModule {
    @Subcomponent
    @FeatureScope2
    public interface StoryFragmentSubcomponent extends AndroidInjector<StoryFragment> {

        @Subcomponent.Factory
        interface StoryFragmentSubcomponentFactory extends AndroidInjector.Factory<StoryFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(StoryFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoryFragmentSubcomponent.StoryFragmentSubcomponentFactory storyFragmentSubcomponentFactory);
}
