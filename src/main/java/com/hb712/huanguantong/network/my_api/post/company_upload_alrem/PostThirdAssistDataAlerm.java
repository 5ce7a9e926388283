/*
 * Requests the latest assist detail for one approval and stores it as a single AssistHistoryData
 * parsed from data.
 */
package com.hb712.huanguantong.network.my_api.post.company_upload_alrem;

import android.util.Log;

import com.google.gson.Gson;
import com.hb712.huanguantong.beans.AssistHistoryData;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import org.json.JSONObject;

/**
 * 第三方 企业上报事件的协助详情
 */

public class PostThirdAssistDataAlerm extends ApiUtil {
    /**
     * Read after the request completes; replaced by every parse.
     */
    public AssistHistoryData mResponse;

    /**
     * Adds approvalId to the request parameters, so it must be called before the request is sent.
     */
    public void setParams(String approvalId){
        Log.d("http",approvalId);
        addParams("approvalId", approvalId);
    }

    /**
     * 数据解析
     * @param jsonObject
     * @throws Exception
     */
    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        // Runs regardless of mStatus. An absent data field leaves mResponse null.
        mResponse = new Gson().fromJson(jsonObject.optString("data"), AssistHistoryData.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.APPROVE_COMAPNY_ASSIST_RECENT;
    }
}
