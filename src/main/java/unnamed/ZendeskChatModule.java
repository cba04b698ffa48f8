/*
 * Dagger module declaring one abstract ChatContainerActivity accessor with no binding annotations.
 */
package unnamed;

import com.miralio.integration.zendesk.chat.main.ChatContainerActivity;

import dagger.Module;

@Module
public abstract class ZendeskChatModule {
    public abstract ChatContainerActivity chatActivity();
}
