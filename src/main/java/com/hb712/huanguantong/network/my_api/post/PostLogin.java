/*
 * Sends a login with user code and password, both added by the constructor, and decodes the "data"
 * object into a UserBeans held in mResponse.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.hb712.huanguantong.beans.UserBeans;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import org.json.JSONObject;

/**
 * 用户登录
 */

public class PostLogin extends ApiUtil {
    public UserBeans mResponse;


    public PostLogin(String userCode,String userPassword){
        addParams("userCode", userCode);
        addParams("userPassword", userPassword);
    }

    /**
     * 数据解析
     * @param jsonObject
     * @throws Exception
     */
    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        // Runs without an mStatus check, so mResponse reflects whatever "data" holds, including
        // null when that key is absent.
        mResponse = new Gson().fromJson(jsonObject.optString("data"),UserBeans.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.LOGIN;
    }
}
