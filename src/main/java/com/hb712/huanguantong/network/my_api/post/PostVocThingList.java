/*
 * Requests the volatile-organic-compound monitoring points of one device, with the device ID set
 * by the constructor. parseData empties listThingData and appends the ThingBean entries decoded
 * from "data" only when the inherited mStatus is true.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb712.huanguantong.beans.ThingBean;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 点位挥发性有机物监测信息
 */

public class PostVocThingList extends ApiUtil {
    public List<ThingBean> listThingData = new ArrayList<>();


    public PostVocThingList(String deviceId){
        addParams("deviceId", deviceId); //设备ID
    }

    /**
     * 数据解析
     * @param jsonObject
     * @throws Exception
     */
    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        // Clearing ahead of the status check means a false mStatus yields an empty list.
        listThingData.clear();
        if(mStatus){
            listThingData.addAll(new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<ThingBean>>(){}.getType()));
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.VOC_THING_INFO;
    }
}
