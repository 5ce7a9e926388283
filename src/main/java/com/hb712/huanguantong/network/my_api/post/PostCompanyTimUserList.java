/*
 * Fetches the chat user list for the logged-in user and decodes the data array into listTimUser.
 */
package com.hb712.huanguantong.network.my_api.post;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb712.huanguantong.beans.TimUserModel;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.utils.SPUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description:  聊天列表
 */

public class PostCompanyTimUserList extends ApiUtil {

    public List<TimUserModel> listTimUser = new ArrayList<>();

    /**
     * The user id is read from SPUtil when the object is constructed, so an instance created
     * before login or a user switch keeps sending the old id.
     */
    public PostCompanyTimUserList() {
        addParams("loginUserId", SPUtil.getUserId());

    }

    @Override
    protected void parseData(JSONObject response) throws Exception {
        // Cleared before the status check; a reply accepted through code "0" with status false
        // leaves the list empty.
        listTimUser.clear();
        if (mStatus) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<TimUserModel>>() {
            }.getType();
            listTimUser.addAll(gson.fromJson(response.optString("data"), type));
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.GET_COMPANY_TIM_USER_LIST;
    }
}
