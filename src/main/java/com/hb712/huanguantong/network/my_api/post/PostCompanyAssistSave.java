/*
 * Saves an assistance record. No reply data is read, so callers judge the result only from
 * mStatus, msg and which callback runs.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import org.json.JSONObject;

public class PostCompanyAssistSave extends ApiUtil {


    @Override
    protected String getUrl() {
        return NetConfig.ASSIST_SAVE;
    }

    @Override
    protected void parseData(JSONObject response) throws Exception {

    }
}
