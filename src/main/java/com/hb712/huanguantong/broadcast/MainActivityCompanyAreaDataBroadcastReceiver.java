/*
 * Signals the main screen to refresh its company area data: sendBoardcast emits a bare broadcast
 * whose action is this class's full name, and a receiver obtained from registerAndgetInstence
 * passes each one to its refresh callback. No extras are sent or read, so every matching broadcast
 * triggers exactly one refresh call.
 */
package com.hb712.huanguantong.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 功能：
 * 用于通知主页刷新企业区域数据的Receiver
 */
public class MainActivityCompanyAreaDataBroadcastReceiver extends BroadcastReceiver {

    public interface ReturnCallBack {
        void refresh();
    }

    private ReturnCallBack returnCallBack;

    @Override
    public void onReceive(Context context, Intent intent) {
        returnCallBack.refresh();
    }

    /**
     * * 功能：  发送广播
     *
     * @param context 用于打开其他活动的context
     **/
    public static void sendBoardcast(Context context) {
        Intent intent = new Intent();
        intent.setAction(MainActivityCompanyAreaDataBroadcastReceiver.class.getName());
        context.sendBroadcast(intent);
    }

    /**
     * * 功能：  注册一个broadcastReceiver到actviti中 并返回引用
     *
     * @param context          用于打开其他活动的context
     * @param returnCallBack   收到广播时的刷新回调
     * @return MainActivityCompanyAreaDataBroadcastReceiver receiver
     **/
    public static MainActivityCompanyAreaDataBroadcastReceiver
    registerAndgetInstence(Context context, ReturnCallBack returnCallBack) {
        // The receiver is registered on the given context and keeps its callback reference until
        // the caller unregisters it from that same context.
        MainActivityCompanyAreaDataBroadcastReceiver receiver = new MainActivityCompanyAreaDataBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MainActivityCompanyAreaDataBroadcastReceiver.class.getName());
        context.registerReceiver(receiver, intentFilter);
        receiver.returnCallBack = returnCallBack;
        return receiver;
    }

}
