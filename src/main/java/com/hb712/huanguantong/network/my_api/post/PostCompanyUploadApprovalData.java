/*
 * Requests the most recent company-upload approval record for one approval ID. setParams adds the
 * ID, getUrl names the endpoint, and parseData decodes the "data" string with Gson into mResponse.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.hb712.huanguantong.beans.AppovalCompanyUploadHistoryData;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import org.json.JSONObject;

/**
 * 企业上传审批记录
 */

public class PostCompanyUploadApprovalData extends ApiUtil {

    public AppovalCompanyUploadHistoryData mResponse;

    public void setParams(String approvalId){
        addParams("approvalId", approvalId);
    }

    /**
     * 数据解析
     * @param jsonObject
     * @throws Exception
     */
    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        // Unlike the list requests, this runs without checking mStatus, so mResponse is
        // overwritten on every parse.
        mResponse = new Gson().fromJson(jsonObject.optString("data"), AppovalCompanyUploadHistoryData.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.APPROVE_COMPANY_UPLOAD_FLOW_RECENT;
    }
}
