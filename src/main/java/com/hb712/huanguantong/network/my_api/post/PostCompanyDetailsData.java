/*
 * Fetches one company's device data and decodes the data array into listData, ready for the
 * listener to read.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb712.huanguantong.beans.CompanyDeviceData;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description:  获取当前公司数据
 */

public class PostCompanyDetailsData extends ApiUtil{

    public List<CompanyDeviceData> listData = new ArrayList<>();

    /**
     * companyId is stored at construction and sent with every request this instance makes.
     */
    public PostCompanyDetailsData(String companyId) {
        addParams("companyId", companyId);

    }

    @Override
    protected void parseData(JSONObject response) throws Exception {
        // Cleared first, so a reply that passes ApiUtil's check only through code "0" leaves the
        // list empty instead of showing old devices.
        listData.clear();
        if (mStatus) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<CompanyDeviceData>>() {
            }.getType();
            listData.addAll(gson.fromJson(response.optString("data"), type));
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.GET_COMPANY_DETAILS_DATA;
    }
}
