/*
 * Sends a control command for a networked access-control video device. parseData sets the
 * inherited mStatus to true when the response code is the string "0" and otherwise leaves it
 * unchanged.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import org.json.JSONObject;

/**
 * 同城联网门禁视频设备控制按钮
 */

public class PostVideoContrl extends ApiUtil {


    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        if(jsonObject.optString("code").equals("0")){
            mStatus = true;
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.HIK_VIDEO_CONTRL;
    }
}
