/*
 * Requests the video devices of one company station, with both the company and station IDs fixed
 * by the constructor. parseData empties listData and appends the VideoInfoBean entries decoded
 * from the "data" array only when the inherited mStatus is true.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb712.huanguantong.beans.VideoInfoBean;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 同城联网获取企业视频设备信息
 */

public class PostListVideoInfo extends ApiUtil {
    /**
     * Reused across parses, so callers holding it see each new result.
     */
    public List<VideoInfoBean> listData = new ArrayList<>();
    public PostListVideoInfo(String companyId,String stationId){
        addParams("companyId", companyId);
        addParams("stationId", stationId);
    }

    /**
     * 数据解析
     * @param jsonObject
     * @throws Exception
     */
    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        listData.clear();
        if(mStatus){
            listData.addAll(new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<VideoInfoBean>>(){}.getType()));
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.GET_COMPANY_VIDEO_INFO;
    }
}
