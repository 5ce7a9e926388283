/*
 * Requests door card-swipe records into listData. It adds no parameters itself. parseData clears
 * the list and appends the decoded "data" array only when the inherited mStatus is true.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb712.huanguantong.beans.CompanyDoorTableListBean;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取门禁刷卡记录
 */

public class PostListCompanyDoorTable extends ApiUtil {
    public List<CompanyDoorTableListBean> listData = new ArrayList<>();

    /**
     * 数据解析
     * @param jsonObject
     * @throws Exception
     */
    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        // Without this clear, repeated requests on the same object would append duplicates of
        // earlier records.
        listData.clear();
        if(mStatus){
            listData.addAll(new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<CompanyDoorTableListBean>>(){}.getType()));
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.HIK_DOOR_TABLE;
    }
}
