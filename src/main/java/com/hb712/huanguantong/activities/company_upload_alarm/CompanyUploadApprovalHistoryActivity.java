/*
 * Shows the approval-flow records of one company-upload alarm, which open passes in through the
 * intent. It also shows the alarm's company name, event type, creation time and the names of the
 * company's receiver users. onCreate reads the alarm, builds the list and then calls getData,
 * which posts two separate requests: one fills the shared list behind the RecyclerView and the
 * other fills the header text views. Pulling down on the top refresh layout repeats getData, and
 * only the flow-list request ends that refresh. The right title action opens the assist-history
 * screen for the same alarm id.
 */
package com.hb712.huanguantong.activities.company_upload_alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.adapters.ApprovalCompanyUploadHistoryAdapter;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.beans.AppovalCompanyUploadHistoryData;
import com.hb712.huanguantong.beans.CompanyReceiverUserData;
import com.hb712.huanguantong.beans.CompanyUploadAlarmListData;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostCompanyUploadDetialApproveFlowList;
import com.hb712.huanguantong.network.my_api.post.PostListCompanyReceiverUser;
import com.hb712.huanguantong.utils.FastDoubleClickUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CompanyUploadApprovalHistoryActivity extends BaseActivity {

    @BindView(R.id.rl_btn_left)
    RelativeLayout rlBtnLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_btn_right)
    RelativeLayout rlBtnRight;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.smart_refresh_bottom)
    SmartRefreshLayout refreshLayoutBottom;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_alarm_type)
    TextView tvAlarmType;
    @BindView(R.id.tv_push_time)
    TextView tvPushTime;
    @BindView(R.id.tv_persons)
    TextView tvPersons;


    private ApprovalCompanyUploadHistoryAdapter adapter;

    /**
     * This is the same list instance handed to the adapter in initRv; getData changes it in place
     * and then notifies the adapter.
     */
    private List<AppovalCompanyUploadHistoryData> list = new ArrayList<>();

    /**
     * Alarm taken from the intent. It supplies the id for the flow list and the assist screen, the
     * companyId for the receiver query, and the header text.
     */
    private CompanyUploadAlarmListData data;
    /**
     * The request objects are made once in onCreate and reused by every getData call.
     */
    private PostCompanyUploadDetialApproveFlowList postDetialApproveFlowList;

    private PostListCompanyReceiverUser postListCompanyReceiverUser;

    public static final String KEY_INFO = "key_data_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_upload_approval_history);
        ButterKnife.bind(this);
        setTitleName("审批记录");
        // The listener reads data only when clicked, which is after onCreate has assigned it from
        // the intent further down.
        setTitleRightText("协助记录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompanyUploadAssistHistoryAlermActivity.open(context, data.getId());
            }
        });

        // The adapter must exist before getData, because both request callbacks call
        // adapter.notifyDataSetChanged.
        initRv();
        postDetialApproveFlowList = new PostCompanyUploadDetialApproveFlowList();
        postListCompanyReceiverUser = new PostListCompanyReceiverUser();
        // Precondition: the intent carries a CompanyUploadAlarmListData under KEY_INFO, as open
        // puts it; data is used below without a null check.
        data = (CompanyUploadAlarmListData) getIntent().getSerializableExtra(KEY_INFO);
        // Shows the creation time in parentheses, so a time T appears as "(T)".
        tvTimeStart.setText("("+data.getCreateTime()+")");
        getData();
        initRefresh();
    }

    private void initRefresh() {
        // Only pull-to-refresh is on; load-more stays off because getData replaces the whole list
        // each time.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();

            }
        });
        // The bottom layout has both refresh and load-more gestures turned off.
        refreshLayoutBottom.setEnableRefresh(false);
        refreshLayoutBottom.setEnableLoadMore(false);
    }

    /**
     * Posts the flow-list request and then the receiver-user request, each with its own callback
     * that updates its own views.
     */
    private void getData() {
        postDetialApproveFlowList.setParams(data.getId());
        postDetialApproveFlowList.post(new ApiListener() {
            @Override
            public void success(ApiUtil request) {
                List<AppovalCompanyUploadHistoryData> datas = ((PostCompanyUploadDetialApproveFlowList) request).datas;
                // A null result leaves the records already shown. Otherwise the list is cleared
                // and refilled rather than appended to, so repeated refreshes don't duplicate
                // rows.
                if (datas != null) {
                    list.clear();
                    list.addAll(datas);
                    adapter.notifyDataSetChanged();
                }
                // The refresh ends on success and on failure alike, so the header never stays
                // spinning; 1000 is the delay in milliseconds before it closes.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void failrure(ApiUtil request) {
                refreshLayout.finishRefresh(1000);
            }
        });

        postListCompanyReceiverUser.addParams("companyId", data.getCompanyId());
        postListCompanyReceiverUser.post(new ApiListener() {
            @Override
            public void success(ApiUtil request) {
                List<CompanyReceiverUserData> receiverList = ((PostListCompanyReceiverUser)request).listData;
                if (receiverList != null) {
                    //获取返回的人
                    if (receiverList.size() > 0) {
                        // Joins the names with the 、 separator. For users A and B the loop builds
                        // "A、B、" and the check below trims the final separator to give "A、B". The
                        // list is non-empty here and every name is followed by 、, so the last
                        // character is always the separator.
                        String nameStr = "";
                        for (CompanyReceiverUserData user :
                                receiverList) {
                            nameStr = nameStr + user.getName() + "、";
                        }
                        if (nameStr.charAt(nameStr.length() - 1) == '、') {
                            nameStr = nameStr.substring(0, nameStr.length() - 1);

                        }
                        // The header fields are filled only when at least one receiver exists;
                        // with an empty list they keep their earlier text.
                        tvCompanyName.setText(CompanyUploadApprovalHistoryActivity.this.data.getCompanyName());
                        tvAlarmType.setText(CompanyUploadApprovalHistoryActivity.this.data.getEventTypeName());
                        tvPushTime.setText(CompanyUploadApprovalHistoryActivity.this.data.getCreateTime());
                        tvPersons.setText(nameStr);


                    }
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void failrure(ApiUtil request) {

            }
        });
    }

    private void initRv() {
        // Item clicks are accepted but do nothing.
        adapter = new ApprovalCompanyUploadHistoryAdapter(list, new ApprovalCompanyUploadHistoryAdapter.Listenner() {
            @Override
            public void onItemClick(int adapterPosition) {


            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }

    /**
     * Entry point: stores the alarm as a Serializable extra under KEY_INFO, which onCreate casts
     * back.
     */
    public static void open(Context context
    ,CompanyUploadAlarmListData data
    ) {
        Intent intent = new Intent();
        intent.setClass(context, CompanyUploadApprovalHistoryActivity.class);
        intent.putExtra(KEY_INFO,data);
        context.startActivity(intent);
    }

    @OnClick({R.id.rl_btn_left, R.id.rl_btn_right})
    public void onClick(View view) {
        // Clicks inside the FastDoubleClickUtils repeat window are dropped. Only the left button
        // has a branch here, and it closes the screen.
        if (FastDoubleClickUtils.isFastDoubleClick()) return;
        if (view.getId() == R.id.rl_btn_left) {//返回
            finish();
        }
    }
}
