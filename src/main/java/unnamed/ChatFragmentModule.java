/*
 * Dagger module whose annotated method has dagger.android generate an injector subcomponent for
 * ChatFragment.
 */
package unnamed;

import com.miralio.integration.zendesk.chat.chat.ChatFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ChatFragmentModule {

    @ContributesAndroidInjector
    public abstract ChatFragment contributeFragment();

}
