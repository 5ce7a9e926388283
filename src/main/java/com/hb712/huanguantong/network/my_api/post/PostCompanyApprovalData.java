/*
 * Fetches the current approval record of one device task and decodes the data object into
 * mResponse.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.hb712.huanguantong.beans.AppovalHistoryData;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import org.json.JSONObject;

/**
 * @Description: 公司当前设备的审批数据
 */
public class PostCompanyApprovalData extends ApiUtil {

    public AppovalHistoryData mResponse;

    /**
     * Both keys go into the shared map, so calling this again replaces the earlier task and type.
     */
    public void setParams(String taskId,String deviceType){
        addParams("taskId", taskId);
        addParams("deviceType", deviceType);
    }

    @Override
    protected void parseData(JSONObject response) throws Exception {
        Gson gson = new Gson();
        // mResponse is replaced on every successful parse; an absent data field leaves it null.
        mResponse = gson.fromJson(response.optString("data"), AppovalHistoryData.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.CURRENT_COMPANY_APPROVAL_DATA;
    }


}
