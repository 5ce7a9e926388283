/*
 * Lets screens learn of add, update and delete events on items by id through a broadcast whose
 * action is this class's full name. Senders call one of the sendBoardcast overloads, which all end
 * in the six-argument form; a screen calls registerAndgetInstence with a callback, and onReceive
 * forwards each broadcast to that callback.
 */
package com.hb712.huanguantong.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

/**
 * 功能：
 * 用于更新待处理列表图标的Receiver
 */
public class ChuLiListByIdBroadcastReceiver extends BroadcastReceiver {
    /**
     * These codes travel in the KEY_TYPE extra and pick which callback method onReceive calls
     * after returnID.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_UPEDATE = 2;
    public static final int TYPE_DELETE = 3;
    public static final String KEY_ID = "ID";
    public static final String KEY_TYPE = "type";
    public static final String KEY_ARG1 = "arg1";
    public static final String KEY_ARG2 = "arg2";
    public static final String KEY_ARG3 = "arg3";


    public interface ReturnIDCallBack {
        void returnID(String mData, String send);

        void addID(String mData, String send);

        void deleteID(String mData, String send);

        void update(String mData, String arg1, String arg2, String arg3);
    }

    private ReturnIDCallBack returnIDCallBack;

    @Override
    public void onReceive(Context context, Intent intent) {
        // returnID runs for every received broadcast whatever its type, so the callback sees it
        // before addID, update or deleteID for the same intent.
        String mData = intent.getStringExtra(KEY_ID);
        returnIDCallBack.returnID(mData, intent.getStringExtra(KEY_ARG1));
        Log.d("chuLiList", "" + intent.getIntExtra(KEY_TYPE, -1));
        // A missing type reads as -1, and any value other than 1, 2 or 3 matches no case, so then
        // only returnID is called.
        switch (intent.getIntExtra(KEY_TYPE, -1)) {
            case TYPE_ADD:
                returnIDCallBack.addID(mData, intent.getStringExtra(KEY_ARG1));
                break;
            case TYPE_UPEDATE:
                returnIDCallBack.update(mData, intent.getStringExtra(KEY_ARG1), intent.getStringExtra(KEY_ARG2), intent.getStringExtra(KEY_ARG3));
                break;
            case TYPE_DELETE:
                returnIDCallBack.deleteID(mData, intent.getStringExtra(KEY_ARG1));
                break;
        }
    }

    /**
     * * 功能：  发送广播
     *
     * @param context 用于打开其他活动的context
     * @param type    广播类型  / 添加 ， 更新 ， 删除
     **/
    public static void sendBoardcast(Context context, int type, String id) {
        // Shorter overloads pad the missing arguments with empty strings, so receivers get ""
        // rather than null; for example sendBoardcast(ctx, TYPE_DELETE, "7") delivers id "7" with
        // arg1, arg2 and arg3 all "".
        sendBoardcast(context, type, id, "");
    }

    public static void sendBoardcast(Context context, int type, String id, String arg1) {
        sendBoardcast(context, type, id, arg1, "");
    }

    public static void sendBoardcast(Context context, int type, String id, String arg1, String arg2) {
        sendBoardcast(context, type, id, arg1, arg2, "");
    }

    public static void sendBoardcast(Context context, int type, String id, String arg1, String arg2, String arg3) {
        Intent intent = new Intent();
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_ARG1, arg1);
        intent.putExtra(KEY_ARG2, arg2);
        intent.putExtra(KEY_ARG3, arg3);
        intent.setAction(ChuLiListByIdBroadcastReceiver.class.getName());
        context.sendBroadcast(intent);
    }

    /**
     * * 功能：  注册一个broadcastReceiver到actviti中 并返回引用
     *
     * @param context            用于打开其他活动的context
     * @param returnIDCallBack   返回ID的数据
     * @return ChuLiListByIdBroadcastReceiver receiver
     **/
    public static ChuLiListByIdBroadcastReceiver registerAndgetInstence(Context context, ReturnIDCallBack returnIDCallBack) {
        ChuLiListByIdBroadcastReceiver receiver = new ChuLiListByIdBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ChuLiListByIdBroadcastReceiver.class.getName());
        // The returned receiver stays registered with this context until the caller unregisters it
        // from the same context.
        context.registerReceiver(receiver, intentFilter);
        receiver.returnIDCallBack = returnIDCallBack;
        return receiver;
    }

}
