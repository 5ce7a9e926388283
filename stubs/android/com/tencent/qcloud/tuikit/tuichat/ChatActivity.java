package com.tencent.qcloud.tuikit.tuichat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * Stand-in for TUIKit's chat screen (IM can't be had): built in code, it names the user (title), and sends
 * the typed text (EditText) through V2TIMManager with the "发送" button; sent lines are listed below.
 */
public class ChatActivity extends Activity {
    public static final String EXTRA_CHAT_ID = "chatId";
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_CHAT_NAME = "chatName";
    public static final String EXTRA_GROUP_TYPE = "groupType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EXTRA_CHAT_TYPE and EXTRA_GROUP_TYPE are never read, so every chat is sent as
        // one-to-one. Only lines sent here appear: no history and no received messages are shown,
        // unlike TUIKit's chat screen.
        final String chatId = getIntent().getStringExtra(EXTRA_CHAT_ID);
        final LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(18);
        String name = getIntent().getStringExtra(EXTRA_CHAT_NAME);
        title.setText(name == null || name.isEmpty() ? chatId : name);
        root.addView(title);
        final EditText input = new EditText(this);
        root.addView(input);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                V2TIMManager.getInstance().sendC2CTextMessage(input.getText().toString(), chatId,
                        new V2TIMValueCallback<V2TIMMessage>() {
                            @Override
                            public void onSuccess(V2TIMMessage message) {
                                TextView line = new TextView(ChatActivity.this);
                                line.setText(message.getText());
                                root.addView(line);
                                input.setText("");
                            }

                            @Override
                            public void onError(int code, String desc) {
                                input.setError(desc);
                            }
                        });
            }
        });
        root.addView(send);
        setContentView(root);
    }
}
