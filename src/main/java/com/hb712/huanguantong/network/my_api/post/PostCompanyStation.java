/*
 * Lists one company's stations, decoding the data array into CompanyStationData objects in
 * listData.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb712.huanguantong.beans.CompanyStationData;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description:  站点列表
 */

public class PostCompanyStation extends ApiUtil {


    public List<CompanyStationData> listData = new ArrayList<>();

    /**
     * companyId is set once here and reused for every request from this instance.
     */
    public PostCompanyStation(String companyId) {
        addParams("companyId", companyId);

    }

    @Override
    protected void parseData(JSONObject response) throws Exception {
        // Clearing before the status check means a repeated request never keeps stations from an
        // earlier reply.
        listData.clear();
        if (mStatus) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<CompanyStationData>>() {
            }.getType();
            listData.addAll(gson.fromJson(response.optString("data"), type));
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.LIST_COMPANY_STATION;
    }
}
