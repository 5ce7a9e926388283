/*
 * Lists the assist records of one approval, identified by a string id in the intent, with
 * pull-to-refresh and an empty-state view. onCreate builds the adapter over dataList, configures
 * the refresh layout and makes the first request. getData adds the approval id to the reused
 * request and posts it with the shared apiListener. That listener replaces dataList, switches
 * between the list and the empty view, and ends the refresh. On a response with mStatus false it
 * also forces the empty view and shows the returned message.
 */
package com.hb712.huanguantong.activities.company_upload_alarm;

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
import com.hb712.huanguantong.network.my_api.post.company_upload_alrem.PostAssistCompanyLoadList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CompanyUploadAssistHistoryAlermActivity extends BaseActivity {


    @BindView(R.id.rl_btn_left)
    RelativeLayout rlBtnLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_btn_right)
    RelativeLayout rlBtnRight;
    @BindView(R.id.ll_custom_title)
    LinearLayout llCustomTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Created once in onCreate and reused by every refresh.
     */
    PostAssistCompanyLoadList postAssistCompanyLoadList;
    AssistHistoryAdapter assistHistoryAdapter;
    /**
     * This is the same list passed to the adapter; apiListener rewrites it in place.
     */
    private List<AssistHistoryData> dataList = new ArrayList<>();

    //企业审批时传的id
    public static final String KEY_APPROVE_ID = "approve_id";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assist_alerm_history);
        ButterKnife.bind(this);
        setTitleName("协助记录");
        // The adapter is created before getData so that the listener's notifyDataSetChanged has a
        // target.
        initRv();
        postAssistCompanyLoadList = new PostAssistCompanyLoadList();
        // Only pull-to-refresh is on; each response replaces the whole list, so there is no
        // load-more.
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
        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        // An item click only redraws the list; the position is ignored.
        assistHistoryAdapter = new AssistHistoryAdapter(dataList, new AssistHistoryAdapter.Listenner() {
            @Override
            public void onItemClick(int adapterPosition) {
                assistHistoryAdapter.notifyDataSetChanged();

            }
        });
        rv.setAdapter(assistHistoryAdapter);


    }

    /**
     * The approval-history screen calls this with its alarm's id, which is stored as a string
     * extra under KEY_APPROVE_ID.
     */
    public static void open(Context context, String approveId) {
        Intent intent = new Intent();
        intent.setClass(context, CompanyUploadAssistHistoryAlermActivity.class);
        intent.putExtra(KEY_APPROVE_ID, approveId);
        context.startActivity(intent);
    }

    @OnClick({R.id.rl_btn_left, R.id.rl_btn_right})
    public void onViewClicked(View view) {
        // The right button has a case but no action; the left one goes back.
        switch (view.getId()) {
            case R.id.rl_btn_left:
                onBackPressed();
                break;
            case R.id.rl_btn_right:
                break;
        }
    }

    private void getData() {
        // The id is read from the intent on every call, so the first load and each refresh query
        // the same approval.
        postAssistCompanyLoadList.addParams("approvalId", getIntent().getStringExtra(KEY_APPROVE_ID));
        postAssistCompanyLoadList.post(apiListener);

    }

    /**
     * This is a field initializer, so the listener exists before onCreate runs getData.
     */
    ApiListener apiListener = new ApiListener() {
        @Override
        public void success(ApiUtil request) {
            dataList.clear();
            dataList.addAll(((PostAssistCompanyLoadList) request).listData);
            // An empty result hides the list and shows llEmpty; otherwise the list is shown and
            // llEmpty hidden.
            if (((PostAssistCompanyLoadList) request).listData.size() == 0 || ((PostAssistCompanyLoadList) request).listData == null) {
                rv.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                rv.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);

            }
            assistHistoryAdapter.notifyDataSetChanged();
            // Ends the refresh 500 ms later, whatever the result.
            refresh.finishRefresh(500);
            // This runs after the visibility branch, so a response marked unsuccessful ends with
            // the empty view and the request's msg, even if rows were copied.
            if (!request.mStatus) {
                rv.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
                toShortToast(request.msg);
            }

        }

        @Override
        public void failrure(ApiUtil request) {
            refresh.finishRefresh(500);
            toShortToast(request.msg);
        }
    };
}
