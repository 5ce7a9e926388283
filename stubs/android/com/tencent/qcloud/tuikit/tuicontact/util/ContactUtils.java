package com.tencent.qcloud.tuikit.tuicontact.util;

import android.content.Context;
import android.content.Intent;

import com.tencent.qcloud.tuikit.tuichat.ChatActivity;

/**
 * Stand-in for TUIKit's ContactUtils: startChatActivity opens the stand-in chat screen
 * (com.tencent.qcloud.tuikit.tuichat.ChatActivity) with extras chatId, chatType, chatName, groupType.
 * Like the kit, it starts it from the application context.
 */
public class ContactUtils {
    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
        Context context;
        try {
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        context.startActivity(new Intent(context, ChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(ChatActivity.EXTRA_CHAT_ID, chatId).putExtra(ChatActivity.EXTRA_CHAT_TYPE, chatType)
                .putExtra(ChatActivity.EXTRA_CHAT_NAME, chatName).putExtra(ChatActivity.EXTRA_GROUP_TYPE, groupType));
    }
}
