// Stand-in for com.zopim.android.sdk.prechat.ZopimChatFragment of the Zopim chat SDK (not served by
// any registry): a plain chat screen that shows the conversation of the current chat and sends what
// the visitor types.
package com.zopim.android.sdk.prechat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zopim.android.sdk.api.Chat;
import com.zopim.android.sdk.api.DataSource;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.api.ZopimChatApi;

/**
 * A chat screen built in code. newInstance puts the session config's department in the arguments,
 * and onViewCreated resumes the chat and applies that department. The send button resumes a new
 * chat when the current one is null or has ended. Between onStart and onStop, a data-source
 * observer redraws the transcript, showing each item as "author: text" on its own line.
 */
public class ZopimChatFragment extends Fragment {

    private static final String ARG_DEPARTMENT = "department";

    private TextView transcript;
    private Chat chat;
    private final Runnable render = new Runnable() {
        @Override
        public void run() {
            showConversation();
        }
    };

    public static ZopimChatFragment newInstance(ZopimChat.SessionConfig config) {
        ZopimChatFragment fragment = new ZopimChatFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DEPARTMENT, config.getDepartment());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        transcript = new TextView(requireContext());
        ScrollView scrollView = new ScrollView(requireContext());
        scrollView.addView(transcript);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputRow = new LinearLayout(requireContext());
        final EditText input = new EditText(requireContext());
        input.setHint("Type a message");
        Button send = new Button(requireContext());
        send.setText("Send");
        inputRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        inputRow.addView(send);
        root.addView(inputRow);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message = input.getText().toString().trim();
                if (!message.isEmpty()) {
                    if (chat == null || chat.hasEnded()) {
                        chat = ZopimChatApi.resume(getActivity());
                    }
                    chat.send(message);
                    input.setText("");
                }
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof ChatListener) {
            ((ChatListener) getActivity()).onChatInitialized();
        }
        chat = ZopimChatApi.resume(getActivity());
        String department = getArguments() == null ? null : getArguments().getString(ARG_DEPARTMENT);
        if (department != null) {
            chat.setDepartment(department);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ZopimChatApi.getDataSource().addObserver(render);
        showConversation();
    }

    @Override
    public void onStop() {
        ZopimChatApi.getDataSource().removeObserver(render);
        super.onStop();
    }

    private void showConversation() {
        if (transcript == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (DataSource.Item item : ZopimChatApi.getDataSource().getItems()) {
            text.append(item.author).append(": ").append(item.text).append('\n');
        }
        transcript.setText(text);
    }
}
