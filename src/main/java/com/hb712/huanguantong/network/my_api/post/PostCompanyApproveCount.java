/*
 * Fetches approval work-order counts for one company over a time range and decodes them into
 * ApproveCountBeans.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.hb712.huanguantong.beans.ApproveCountBeans;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import org.json.JSONObject;

/**
 * @Description: 企业审核工单统计
 */

public class PostCompanyApproveCount extends ApiUtil {

    public ApproveCountBeans mResponse;

    /**
     * companyId is fixed at construction, so one instance always queries the same company unless
     * the caller clears the parameters.
     */
    public PostCompanyApproveCount(String companyId) {
        addParams("companyId", companyId);

    }

    /**
     * Optional time window; if this is never called, only companyId is sent.
     */
    public void setPraams(String startTime, String endTime) {
        addParams("startTime", startTime);
        addParams("endTime", endTime);
    }

    @Override
    protected void parseData(JSONObject response) throws Exception {
        Gson gson = new Gson();
        mResponse = gson.fromJson(response.optString("data"), ApproveCountBeans.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.GET_COMPANY_APPROVE_COUNT;
    }
}
