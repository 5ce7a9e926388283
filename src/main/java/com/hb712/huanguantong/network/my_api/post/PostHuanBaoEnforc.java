/*
 * Sends an enforcement-penalty submission to the ADD_ENFORC endpoint. It defines no parameters of
 * its own and reads nothing from the response.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import org.json.JSONObject;

/**
 * 环保局-执法处罚
 */

public class PostHuanBaoEnforc extends ApiUtil {


    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {

    }

    @Override
    protected String getUrl() {
        return NetConfig.ADD_ENFORC;
    }
}
