/*
 * Requests the company receiver users for the current user, whose ID the constructor reads from
 * SPUtil. parseData empties listData and, when the inherited mStatus is true, fills it with
 * CompanyReceiverUserData decoded from "data".
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb712.huanguantong.beans.CompanyReceiverUserData;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 查询企业接收用户列表
 */

public class PostListCompanyReceiverUser extends ApiUtil {

    public List<CompanyReceiverUserData> listData = new ArrayList<>();

    public PostListCompanyReceiverUser(){
        addParams("userId", SPUtil.getUserId());
    }

    /**
     * 数据解析
     * @param jsonObject
     * @throws Exception
     */
    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        // A false mStatus therefore leaves the list empty rather than holding the last result.
        listData.clear();
        if(mStatus){
            listData.addAll(new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<CompanyReceiverUserData>>(){}.getType()));
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.QUERRY_COMPANY_RECEIVER_USER;
    }
}
