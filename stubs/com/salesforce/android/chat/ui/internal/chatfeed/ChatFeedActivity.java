// Stand-in for the Salesforce Chat UI SDK's ChatFeedActivity (not served by any registry): a plain
// screen over the running chat session (unnamed.ChatSession4): its conversation, a message field
// with a send button, and an end button. Leaving the screen ends the chat.
package com.salesforce.android.chat.ui.internal.chatfeed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.ChatSession4;

/**
 * Builds its screen in code and binds to ChatSession4.current(), closing at once if there is none.
 * Transcript changes are redrawn on the UI thread, and onDestroy drops the listener but ends the
 * chat only when the activity is finishing.
 */
public class ChatFeedActivity extends Activity {

    private ChatSession4 session;
    private TextView transcriptView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        transcriptView = new TextView(this);
        scroll.addView(transcriptView);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        EditText input = new EditText(this);
        input.setHint("Message");
        root.addView(input);
        Button send = new Button(this);
        send.setText("Send");
        root.addView(send);
        Button end = new Button(this);
        end.setText("End chat");
        root.addView(end);
        setContentView(root);

        session = ChatSession4.current();
        if (session == null) {
            finish();
            return;
        }
        session.setTranscriptListener(() -> runOnUiThread(this::showTranscript));
        send.setOnClickListener(v -> {
            session.send(input.getText().toString());
            input.setText("");
        });
        end.setOnClickListener(v -> finish());
        showTranscript();
    }

    private void showTranscript() {
        transcriptView.setText(TextUtils.join("\n", session.getTranscript()));
    }

    @Override
    protected void onDestroy() {
        if (session != null) {
            session.setTranscriptListener(null);
            if (isFinishing()) {
                session.endChat();
            }
        }
        super.onDestroy();
    }
}
