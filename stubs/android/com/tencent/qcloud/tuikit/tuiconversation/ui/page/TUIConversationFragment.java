package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for TUIKit's conversation list (IM can't be had): a plain view naming the users written to. */
public class TUIConversationFragment extends Fragment {
    public TUIConversationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Peers of messages sent via V2TIMManager here, deduplicated in first-send order; TUIKit
        // lists the IM SDK's conversations.
        Set<String> peers = new LinkedHashSet<>();
        for (V2TIMMessage message : V2TIMManager.getInstance().getSentMessages()) {
            peers.add(message.getUserID());
        }
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(peers.isEmpty() ? "暂无会话" : "会话：" + peers);
        return view;
    }
}
