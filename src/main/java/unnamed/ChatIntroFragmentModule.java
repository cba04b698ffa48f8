/*
 * Registers the Dagger subcomponent factory for ChatIntroFragment in a multibound map keyed by
 * class, so dagger.android can find the injector for that fragment type.
 */
package unnamed;

import com.miralio.integration.zendesk.chat.intro.ChatIntroFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatIntroFragmentModule.ChatIntroFragmentSubcomponent.class)
public abstract class ChatIntroFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(ChatIntroFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatIntroFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface ChatIntroFragmentSubcomponent extends AndroidInjector<ChatIntroFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatIntroFragment> {
        }
    }
}
