package unnamed;

import com.miralio.investments.presentation.invitefriends.InviteFriendsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class InviteFriendsActivityInjectorModule {

    /**
     * Puts the InviteFriendsActivitySubcomponent factory into the injector factory map, so InviteFriendsActivity can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InviteFriendsActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface InviteFriendsActivitySubcomponent extends AndroidInjector<InviteFriendsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InviteFriendsActivity> {
        }
    }
}
