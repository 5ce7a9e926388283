/*
 * Requests third-party alarm details for an approval ID and approval type, decoding the "data"
 * object into mResponse as AssistHistoryData.
 */
package com.hb712.huanguantong.network.my_api.post;

import android.util.Log;

import com.google.gson.Gson;
import com.hb712.huanguantong.beans.AssistHistoryData;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import org.json.JSONObject;

/**
 * 第三方 预警详情
 */

public class PostThirdAssistData extends ApiUtil {
    public AssistHistoryData mResponse;

    public void setParams(String approvalId, String approvalType){
        Log.d("http",approvalId + "//" + approvalType);
        addParams("approvalId", approvalId);
        addParams("approvalType", approvalType);
    }

    /**
     * 数据解析
     * @param jsonObject
     * @throws Exception
     */
    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        // Parsed without checking mStatus, so each call overwrites mResponse, setting it to null
        // when "data" is absent.
        mResponse = new Gson().fromJson(jsonObject.optString("data"), AssistHistoryData.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.ASSIST_RECENT;
    }
}
