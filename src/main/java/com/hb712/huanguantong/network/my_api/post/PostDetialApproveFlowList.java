/*
 * Requests the approval flow of one device's details, keyed by company, task and device type, and
 * decodes the "data" object into a Datas holder. Datas carries the approval records and a list of
 * user names. parseData first empties the lists of any earlier result and replaces datas only when
 * the inherited mStatus is true.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.hb712.huanguantong.beans.AppovalHistoryData;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 设备详情的审批流程列表
 */

public class PostDetialApproveFlowList extends ApiUtil {
    /**
     * Null until the first parse with mStatus true.
     */
    public PostDetialApproveFlowList.Datas datas;

    public void setParams(String companyId, String taskId, String deviceType){
        addParams("companyId", companyId);
        addParams("taskId", taskId);
        addParams("deviceType", deviceType);
    }

    /**
     * 数据解析
     * @param jsonObject
     * @throws Exception
     */
    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        // When mStatus is false, the old Datas object is kept with both lists emptied, so readers
        // get empty lists instead of stale entries.
        if(datas != null){
            datas.detailApproveDataList.clear();
            datas.userNameList.clear();
        }
        if(mStatus){
            datas = new Gson().fromJson(jsonObject.optString("data"), PostDetialApproveFlowList.Datas.class);
        }

    }

    @Override
    protected String getUrl() {
        return NetConfig.DETAILS_APPROVE_FLOW;
    }

    public class Datas{
        private List<AppovalHistoryData> detailApproveDataList = new ArrayList<>();
        private List<String> userNameList = new ArrayList<>();

        public List<AppovalHistoryData> getDetailApproveDataList() {
            return detailApproveDataList;
        }

        public void setDetailApproveDataList(List<AppovalHistoryData> detailApproveDataList) {
            this.detailApproveDataList = detailApproveDataList;
        }

        public List<String> getUserNameList() {
            return userNameList;
        }

        public void setUserNameList(List<String> userNameList) {
            this.userNameList = userNameList;
        }
    }
}
