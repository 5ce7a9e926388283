/*
 * Lists assist upload records for one approval. open() passes the approval id and device type as
 * string extras. getData reads both extras and posts them on each initial load and on each
 * pull-down refresh. A single shared listener replaces the list contents in place and switches
 * between the list and the empty view. It stops the refresh animation after a 500 ms delay and
 * shows the server message as a toast on failure or when the status flag is false.
 */
package com.hb712.huanguantong.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.adapters.AssistHistoryAdapter;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.beans.AssistHistoryData;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostAssistDeviceUploadList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AssistHistoryActivity extends BaseActivity {
    /**
     * Extra keys written by open() and read back by getData on every request.
     */
    public static final String KEY_APPROVE_ID = "approve_id";
    public static final String KEY_DEVICE_TYPE = "device_type";

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_btn_left)
    RelativeLayout rlBtnLeft;
    @BindView(R.id.ll_custom_title)
    LinearLayout llCustomTitle;
    @BindView(R.id.rl_btn_right)
    RelativeLayout rlBtnRight;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Shared with the adapter by reference, so it is refilled in place rather than reassigned.
     */
    private List<AssistHistoryData> dataList = new ArrayList<>();
    AssistHistoryAdapter assistHistoryAdapter;
    PostAssistDeviceUploadList postAssistDeviceUploadList;

    /**
     * Handles responses for both the first load and every refresh.
     */
    ApiListener apiListener = new ApiListener() {

        @Override
        public void success(ApiUtil apiUtil) {
            dataList.clear();
            dataList.addAll(((PostAssistDeviceUploadList)apiUtil).listData);
            // Shows the empty view when the response list has no items. Otherwise it shows the
            // list.
            if (((PostAssistDeviceUploadList)apiUtil).listData.size() == 0 || ((PostAssistDeviceUploadList)apiUtil).listData == null) {
                rv.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                rv.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
            }
            assistHistoryAdapter.notifyDataSetChanged();
            refresh.finishRefresh(500);
            // A false status overrides the visibility chosen above, hiding the list even if rows
            // were returned, and shows the server message.
            if (!apiUtil.mStatus) {
                rv.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
                toShortToast(apiUtil.msg);
            }
        }

        @Override
        public void failrure(ApiUtil apiUtil) {
            refresh.finishRefresh(500);
            toShortToast(apiUtil.msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assist_history);
        ButterKnife.bind(this);
        setTitleName("协助记录");
        initRv();
        // Created after initRv and before the first getData, which uses it.
        postAssistDeviceUploadList = new PostAssistDeviceUploadList();

        // Only pull-down refresh is enabled, and each refresh reloads the full list.
        refresh.setEnableLoadMore(false);
        refresh.setEnableRefresh(true);
        refresh.setRefreshHeader(new ClassicsHeader(context));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        getData();
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        assistHistoryAdapter = new AssistHistoryAdapter(dataList, new AssistHistoryAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {

            }
        });
        rv.setAdapter(assistHistoryAdapter);
    }

    @OnClick({R.id.rl_btn_left, R.id.rl_btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_btn_left:
                // The left button goes back. The right button has no action.
                onBackPressed();
                break;
            case R.id.rl_btn_right:
                break;
        }
    }

    public static void open(Context context, String approvalId, String deviceType) {
        Intent intent = new Intent();
        intent.setClass(context, AssistHistoryActivity.class);
        intent.putExtra(KEY_APPROVE_ID, approvalId);
        intent.putExtra(KEY_DEVICE_TYPE, deviceType);
        context.startActivity(intent);
    }

    private void getData() {
        // The extras are read again on each call, so every refresh sends the same approval id and
        // type that open() supplied.
        postAssistDeviceUploadList.addParams("approvalId", getIntent().getStringExtra(KEY_APPROVE_ID));
        postAssistDeviceUploadList.addParams("approvalType", getIntent().getStringExtra(KEY_DEVICE_TYPE));
        postAssistDeviceUploadList.post(apiListener);
    }
}
