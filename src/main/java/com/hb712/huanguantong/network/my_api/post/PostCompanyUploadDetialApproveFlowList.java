/*
 * Requests the approval-flow list for one company-upload approval and collects it into datas.
 * setParams adds the approval ID. parseData empties the list and appends the Gson-decoded "data"
 * array only when the inherited mStatus is true.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb712.huanguantong.beans.AppovalCompanyUploadHistoryData;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 企业上传详情的审批流程列表
 */

public class PostCompanyUploadDetialApproveFlowList extends ApiUtil {

    /**
     * The same list instance is refilled on each parse, so anyone holding this reference sees the
     * new results.
     */
    public List<AppovalCompanyUploadHistoryData> datas = new ArrayList<>();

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
        if(datas != null){
            datas.clear();
        }
        if(mStatus){
            datas.addAll(new Gson().fromJson(jsonObject.optString("data"),new TypeToken<List<AppovalCompanyUploadHistoryData>>(){}.getType()));
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.APPROVE_COMPANY_UPLOAD_FLOW;
    }
}
