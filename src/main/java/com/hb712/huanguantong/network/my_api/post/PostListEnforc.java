/*
 * Requests the enforcement-penalty records for the current user, whose ID the constructor reads
 * from SPUtil. parseData empties listData and appends the EnforceData entries decoded from "data"
 * only when the inherited mStatus is true.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb712.huanguantong.beans.EnforceData;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 环保局-查询执法处罚
 */

public class PostListEnforc extends ApiUtil {
    public List<EnforceData> listData = new ArrayList<>();

    public PostListEnforc(){
        addParams("userId", SPUtil.getUserId());
    }

    /**
     * 数据解析
     * @param jsonObject
     * @throws Exception
     */
    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        // As with the other list requests, the list object stays the same and only its contents
        // are replaced.
        listData.clear();
        if(mStatus){
            listData.addAll(new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<EnforceData>>(){}.getType()));
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.GET_LIST_ENFORC;
    }
}
