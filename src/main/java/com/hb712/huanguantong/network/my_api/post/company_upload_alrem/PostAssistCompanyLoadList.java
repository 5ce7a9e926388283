/*
 * Fetches the assist records of a company-reported event and exposes them as a list that Gson
 * parses from the data field.
 */
package com.hb712.huanguantong.network.my_api.post.company_upload_alrem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb712.huanguantong.beans.AssistHistoryData;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description:  获取企业上报事件的协助记录
 */

public class PostAssistCompanyLoadList extends ApiUtil {

    /**
     * Refilled by every parseData; stays empty when mStatus is false or data is null.
     */
    public List<AssistHistoryData> listData = new ArrayList<>();

    @Override
    protected void parseData(JSONObject response) throws Exception {
        // Clearing first keeps records from an earlier call from piling up when the object is
        // reused.
        listData.clear();
        if (mStatus&&!response.isNull("data")) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<AssistHistoryData>>() {
            }.getType();
            // optString returns the array's JSON text, which Gson parses using the list type
            // captured by the TypeToken.
            listData.addAll(gson.fromJson(response.optString("data"), type));
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.APPROVE_COMAPNY_ASSIST_QUERRY;
    }
}
