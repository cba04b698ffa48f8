// Stand-in for the Salesforce Chat UI SDK's ChatFeedActivity (not served by any registry): a plain
// screen with an empty container that the chat session's views are shown in.
package com.salesforce.android.chat.ui.internal.chatfeed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ChatFeedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
