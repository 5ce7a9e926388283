/*
 * Shows the approval record list for one alarm event, with a header of that event's details. The
 * event arrives as a serialized EventListData extra placed by open(). onCreate builds the list,
 * reads the event and fires the first request. The top refresh layout re-runs the same request.
 * Each response replaces the shared list in place, fills the header only when it carries approver
 * names, and always ends the refresh animation. The title's right text opens the assist record
 * screen for the same approval id and device type.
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
import com.hb712.huanguantong.adapters.ApprovalHistoryAdapter;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.beans.AppovalHistoryData;
import com.hb712.huanguantong.beans.EventListData;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostDetialApproveFlowList;
import com.hb712.huanguantong.utils.FastDoubleClickUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ApprovalHistoryActivity extends BaseActivity {
    /**
     * Extra key shared by open(), which stores the EventListData, and onCreate, which reads it
     * back.
     */
    public static final String KEY_INFO = "key_data_info";

    /**
     * Set once in onCreate from the intent. Every request parameter and all header text are read
     * from this object.
     */
    private EventListData data;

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
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;
    @BindView(R.id.tv_alarm_expand1)
    TextView tvAlarmExpand1;
    @BindView(R.id.ll_alarm_expand1)
    LinearLayout llAlarmExpand1;
    @BindView(R.id.tv_alarm_expand2)
    TextView tvAlarmExpand2;
    @BindView(R.id.ll_alarm_expand2)
    LinearLayout llAlarmExpand2;
    @BindView(R.id.tv_push_time)
    TextView tvPushTime;
    @BindView(R.id.tv_persons)
    TextView tvPersons;
    @BindView(R.id.tv_alarm_text1)
    TextView tvAlarmText1;
    @BindView(R.id.tv_alarm_text2)
    TextView tvAlarmText2;


    /**
     * Handed to the adapter by reference, so getData clears and refills this same instance and
     * then only notifies the adapter.
     */
    private List<AppovalHistoryData> list = new ArrayList<>();
    private ApprovalHistoryAdapter adapter;
    /**
     * One request object is reused for every load, and setParams is called on it before each post.
     */
    private PostDetialApproveFlowList postDetialApproveFlowList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_history);
        ButterKnife.bind(this);
        setTitleName("审批记录");
        data = (EventListData) getIntent().getSerializableExtra(KEY_INFO);
        setTitleRightText("协助记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads data when the click happens, forwarding its approve id and device type to
                // the assist record screen.
                AssistHistoryActivity.open(context,data.getApproveId(),data.getDeviceType());
            }
        });
        // The adapter must exist before any response arrives, because the success callback calls
        // notifyDataSetChanged on it.
        initRv();
        // Must be created before getData on the next lines, which calls setParams on this object.
        postDetialApproveFlowList = new PostDetialApproveFlowList();
        // The approve time is shown wrapped in parentheses, e.g. "(value)".
        tvTimeStart.setText("("+data.getApproveTime()+")");
        getData();
        initRefresh();
    }

    private void initRefresh() {
        // Only pull-down refresh is enabled. Each load replaces the whole list, so there is no
        // load-more paging.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // The second refresh layout has both gestures turned off.
        refreshLayoutBottom.setEnableRefresh(false);
        refreshLayoutBottom.setEnableLoadMore(false);
    }

    /**
     * Posts company id, approve id and device type taken from data. On success with non-null
     * datas, it swaps the list contents and notifies the adapter. On both success and failure, the
     * refresh animation is finished after a 1000 ms delay.
     */
    private void getData(){
        postDetialApproveFlowList.setParams(data.getCompanyId(),data.getApproveId(),data.getDeviceType());
        postDetialApproveFlowList.post(new ApiListener() {
            @Override
            public void success(ApiUtil util) {
                // The callback's ApiUtil is cast back to the request type, and the parsed response
                // is read from its datas field.
                PostDetialApproveFlowList.Datas datas = ((PostDetialApproveFlowList) util).datas;
                if (datas!=null){
                    list.clear();
                    // List rows are replaced even when the name list is empty. Only the header
                    // update depends on there being names.
                    list.addAll(datas.getDetailApproveDataList());
                    if (datas.getUserNameList().size() > 0) {
                        // join the user names with "、" and drop the trailing separator
                        String nameStr = "";
                        for (String name : datas.getUserNameList()) {
                            nameStr += name + "、";
                        }
                        // Example: names ["A","B"] build "A、B、", and dropping the last character
                        // gives "A、B".
                        if (nameStr.charAt(nameStr.length() - 1) == '、') {
                            nameStr = nameStr.substring(0, nameStr.length() - 1);
                        }
                        tvCompanyName.setText(data.getCompanyName());
                        tvDeviceName.setText(data.getDeviceName());
                        // Both expansion rows are hidden first, then a matching case re-shows row
                        // 1. Row 2 stays hidden for every type. An unlisted type leaves row 1
                        // hidden and the device type text unchanged.
                        llAlarmExpand1.setVisibility(View.GONE);
                        llAlarmExpand2.setVisibility(View.GONE);
                        switch (data.getDeviceType()) {
                            case "vocs":
                                tvDeviceType.setText("VOC设备");
                                llAlarmExpand1.setVisibility(View.VISIBLE);
                                tvAlarmText1.setText("报警数值：");
                                tvAlarmExpand1.setText(data.getValue());
                                break;
                            case "cems":
                                tvDeviceType.setText("cems设备");
                                llAlarmExpand1.setVisibility(View.VISIBLE);
                                tvAlarmText1.setText("报警数值：");
                                tvAlarmExpand1.setText(data.getValue());
                                break;
                            case "door":
                                String doorState = "";
                                String state = data.getValue();
                                // The door value "21" and "22" each map to a state label. Any
                                // other value leaves doorState empty, so only the alarm suffix is
                                // shown.
                                switch (state) {
                                    case "21":
                                        doorState = "开门";
                                        break;
                                    case "22":
                                        doorState = "关门";
                                        break;
                                }
                                tvDeviceType.setText("门磁设备：");
                                llAlarmExpand1.setVisibility(View.VISIBLE);
                                tvAlarmText1.setText("报警类型：");
                                tvAlarmExpand1.setText(doorState + "报警");
                                break;
                            case "bound":
                                tvDeviceType.setText("空气站");
                                llAlarmExpand1.setVisibility(View.VISIBLE);
                                tvAlarmText1.setText("报警数值：");
                                tvAlarmExpand1.setText(data.getValue());
                                break;
                            case "kwh":
                                tvDeviceType.setText("电量设备：");
                                llAlarmExpand1.setVisibility(View.VISIBLE);
                                tvAlarmText1.setText("报警数值：");
                                // The kwh type appends a unit, e.g. value "12.5" is shown as
                                // "12.5kwh".
                                tvAlarmExpand1.setText(data.getValue() + "kwh");
                                break;
                        }
                        tvPushTime.setText(data.getApproveTime());
                        tvPersons.setText(nameStr);
                    }
                    adapter.notifyDataSetChanged();
                }

                // Reached whether or not datas was null, so the spinner always stops on a
                // successful response.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void failrure(ApiUtil util) {
                refreshLayout.finishRefresh(1000);
            }
        });
    }
    private void initRv() {

        // Item clicks have no action on this screen.
        adapter = new ApprovalHistoryAdapter(list, new ApprovalHistoryAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }
    /**
     * Starts the screen with the whole event passed as a Serializable extra under KEY_INFO.
     */
    public  static void open(Context context, EventListData data){
        Intent intent = new Intent();
        intent.setClass(context,ApprovalHistoryActivity.class);
        intent.putExtra(KEY_INFO,data);
        context.startActivity(intent);
    }

    @OnClick({R.id.rl_btn_left, R.id.rl_btn_right})
    public void onClick(View view) {
        // Clicks are ignored while FastDoubleClickUtils reports a fast repeat. Only the left
        // button does anything here: it closes the screen.
        if (FastDoubleClickUtils.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.rl_btn_left:
                finish();
                break;
            case R.id.rl_btn_right:
                break;
        }
    }
}
