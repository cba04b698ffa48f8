package unnamed;

import android.content.Intent;

/**
 * Convenience methods for placing and retrieving a {@link ChatConfig} into / from
 * an {@link Intent}.
 */

public class ChatConfigurationIntents {

    public ChatConfig getChatConfiguration(final Intent intent) {
        // getExtras() is null for an intent with no extras, which throws here before the check. A
        // stored value of another type fails the cast.
        final ChatConfig config = (ChatConfig) intent.getExtras().getSerializable(KEY);
        Preconditions2.checkNotNull(config);
        return config;
    }

    public Intent putChatConfiguration(final Intent intent, final ChatConfig config) {
        intent.putExtra(KEY, config);
        return intent;
    }

    /**
     * Both methods use this key, so an intent written with a different key reads back as missing.
     */
    private final static String KEY = "com.salesforce.android.chat.core.ChatConfiguration";
}
