package unnamed;

import com.miralio.investments.presentation.investment.details.sltp.edit.SlTpEditFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class SlTpEditBindingModule {
    /**
     * Binds the injector factory for {@link SlTpEditFragment} into the map.
     *
     * @param builder builder.
     * @return the android injector factory.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SlTpEditSubcomponent.SlTpEditSubcomponentFactory builder);

    /**
     * Injects SlTpEditFragment; it carries no scope annotation, so none of its bindings are scoped
     * to it.
     */
    @Subcomponent
    public interface SlTpEditSubcomponent extends AndroidInjector<SlTpEditFragment> {
        /**
         * This factory is the argument that bindAndroidInjectorFactory puts into the injector map
         * for this fragment.
         */
        @Subcomponent.Factory
        interface SlTpEditSubcomponentFactory extends AndroidInjector.Factory<SlTpEditFragment> {
        }
    }
}
