// Stand-in for com.zopim.android.sdk.api.ChatService of the Zopim chat SDK (not served by any
// registry): a bound service through which a screen sets the department of the current chat.
package com.zopim.android.sdk.api;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class ChatService extends Service {

    private final LocalBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setDepartment(String department) {
        ZopimChatApi.resume(null).setDepartment(department);
    }

    public class LocalBinder extends Binder {

        public ChatService getService() {
            return ChatService.this;
        }
    }
}
