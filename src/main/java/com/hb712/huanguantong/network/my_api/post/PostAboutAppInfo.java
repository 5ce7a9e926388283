/*
 * Fetches app software info and maps the reply's data object onto an AppInfoBean. If data is
 * absent, Gson receives an empty string and mResponse ends up null.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.hb712.huanguantong.beans.AppInfoBean;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import org.json.JSONObject;

public class PostAboutAppInfo extends ApiUtil {

    public AppInfoBean mResponse;

    @Override
    protected void parseData(JSONObject response) throws Exception {
        Gson gson = new Gson();
        mResponse = gson.fromJson(response.optString("data"), AppInfoBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.APP_SOFT_WARE_INFO;
    }
}
