/*
 * Requests the supervision areas for the current user and collects them as CityData. The
 * constructor adds the user ID from SPUtil, so it is read once when the object is built. parseData
 * refills listAreaData from "data" only when the inherited mStatus is true.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb712.huanguantong.beans.CityData;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 同城联网 监督区域
 */

public class PostListAreaData extends ApiUtil {

    public List<CityData> listAreaData = new ArrayList<>();

    public PostListAreaData(){
        addParams("userId", SPUtil.getUserId());
    }

    /**
     * 数据解析
     * @param jsonObject
     * @throws Exception
     */
    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        // Emptied first so that a response with mStatus false leaves no stale areas.
        listAreaData.clear();
        if(mStatus){
            listAreaData.addAll(new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<CityData>>(){}.getType()));
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.GET_LIST_AREA_DATA;
    }
}
