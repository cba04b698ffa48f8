package unnamed;

import com.miralio.integration.zendesk.chat.chat.ChatFragment;

import dagger.Module;

@Module
public abstract class ChatFragmentModule {

    /**
     * Abstract, takes no arguments, and yields a ChatFragment.
     */
    public abstract ChatFragment contributeFragment();

}
