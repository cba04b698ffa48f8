package unnamed;

import com.miralio.integration.zendesk.chat.languages.ChatLanguagesFragment;

/**
 * Abstract, so Dagger reads only its declarations and never creates an instance.
 */
@dagger.Module
public abstract class ChatLanguagesModule {
    /**
     * Contribute fragment chat languages fragment.
     *
     * @return the chat languages fragment.
     */
    @dagger.android.ContributesAndroidInjector
    public abstract ChatLanguagesFragment contributeFragment();

}
