/*
 * Requests an RTSP preview address for a video device and stores the "url" member of the
 * response's "data" object in rstpUrl.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import org.json.JSONObject;

/**
 * 同城联网获取预览地址：
 */

public class PostVideoPreviewUrl extends ApiUtil {
    public String rstpUrl;

    public PostVideoPreviewUrl(){
        addParams("protocol", "rtsp"); //视频播流协议：rtsp：rtsp协议的预览地址；
    }

    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        if(jsonObject.optString("code").equals("0")){
            mStatus = true;
            String jsonData = jsonObject.optString("data");
            // data arrives as a JSON string; if it is not a JSON object, the JSONException
            // propagates out of parseData.
            rstpUrl = new JSONObject(jsonData).optString("url");
        }else {
            // Any code other than "0" clears the URL to empty and marks failure, so no stale
            // address remains.
            mStatus = false;
            rstpUrl = "";
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.QUERRY_VIDEO_PREVIEW_URL;
    }
}
