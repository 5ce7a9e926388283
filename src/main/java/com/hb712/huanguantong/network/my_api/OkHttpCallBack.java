package com.hb712.huanguantong.network.my_api;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;

/**
 * OkHttpUtil 的结果回调，在 OkHttp 的线程里调用
 */
public interface OkHttpCallBack {
    /**
     * 服务器的应答体（JSON 对象）
     */
    void onSuccess(Call call, JSONObject response);

    /**
     * 连接失败，或应答体不是 JSON 对象
     */
    void onFailure(Call call, IOException e);
}
