/*
 * Requests one page of company upload approval records for the stored user and replaces listData
 * with the decoded data array. The caller fills the filters through setParams, then posts;
 * listData is read in the listener.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb712.huanguantong.beans.CompanyUploadAlarmListData;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.utils.SPUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description: 获取企业必备资料上传列表
 * <p>
 * url:$ {BASE_URL}/mobileApi/approval/company/query
 * 请求方式：POST
 * 入参：
 * 字段名                类型            含义
 * userId            String     用户ID
 * type              String     类型
 * id                String     ID
 * approvalStatus    String     审批状态
 * assistStatus      String     协助状态
 * beginTime         String     开始时间
 * endTime           String     结束时间
 * companyName       String     企业名称
 * curPage           String     当前页
 * pageSize          String     每页显示条数
 */


public class PostApproveCompanyUpLoadList extends ApiUtil {

    public List<CompanyUploadAlarmListData> listData = new ArrayList<>();

    /**
     * Writes every filter into the shared map, with userId taken from SPUtil when the call is
     * made. Calling it again on the same instance replaces the earlier values key by key.
     */
    public void setParams(String type, String id, String approvalStatus,
                          String assistStatus, String beginTime,
                          String endTime, String companyName,
                          String curPage, String pageSize) {
        addParams("userId", SPUtil.getUserId());
        addParams("type", type);
        addParams("id", id);
        addParams("approvalStatus", approvalStatus);
        addParams("assistStatus", assistStatus);
        addParams("beginTime", beginTime);
        addParams("endTime", endTime);
        addParams("endTime", endTime);
        addParams("companyName", companyName);
        addParams("curPage", curPage);
        addParams("pageSize", pageSize);
    }


    @Override
    protected void parseData(JSONObject response) throws Exception {
        // The list is cleared first, so a reply that passes ApiUtil's check only through code "0",
        // with status false, leaves it empty rather than holding the previous page.
        listData.clear();
        if (mStatus) {
            Gson gson = new Gson();
            // The anonymous subclass keeps the generic element type so Gson can build
            // CompanyUploadAlarmListData objects instead of plain maps.
            Type type = new TypeToken<List<CompanyUploadAlarmListData>>() {
            }.getType();
            // A missing data field gives an empty string, which Gson turns into null; addAll then
            // throws, and ApiUtil reports the request as failed.
            listData.addAll(gson.fromJson(response.optString("data"), type));
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.GET_APPROVE_COMPANY_UPLOAD_LIST;
    }
}
