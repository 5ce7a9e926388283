/*
 * Receives push-service events and acts only on notification clicks and clears; every other
 * callback in the class has an empty body. A click sends an app-info post through PostAboutAppInfo
 * and logs its success, and the handled event is written to the debug log with a description.
 */
package com.hb712.huanguantong.broadcast;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostAboutAppInfo;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class MyXGPushBaseReceiver extends XGPushBaseReceiver {
    public MyXGPushBaseReceiver() {
    }


    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {

    }

    @Override
    public void onUnregisterResult(Context context, int i) {

    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {

    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {

    }

    @Override
    public void onQueryTagsResult(Context context, int i, String s, String s1) {

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {

    }

    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {

        // Returning early on a null context or result keeps getActionType and the JSON conversion
        // below from running on null.
        if (context == null || xgPushClickedResult == null) {
            return;
        }
        // Stays empty when the action type is neither clicked nor delete, so the final log line
        // then prints only its prefix.
        String intentStr = "";
        // The clicked text holds the whole result serialized to JSON by Gson, followed by title
        // and content, so it can be long.
        if (xgPushClickedResult.getActionType() == NotificationAction.clicked.getType()) {
            //通知在通知栏被点击啦。。。。。
            intentStr = "通知被打开 s:" +
                    new Gson().toJson(xgPushClickedResult)
                    + "///\r\n" + "//" + xgPushClickedResult.getTitle() + "///" + xgPushClickedResult.getContent();
            // The post does not change the log text: intentStr is already built, the success
            // callback only logs, and a failure is ignored.
            new PostAboutAppInfo().post(new ApiListener() {
                @Override
                public void success(ApiUtil apiUtil) {
                    Log.d("MyXGPushBaseReceiver","jiekouzoutong");
                }

                @Override
                public void failrure(ApiUtil apiUtil) {

                }
            });
        } else if (xgPushClickedResult.getActionType() == NotificationAction.delete.getType()) {
            //通知被清除啦。。。。
            intentStr = "通知被清除 :" + xgPushClickedResult;
        }

        // Runs once per call that passes the null check, whatever the action type.
        Log.d("MyXGPushBaseReceiver", "广播接收到通知:" + intentStr);
    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {

    }

    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {

    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {

    }

    @Override
    public void onSetAccountResult(Context context, int i, String s) {

    }

    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {

    }

}
