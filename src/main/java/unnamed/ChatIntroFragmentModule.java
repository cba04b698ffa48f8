package unnamed;

import com.miralio.integration.zendesk.chat.intro.ChatIntroFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class ChatIntroFragmentModule {

    /**
     * Puts the ChatIntroFragment injector factory into the multibound map used for Android
     * injection.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatIntroFragmentSubcomponent.Factory builder);

    /**
     * Injects a ChatIntroFragment; instances are obtained through the nested Factory.
     */
    public interface ChatIntroFragmentSubcomponent extends AndroidInjector<ChatIntroFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatIntroFragment> {
        }
    }
}
