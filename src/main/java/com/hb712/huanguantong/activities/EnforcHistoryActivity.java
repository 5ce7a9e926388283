/*
 * Shows the public list of enforcement penalties a page at a time and opens EnforcDetailsActivity
 * for a tapped row. A single PostListEnforcPublic request object is created in onCreate; getData
 * sends the current page through it and postEnforcPublicListener merges the reply into listData,
 * which the adapter shares. Pull-to-refresh resets page to 1 so the reply replaces the list, while
 * load-more increments page so the reply is appended. The empty-state text replaces the list
 * whenever no rows are held.
 */
package com.hb712.huanguantong.activities;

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
import com.hb712.huanguantong.adapters.EnforceHomeListAdapter;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.beans.EnforceData;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostListEnforcPublic;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class EnforcHistoryActivity extends BaseActivity {
    @BindView(R.id.rl_btn_left)
    RelativeLayout rlBtnLeft;
    @BindView(R.id.rl_btn_right)
    RelativeLayout rlBtnRight;
    @BindView(R.id.ll_custom_title)
    LinearLayout llCustomTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private EnforceHomeListAdapter listAdapter;
    /**
     * The adapter holds this same list object, so the callback changes it in place and then
     * notifies; assigning a new list would leave the adapter showing the old one.
     */
    private List<EnforceData> listData = new ArrayList<>();
    private PostListEnforcPublic postListEnforcPublic;
    /**
     * One-based page number sent as curPage; refresh sets it to 1 and load-more increments it
     * before each request.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enforc_history);
        setTitleName("执法处罚公示");
        ButterKnife.bind(this);
        postListEnforcPublic = new PostListEnforcPublic();
        initRv();
        initRefresh();
        // First load, with page still at 1.
        getData();
    }

    /**
     * Pull-to-refresh goes back to page 1; load-more asks for the next page and appends it.
     */
    private void initRefresh() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(context));
        smartRefresh.setRefreshFooter(new ClassicsFooter(context));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getData();
            }
        });
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        // Only the row tap acts; its index goes straight into listData, which the adapter also
        // shows.
        listAdapter = new EnforceHomeListAdapter(listData, new EnforceHomeListAdapter.Listenner() {
            @Override
            public void onItemClick(int index) {
                EnforcDetailsActivity.open(context, listData.get(index));
            }

            @Override
            public void onCheckInfoClick(int index) {
            }

            @Override
            public void onSolveClick(int index) {
            }
        });
        rv.setAdapter(listAdapter);
    }

    /**
     * Sends the current page with a fixed page size of 15; the reply arrives in
     * postEnforcPublicListener. For example, two load-mores after the first load request curPage 2
     * and then 3.
     */
    private void getData() {
        postListEnforcPublic.addParams("curPage", page + "");
        postListEnforcPublic.addParams("pageSize", "15");
        postListEnforcPublic.post(postEnforcPublicListener);
    }

    ApiListener postEnforcPublicListener = new ApiListener() {
        @Override
        public void success(ApiUtil api) {
            // Page 1 means a fresh load or a refresh, so old rows are dropped rather than
            // duplicated.
            if (page == 1) {
                listData.clear();
            }
            listData.addAll(((PostListEnforcPublic) api).listData);
            listAdapter.notifyDataSetChanged();
            // The list and the empty text are always set to opposite visibilities, chosen by
            // whether any rows are held.
            if (listData.size() > 0) {
                rv.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            }
            // Both are ended because the callback cannot tell whether a refresh or a load-more
            // started the request; each stops after a 1000 ms delay.
            smartRefresh.finishLoadMore(1000);
            smartRefresh.finishRefresh(1000);
            // A reply with mStatus false still goes through the merge above, and then its message
            // is shown.
            if (!api.mStatus) {
                toShortToast(api.msg);
            }
        }

        @Override
        public void failrure(ApiUtil api) {
            // On failure the list and page are left as they are; only the message is shown and the
            // animations are ended.
            toShortToast(api.msg);
            smartRefresh.finishLoadMore(1000);
            smartRefresh.finishRefresh(1000);
        }
    };

    @OnClick({R.id.rl_btn_left, R.id.rl_btn_right})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.rl_btn_left:
                finish();
                break;
            case R.id.rl_btn_right:
                break;
        }
    }

}
