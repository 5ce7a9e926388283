/*
 * Requests hourly monitoring records for one monitoring point and device over a start-to-end time
 * range. setParams adds the user ID read from SPUtil together with the five arguments. parseData
 * empties listAlarmData and refills it from the "data" array only when the inherited mStatus is
 * true.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb712.huanguantong.beans.AlarmData;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取每小时监测数据
 */

public class PostHourInfoList extends ApiUtil {

    public List<AlarmData> listAlarmData = new ArrayList<>();

    public void setParams(String thingId, String startTime, String endTime, String deviceType,String deviceId){
        addParams("userId", SPUtil.getUserId());
        addParams("thingId", thingId); //监测点ID
        addParams("deviceType", deviceType);
        addParams("deviceId", deviceId);
        addParams("startTime", startTime);
        addParams("endTime", endTime);
    }

    /**
     * 数据解析
     * @param jsonObject
     * @throws Exception
     */
    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        // Clearing first means a response with mStatus false leaves an empty list rather than the
        // previous hour data.
        listAlarmData.clear();
        if(mStatus){
            listAlarmData.addAll(new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<AlarmData>>(){}.getType()));
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.HOUR_INFO;
    }
}
