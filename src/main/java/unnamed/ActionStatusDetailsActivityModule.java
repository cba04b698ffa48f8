/*
 * Registers a Dagger Android injector for ActionStatusDetailsActivity. The module names a
 * subcomponent whose factory is bound into a class-keyed map of injector factories, so the
 * activity's class can be used to look up a factory that builds the subcomponent injecting it.
 */
package unnamed;

import com.miralio.investments.presentation.investment.status.ActionStatusDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActionStatusDetailsActivityModule.ActionStatusDetailsSubcomponent.class)
public abstract class ActionStatusDetailsActivityModule {

    @Subcomponent
    public interface ActionStatusDetailsSubcomponent extends AndroidInjector<ActionStatusDetailsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ActionStatusDetailsActivity> {

        }
    }

    /**
     * The activity class is the map key, so each activity class can map to only one injector
     * factory.
     */
    @Binds
    @IntoMap
    @ClassKey(ActionStatusDetailsActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActionStatusDetailsSubcomponent.Factory factory);

}
