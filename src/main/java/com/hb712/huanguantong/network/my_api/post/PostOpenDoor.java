/*
 * Asks the server to open one access-control door, identified by the doorId given to the
 * constructor. Nothing is read from the response.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import org.json.JSONObject;

/**
 * 门禁视频开门
 */

public class PostOpenDoor extends ApiUtil {
    public PostOpenDoor(String doorId){
        addParams("doorId", doorId);
    }

    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {

    }

    @Override
    protected String getUrl() {
        return NetConfig.OPEN_DOOR;
    }
}
