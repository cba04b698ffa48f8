// Stand-in for com.zopim.android.sdk.prechat.ChatListener of the Zopim chat SDK (not served by any
// registry): what the activity hosting a chat hears about it.
package com.zopim.android.sdk.prechat;

import com.zopim.android.sdk.api.Chat;

public interface ChatListener {

    void onChatInitialized();

    void onChatLoaded(Chat chat);

    void onChatEnded();
}
