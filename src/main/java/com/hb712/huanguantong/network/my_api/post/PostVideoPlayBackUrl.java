/*
 * Requests a video playback address. When the response code is the string "0", it marks success
 * and decodes "data" into videoPalyBackData.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.hb712.huanguantong.beans.VideoPalyBackData;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import org.json.JSONObject;

/**
 * 同城联网获取视回放地址
 */

public class PostVideoPlayBackUrl extends ApiUtil {
    public VideoPalyBackData videoPalyBackData;


    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        // For any other code, neither mStatus nor videoPalyBackData is touched, so both keep their
        // previous values.
        if(jsonObject.optString("code").equals("0")){
            mStatus = true;
            String jsonData = jsonObject.optString("data");
            videoPalyBackData = new Gson().fromJson(jsonData,VideoPalyBackData.class);
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.QUERRY_VIDEO_PALY_BACK_URL;
    }
}
