/*
 * Submits an approval decision to the server. parseData does nothing, so the outcome rests only on
 * the status and code checks in ApiUtil.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import org.json.JSONObject;

/**
 * @Description: 处理审批
 */

public class PostCompanyApproveSolve extends ApiUtil {
    @Override
    protected String getUrl() {
        return NetConfig.COMPANY_APPROVE;
    }

    @Override
    protected void parseData(JSONObject response) throws Exception {

    }
}
