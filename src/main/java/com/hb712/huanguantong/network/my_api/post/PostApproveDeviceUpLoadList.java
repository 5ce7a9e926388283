/*
 * Requests one page of device alarm records for the stored user and replaces listData with the
 * decoded data array. Paging uses the keys page and count, not curPage and pageSize as the company
 * upload list does.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb712.huanguantong.beans.EventListData;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.utils.SPUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description: 获取告警列表
 *
 *
 * 字段名                类型            含义
 * userId            String        用户ID
 * areaId            String        区域ID
 * companyId         String        公司id
 * deviceType        String        设备类型
 * deviceId          String        设备ID
 * approve           String        审批内容最后状态
 * startTime         String        开始时间
 * endTime           String        结束时间
 * page              String        页码
 * count             String        一页显示的条数
 */

public class PostApproveDeviceUpLoadList extends ApiUtil {

    public List<EventListData> listData = new ArrayList<>();

    /**
     * Puts every filter into the shared map, with userId read from SPUtil at call time. Repeating
     * the call overwrites the same keys.
     */
    public void setParams(String areaId, String companyId, String deviceType,
                          String deviceId,String approve, String startTime,
                          String endTime, String page,String count) {
        addParams("userId", SPUtil.getUserId());
        addParams("areaId",areaId);
        addParams("companyId",companyId);
        addParams("deviceType",deviceType);
        addParams("deviceId",deviceId);
        addParams("approve",approve);
        addParams("startTime",startTime);
        addParams("endTime",endTime);
        addParams("page",page);
        addParams("count",count);
    }

    @Override
    protected void parseData(JSONObject response) throws Exception {
        // Cleared before the status check, so a reply that passes only on code "0" leaves the list
        // empty.
        listData.clear();
        if (mStatus) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<EventListData>>() {
            }.getType();
            // If data is absent, Gson returns null and addAll throws, which ApiUtil turns into a
            // failure callback.
            listData.addAll(gson.fromJson(response.optString("data"), type));
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.GET_APPROVE_LIST;
    }
    }
