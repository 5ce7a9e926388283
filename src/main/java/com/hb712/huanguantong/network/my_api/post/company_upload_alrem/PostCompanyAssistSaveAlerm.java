/*
 * Submits a request for maintenance-company help with a company-reported event; nothing from the
 * reply is kept.
 */
package com.hb712.huanguantong.network.my_api.post.company_upload_alrem;

import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import org.json.JSONObject;

/**
 * 企业上报事件，提交运维公司协助
 */

public class PostCompanyAssistSaveAlerm extends ApiUtil {


    @Override
    protected String getUrl() {
        return NetConfig.APPROVE_COMAPNY_ASSIST_SAVE;
    }

    /**
     * Reads nothing from the reply.
     */
    @Override
    protected void parseData(JSONObject response) throws Exception {

    }
}
