// Stand-in for com.zopim.android.sdk.api.ZopimChatApi of the Zopim chat SDK (not served by any
// registry): gives the current chat (a new one once the last has ended) and its data source.
package com.zopim.android.sdk.api;

import android.app.Activity;

import com.zopim.android.sdk.prechat.ChatListener;

public final class ZopimChatApi {

    private static final DataSource dataSource = new DataSource();
    private static Chat chat;

    private ZopimChatApi() {
    }

    /**
     * An activity that is a ChatListener becomes the chat's listener and hears that it is loaded.
     */
    public static Chat resume(Activity activity) {
        Chat current;
        synchronized (ZopimChatApi.class) {
            if (chat == null || chat.hasEnded()) {
                chat = new Chat(dataSource);
            }
            current = chat;
        }
        if (activity instanceof ChatListener) {
            current.setListener((ChatListener) activity);
            ((ChatListener) activity).onChatLoaded(current);
        }
        return current;
    }

    public static DataSource getDataSource() {
        return dataSource;
    }
}
