// Stand-in for the Salesforce Chat UI SDK's PreChatActivity (not served by any registry): a plain
// screen with an empty container that the pre-chat form is shown in.
package com.salesforce.android.chat.ui.internal.prechat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class PreChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
