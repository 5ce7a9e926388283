/*
 * Callback pair that ApiUtil invokes with itself once a request ends.
 */
package com.hb712.huanguantong.network.my_api;

/**
 *@Description: 网络请求结果回调接口
 */

public interface ApiListener {
    void success(ApiUtil mUtil);// 成功后回调

    void failrure(ApiUtil mUtil);// 失败后回调
}
