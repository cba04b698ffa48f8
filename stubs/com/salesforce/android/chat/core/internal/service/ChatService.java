// Stand-in for the Salesforce Chat core SDK's ChatService (not served by any registry): the started
// service that a chat session runs in; the app's ChatSessionHandler reads its resources and puts it
// in the foreground. It is not meant to be bound.
package com.salesforce.android.chat.core.internal.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ChatService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
