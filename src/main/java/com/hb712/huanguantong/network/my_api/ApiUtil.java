/*
 * Base for a single server request: a subclass supplies the endpoint in getUrl and fills its own
 * public fields from the reply in parseData. The caller fills the parameter map with addParams,
 * then starts a send method with a listener; OkHttpUtil answers through mSendListener, which
 * stores status and msg, runs parseData and posts SUCCESS or FAIRURE to the handler. The handler
 * passes this same object to the listener, which reads results from the subclass fields.
 */
package com.hb712.huanguantong.network.my_api;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public abstract class ApiUtil {

    private static final int SUCCESS = 1;
    private static final int FAIRURE = 2;

    private ApiListener mApiListener = null;// 网络请求结果回调接口
    /**
     * Created without a Looper argument, so messages are delivered on the Looper of the thread
     * that constructs this object; constructing it on a thread with no Looper throws.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {// 处理转发到主UI线程的消息
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    // mApiListener is read at delivery time, so if a second request starts on this
                    // instance before the first returns, both results go to the newer listener.
                    mApiListener.success(ApiUtil.this);
                    break;
                case FAIRURE:
                    mApiListener.failrure(ApiUtil.this);
                    break;
            }
        }
    };

    /**
     * 服务器返回的请求状态（status字段）
     */
    public boolean mStatus = false;
    /**
     * code码解析提示，或请求时发生异常的提示
     */
    public String msg = "请求失败";
    /**
     * 网络请求时，提示的Log标签
     */
    public String TAG = getClass().toString();
    /**
     * 网络请求后，服务器返回的数据回调接口
     */
    private OkHttpCallBack mSendListener = new OkHttpCallBack() {
        @Override
        public void onSuccess(Call call, JSONObject response) {
            mStatus = response.optBoolean("status");
            msg = response.optString("msg");

            // Success needs status true or code "0"; a missing code reads as "" and fails the
            // test. Example: {"status":false,"code":"0"} still runs parseData, with mStatus left
            // false.
            if (mStatus || response.optString("code").equals("0")) {
                try {
                    parseData(response);// 解析返回值
                    handler.sendEmptyMessage(SUCCESS);
                } catch (IOException e) {
                    handler.sendEmptyMessage(FAIRURE);
                    e.printStackTrace();
                } catch (Exception e) {
                    handler.sendEmptyMessage(FAIRURE);
                    e.printStackTrace();
                }
            } else {
                handler.sendEmptyMessage(FAIRURE);
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            Log.d("HttpCallFail:", call.request() + "\r\n eeee:" + e);
            msg = "链接失败";
            mStatus = false;
            handler.sendEmptyMessage(FAIRURE);
        }
    };
    /**
     * Kept across requests: entries stay until clearParams, and adding an existing key replaces
     * its value. get does not send this map.
     */
    private HashMap<String, String> mBodyMap = new HashMap<>();
    /**
     * 网络请求的路径
     */
    protected abstract String getUrl();

    /**
     * 解析服务器返回时其中的data
     */
    protected abstract void parseData(JSONObject response) throws Exception;

    public void get(ApiListener mApiListener) {
        this.mApiListener = mApiListener;
        OkHttpUtil.get(getUrl(), mSendListener);
    }

    public void addParams(String k, String v) {
        mBodyMap.put(k, v);
    }

    public void clearParams() {
        mBodyMap.clear();
    }

    public void post(ApiListener mApiListener) {
        this.mApiListener = mApiListener;
        OkHttpUtil.post(getUrl(), mSendListener, mBodyMap);
    }

    public void postRawJson(ApiListener mApiListener) {
        this.mApiListener = mApiListener;
        OkHttpUtil.postRawJson(getUrl(), mSendListener, mBodyMap);
    }

    public void postFiles(ApiListener mApiListener, String key, List<File> files) {
        this.mApiListener = mApiListener;
        OkHttpUtil.postHasFile(getUrl(), mSendListener, mBodyMap, key, files);
    }

    public void postImageAndVideo(ApiListener mApiListener, List<File> images, List<File> videos) {
        this.mApiListener = mApiListener;
        OkHttpUtil.postHasFile(getUrl(), mSendListener, mBodyMap, images, videos);
    }

    @Override
    public String toString() {
        return "ApiUtil{" +
                "mApiListener=" + mApiListener +
                ", mStatus=" + mStatus +
                ", msg='" + msg + '\'' +
                ", TAG='" + TAG + '\'' +
                ", mSendListener=" + mSendListener +
                ",\r\n mBodyMap=" + mBodyMap +
                "\r\n URL::" + getUrl() +
                '}';
    }
}
