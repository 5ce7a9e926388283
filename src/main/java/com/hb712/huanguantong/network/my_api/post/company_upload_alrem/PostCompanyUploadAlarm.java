/*
 * Posts a company-reported event to the upload address; the class supplies only the address and
 * keeps no reply data.
 */
package com.hb712.huanguantong.network.my_api.post.company_upload_alrem;

import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import org.json.JSONObject;

/**
 * 企业上报事件（带 approvalId 时为处理后重新提交）
 */

public class PostCompanyUploadAlarm extends ApiUtil {
    @Override
    protected String getUrl() {
        return NetConfig.APPROVE_COMPANY_UPLOAD_ADD;
    }

    /**
     * The reply body is ignored.
     */
    @Override
    protected void parseData(JSONObject response) throws Exception {

    }
}
