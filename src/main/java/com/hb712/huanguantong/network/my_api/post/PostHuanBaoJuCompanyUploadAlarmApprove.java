/*
 * Sends the bureau's start of a company-upload alarm approval to the
 * APPROVE_COMPANY_UPLOAD_APPROVE endpoint, with no parameters of its own and no response parsing.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import org.json.JSONObject;

/**
 * 环保局发起企业上传预警审批
 */

public class PostHuanBaoJuCompanyUploadAlarmApprove extends ApiUtil {


    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {

    }

    @Override
    protected String getUrl() {
        return NetConfig.APPROVE_COMPANY_UPLOAD_APPROVE;
    }
}
