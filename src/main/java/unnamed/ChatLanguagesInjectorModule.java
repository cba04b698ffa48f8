/*
 * Registers a dagger-android subcomponent that injects ChatLanguagesFragment. The abstract binding
 * puts the subcomponent's factory into the injector-factory map, keyed by the fragment class, so a
 * dispatching injector can find it when that fragment asks to be injected.
 */
package unnamed;

import com.miralio.integration.zendesk.chat.languages.ChatLanguagesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatLanguagesInjectorModule.ChatLanguagesInjector.class)
public abstract class ChatLanguagesInjectorModule {

    @Binds
    @IntoMap
    @ClassKey(ChatLanguagesFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        ChatLanguagesInjector.ChatLanguagesInjectorFactory factory
    );

    @Subcomponent
    public interface ChatLanguagesInjector extends AndroidInjector<ChatLanguagesFragment> {
        @Subcomponent.Factory
        interface ChatLanguagesInjectorFactory extends AndroidInjector.Factory<ChatLanguagesFragment> {
        }
    }
}
