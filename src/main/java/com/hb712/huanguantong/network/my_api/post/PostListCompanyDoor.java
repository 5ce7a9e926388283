/*
 * Requests the access-control door devices of one company, with the company ID fixed at
 * construction. parseData empties listData and appends the CompanyDoorListBean entries Gson
 * decodes from the "data" array only when the inherited mStatus is true.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb712.huanguantong.beans.CompanyDoorListBean;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 同城联网 门禁设备
 */

public class PostListCompanyDoor extends ApiUtil {
    /**
     * One list instance is reused across parses, so results replace each other rather than
     * accumulate.
     */
    public List<CompanyDoorListBean> listData = new ArrayList<>();

    public PostListCompanyDoor(String companyId){
      addParams("companyId", companyId);
    }

    /**
     * 数据解析
     * @param jsonObject
     * @throws Exception
     */
    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        listData.clear();
        if(mStatus){
            listData.addAll(new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<CompanyDoorListBean>>(){}.getType()));
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.COMPANY_DOOR_LIST;
    }
}
