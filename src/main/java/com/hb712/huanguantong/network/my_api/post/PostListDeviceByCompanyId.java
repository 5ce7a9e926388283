/*
 * Requests the device names of one company's monitoring points. setParam adds the company ID.
 * parseData empties listDeviceBean and appends the DeviceBean entries decoded from the "data"
 * array only when the inherited mStatus is true.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb712.huanguantong.beans.DeviceBean;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 环保局获取监测点设备名称列表
 */

public class PostListDeviceByCompanyId extends ApiUtil {

    public  List<DeviceBean> listDeviceBean = new ArrayList<>();

    public void setParam(String companyId ){
        addParams("companyId",companyId);
    }

    /**
     * 数据解析
     * @param jsonObject
     * @throws Exception
     */
    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        // Clearing before the status check keeps the list from mixing the results of successive
        // calls.
        listDeviceBean.clear();
        if(mStatus){
            listDeviceBean.addAll(new Gson().fromJson(jsonObject.optString("data"),new TypeToken<List<DeviceBean>>(){}.getType()));
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.GET_COMPANY_DEVICE_NAME;
    }
}
