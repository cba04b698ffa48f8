package unnamed;

import com.miralio.integration.zendesk.chat.main.ChatContainerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class ChatContainerActivityInjectorModule {

    /**
     * Puts the ChatContainerActivitySubcomponent factory into the injector factory map, so ChatContainerActivity can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatContainerActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface ChatContainerActivitySubcomponent extends AndroidInjector<ChatContainerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatContainerActivity> {
        }
    }
}
