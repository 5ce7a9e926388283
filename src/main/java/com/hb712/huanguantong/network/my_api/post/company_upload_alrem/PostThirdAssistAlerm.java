/*
 * Marks a third party's assist on a company-reported event as done by posting to the assist update
 * address; the reply is ignored.
 */
package com.hb712.huanguantong.network.my_api.post.company_upload_alrem;

import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import org.json.JSONObject;

/**
 * 第三方完成企业上报事件的协助
 */

public class PostThirdAssistAlerm extends ApiUtil {
    /**
     * The response body is not read, so this request exposes no result fields.
     */
    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {

    }

    @Override
    protected String getUrl() {
        return NetConfig.APPROVE_COMAPNY_ASSIST_UPDATE;
    }
}
