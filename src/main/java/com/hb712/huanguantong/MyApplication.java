/*
 * Sets up process-wide services when the app starts: map tiles, the shared OkHttp client, Glide
 * image loading over OkHttp, and the video player SDK. Push registration sits apart in initPush
 * and runs only when something calls it. It also keeps a static list of activities that
 * finishAllActivity closes together.
 */
package com.hb712.huanguantong;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import com.hb712.huanguantong.network.my_api.OkHttpUtil;
import com.hb712.huanguantong.tianditu.TianDiTuLayer;
import com.hikvision.hatomplayer.HatomPlayerSDK;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    /**
     * Plain ArrayList with no locking; changing it while finishAllActivity iterates throws
     * ConcurrentModificationException.
     */
    public static List<Activity> activities = new ArrayList<>();

    /**
     * Set at the start of onCreate and null until then.
     */
    public static MyApplication context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        TianDiTuLayer.getInstance().init(MyApplication.this, "YOUR_TIANDITU_KEY");

        OkHttpUtil.init();

        // Glide加载网络图片，使用OkHttp连接
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory());

        // 视频播放
        HatomPlayerSDK.init(this, null, true);
    }

    /**
     * 初始化信鸽推送
     */
    public void initPush() {
        // 开启logcat输出，方便debug，发布时请关闭
        XGPushConfig.enableDebug(this.getApplicationContext(), true);

        // 注册信鸽推送
        XGPushManager.registerPush(this.getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object o, int i) {
                // On success the first argument is the device token, which is only logged here.
                Log.d("TPush", "注册成功，设备token为：" + o);
            }

            @Override
            public void onFail(Object o, int i, String s) {
                // Failure is logged with its code and message, and nothing retries the
                // registration.
                Log.d("TPush", "注册失败，错误码：" + i + ",错误信息：" + s);
            }
        });

        // 小米推送ID
        XGPushConfig.setMiPushAppId(this.getApplicationContext(), "YOUR_MIPUSH_APP_ID");
        // 小米推送Key
        XGPushConfig.setMiPushAppKey(this.getApplicationContext(), "YOUR_MIPUSH_APP_KEY");

        // OPPO推送ID
        XGPushConfig.setOppoPushAppId(this.getApplicationContext(), "YOUR_OPPO_PUSH_APP_ID");
        // OPPO推送Key
        XGPushConfig.setOppoPushAppKey(this.getApplicationContext(), "YOUR_OPPO_PUSH_APP_KEY");
        // Turns on the vendor push channels whose IDs and keys were set just above.
        XGPushConfig.enableOtherPush(this.getApplicationContext(), true);
    }

    public static void finishAllActivity() {
        // 销毁所有activity
        for (Activity activity : MyApplication.activities) {
            if (activity != null) {
                // Each non-null activity is asked to finish; the list itself is left unchanged.
                activity.finish();
            }
        }
    }
}
