/*
 * Dagger module that registers InviteFriendsFragment's injector. The @Binds @IntoMap @ClassKey
 * method adds the subcomponent factory to the class-keyed map that dagger.android reads, and the
 * FeatureScope2 subcomponent performs the injection.
 */
package unnamed;

import com.miralio.investments.presentation.invitefriends.InviteFriendsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InviteFriendsSubcomponent.InviteFriendsFragmentSubcomponent.class)
public abstract class InviteFriendsSubcomponent {

    @Binds
    @IntoMap
    @ClassKey(InviteFriendsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            InviteFriendsFragmentSubcomponent.InviteFriendsFragmentSubcomponentFactory inviteFriendsFragmentSubcomponentFactory);

    @FeatureScope2
    @Subcomponent
    public interface InviteFriendsFragmentSubcomponent extends AndroidInjector<InviteFriendsFragment> {
        /**
         * Dagger implements this factory, and dagger.android creates one subcomponent for each
         * fragment instance it injects.
         */
        @Subcomponent.Factory
        interface InviteFriendsFragmentSubcomponentFactory extends AndroidInjector.Factory<InviteFriendsFragment> {}
    }
}
