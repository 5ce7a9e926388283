/*
 * Shows one company's monitoring stations, their device readings and five work-order counters, and
 * lets the user open history, door-record, live-video, work-order and alarm screens from them.
 * onCreateView restores the company and area values, binds the views and builds both lists. It
 * then calls getStaionAndApproveCount, which posts the station and counter requests. The station
 * response picks a default station and calls getData, which loads device rows either for the
 * selected station or, with no station, for the whole company. Both data listeners refill the
 * shared datas list in place. A door button posts an open request and then plays an open
 * animation, followed three seconds later by a close animation driven by handler.
 */
package com.hb712.huanguantong.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.activities.BanGongListActivity;
import com.hb712.huanguantong.activities.CompanyDoorTableActivity;
import com.hb712.huanguantong.activities.FactoryLiveActivity_HK;
import com.hb712.huanguantong.activities.LiShiShuJuActivity;
import com.hb712.huanguantong.activities.company_upload_alarm.EventCompanyAddAlarmActivity;
import com.hb712.huanguantong.adapters.ChooseStationAdapter;
import com.hb712.huanguantong.adapters.FactoryDetailsDataAdapter;
import com.hb712.huanguantong.base.BaseFragment;
import com.hb712.huanguantong.beans.ApproveCountBeans;
import com.hb712.huanguantong.beans.CompanyDeviceData;
import com.hb712.huanguantong.beans.CompanyStationData;
import com.hb712.huanguantong.beans.DeviceDetialsDataValue;
import com.hb712.huanguantong.beans.EventListData;
import com.hb712.huanguantong.custom.ShowGifDialog;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostCompanyApproveCount;
import com.hb712.huanguantong.network.my_api.post.PostCompanyDetailsData;
import com.hb712.huanguantong.network.my_api.post.PostCompanyStation;
import com.hb712.huanguantong.network.my_api.post.PostCompanyStationData;
import com.hb712.huanguantong.network.my_api.post.PostOpenDoor;
import com.hb712.huanguantong.utils.DateUtils;
import com.hb712.huanguantong.utils.FastDoubleClickUtils;
import com.hb712.huanguantong.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FragmentFactoryDetails extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.rv_station)
    RecyclerView    rvStation;
    @BindView(R.id.tv_empty)
    TextView        tvEmpty;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv)
    RecyclerView       rv;
    private FactoryDetailsDataAdapter adapter;
    /**
     * Backs the vertical device list: the adapter is built with this list object, and both data
     * listeners clear and refill it in place before notifying, so it must never be reassigned.
     */
    private List<CompanyDeviceData> datas = new ArrayList<>();
    private int page = 1;
    @BindView(R.id.tv_text1)
    TextView     tvText1;
    @BindView(R.id.tv_text2)
    TextView     tvText2;
    @BindView(R.id.tv_text3)
    TextView     tvText3;
    @BindView(R.id.tv_text4)
    TextView     tvText4;
    @BindView(R.id.tv_text5)
    TextView     tvText5;
    @BindView(R.id.tv_num1)
    TextView     tvNum1;
    @BindView(R.id.tv_num2)
    TextView     tvNum2;
    @BindView(R.id.tv_num3)
    TextView     tvNum3;
    @BindView(R.id.tv_num4)
    TextView     tvNum4;
    @BindView(R.id.tv_num5)
    TextView     tvNum5;
    @BindView(R.id.tv_refresh_time)
    TextView     tvRefreshTime;
    private Typeface tfNum;
    /**
     * Backs the horizontal station strip in the same way. It is refilled only when a station
     * response is successful and non-empty.
     */
    private List<CompanyStationData> listStation = new ArrayList<>();
    private ChooseStationAdapter     chooseStationAdapter;
    /**
     * Null until the first non-empty station response. While null, getData loads by company, and
     * the video tile passes an empty station id.
     */
    private CompanyStationData       choosedStation;
    private PostCompanyStation       postCompanyStation;
    private PostCompanyDetailsData   postCompanyDetailsData;
    private PostCompanyStationData   postCompanyStationData;
    /**
     * These four default to "", so a fragment built without arguments posts its requests with
     * empty ids.
     */
    private String                   companyId   = "";
    private String                   companyName = "";
    private String                   areaId      = "";
    private String                   areaName    = "";
    private PostCompanyApproveCount  postCompanyApproveCount;
    @BindView(R.id.ll_video)
    LinearLayout                     llVideo;
    @BindView(R.id.ll_add_baojing)
    LinearLayout                     llAddBaojing;
    @BindView(R.id.ll_1)
    LinearLayout                     ll1;
    @BindView(R.id.ll_2)
    LinearLayout                     ll2;
    @BindView(R.id.ll_3)
    LinearLayout                     ll3;
    @BindView(R.id.ll_4)
    LinearLayout                     ll4;
    @BindView(R.id.ll_5)
    LinearLayout                     ll5;
    private ShowGifDialog            gifDialogOpen;
    private ShowGifDialog            gifDialogClose;

    /**
     * The system recreates the fragment through this constructor; the ids and names come back from
     * the arguments that the other constructor sets.
     */
    public FragmentFactoryDetails() {
    }

    /**
     * Also stores the four values in the arguments as one array in the order id, name, area id,
     * area name. onCreateView reads indexes 0 to 3 in that same order, so both places must change
     * together.
     */
    public FragmentFactoryDetails(String companyId, String companyName, String areaId, String areaName) {
        this.companyId = companyId;
        this.areaId = areaId;
        this.companyName = companyName;
        this.areaName = areaName;
        Bundle args = new Bundle();
        args.putStringArray("company", new String[]{companyId, companyName, areaId, areaName});
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments win over the fields, so a fragment the system rebuilt with the empty
        // constructor still gets its ids back.
        String[] company = getArguments() == null ? null : getArguments().getStringArray("company");
        if (company != null) {
            companyId = company[0];
            companyName = company[1];
            areaId = company[2];
            areaName = company[3];
        }
        View view = inflater.inflate(R.layout.fragment_factory_details, null);
        unbinder = ButterKnife.bind(this, view);
        // Only user type "2" sees the add-alarm entry. Every other value hides it.
        if (SPUtil.getUserType().equals("2")) {
            llAddBaojing.setVisibility(View.VISIBLE);
        } else {
            llAddBaojing.setVisibility(View.GONE);
        }
        initRv();
        initRefresh();
        page = 1;
        // The request objects are created once per view and reused by every refresh. They are
        // built after initRv and initRefresh because their listeners touch adapters created there.
        postCompanyStation = new PostCompanyStation(companyId);
        postCompanyStationData = new PostCompanyStationData();
        postCompanyDetailsData = new PostCompanyDetailsData(companyId);
        postCompanyApproveCount = new PostCompanyApproveCount(companyId);
        // This is the only initial load. Device data follows once the station response picks a
        // default station, or, with no station, loads for the company.
        getStaionAndApproveCount();
        return view;
    }

    private ApiListener companyStationListenner     = new ApiListener() {
        @Override
        public void success(ApiUtil util) {
            PostCompanyStation target = (PostCompanyStation) util;
            // mStatus false is treated like no stations.
            if (target.mStatus) {
                // An unsuccessful status or an empty station list leaves listStation, the
                // selection and the adapter as they were.
                if (target.listData.size() > 0) {
                    listStation.clear();
                    listStation.addAll(target.listData);
                    // On a refresh the previous selection is kept and re-marked by matching id
                    // against the fresh list. If its id has gone, every row ends up unselected,
                    // but choosedStation still holds the old object, so getData keeps using that
                    // id. No reload is made in this branch, because refreshData has already called
                    // getData.
                    if (choosedStation == null) {
                        //默认选择第一个站点
                        choosedStation = listStation.get(0);
                        listStation.get(0).setSelected(true);
                        getData();
                    } else {
                        for (CompanyStationData listStationDatum : listStation) {
                            if (listStationDatum.getId().equals(choosedStation.getId())) {
                                listStationDatum.setSelected(true);
                            } else {
                                listStationDatum.setSelected(false);
                            }
                        }
                    }
                    chooseStationAdapter.notifyDataSetChanged();
                }
            }
            // This runs even when mStatus is false. If the list is empty and no device rows are
            // shown yet, the data is loaded by company instead. Once rows exist, an empty station
            // list triggers no further load.
            if (target.listData.isEmpty() && datas.isEmpty()) {
                //没有站点，通过企业加载
                getData();
            }
        }

        @Override
        public void failrure(ApiUtil util) {
            // Only hides a loading dialog. The station request itself never shows one, but a
            // getData call made at the same time may have.
            stopLoadingDialog();
        }
    };
    private ApiListener companyStationDataListenner = new ApiListener() {
        @Override
        public void success(ApiUtil util) {
            PostCompanyStationData target = (PostCompanyStationData) util;
            // Replaces the rows rather than appending them. tvEmpty and rv are toggled so exactly
            // one of them is visible.
            datas.clear();
            datas.addAll(target.listData);
            if (datas.size() > 0) {
                tvEmpty.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            // Characters outside a–z and A–Z are printed literally by SimpleDateFormat, so the
            // prefix and 年月日 appear as written. The time stamped is the device clock when the
            // response arrives, not a time from the data.
            SimpleDateFormat formatter = new SimpleDateFormat("数据刷新时间：yyyy年MM月dd日 HH:mm");
            Date date = new Date(System.currentTimeMillis());
            tvRefreshTime.setText(formatter.format(date));
            stopLoadingDialog();
        }

        @Override
        public void failrure(ApiUtil util) {
            // Leaves the previous rows and refresh time in place. Unlike the company-level
            // listener below, it shows no message.
            stopLoadingDialog();
        }
    };
    private ApiListener detailsDataListenner        = new ApiListener() {
        @Override
        public void success(ApiUtil util) {
            PostCompanyDetailsData target = (PostCompanyDetailsData) util;
            // The same refill as the station listener, used when no station is selected.
            datas.clear();
            datas.addAll(target.listData);
            if (datas.size() > 0) {
                tvEmpty.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            SimpleDateFormat formatter = new SimpleDateFormat("数据刷新时间：yyyy年MM月dd日 HH:mm");
            Date date                  = new Date(System.currentTimeMillis());
            tvRefreshTime.setText(formatter.format(date));
            stopLoadingDialog();
        }

        @Override
        public void failrure(ApiUtil util) {
            stopLoadingDialog();
            // A company-level load failure also shows the server message.
            toShortToast(util.msg);
        }
    };
    private ApiListener companyApproveCountListenner = new ApiListener() {
        @Override
        public void success(ApiUtil util) {
            PostCompanyApproveCount target   = (PostCompanyApproveCount) util;
            ApproveCountBeans       response = target.mResponse;
            //工单数
            tvNum1.setText(response.getAllCount());
            //未处理
            tvNum2.setText(response.getUntreatedCount());
            //待审批
            tvNum3.setText(response.getNotApprovedCount());
            //反馈通过
            tvNum4.setText(response.getApprovedCount());
            //反馈不通过
            tvNum5.setText(response.getNotPassCount());
            // The video tile is shown only when the response reports video for this company.
            llVideo.setVisibility(response.isExistVideo() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void failrure(ApiUtil util) {

        }
    };

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Stations scroll sideways in a strip above the vertically scrolling device list.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvStation.setLayoutManager(manager);
        chooseStationAdapter = new ChooseStationAdapter(listStation, new ChooseStationAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                // Selection is decided by id, not position, so rows sharing an id all end up
                // selected. After marking, choosedStation is updated and the device rows are
                // reloaded for it.
                for (CompanyStationData listStationDatum : listStation) {
                    if (listStationDatum.getId().equals(listStation.get(position).getId())) {
                        listStationDatum.setSelected(true);
                    } else {
                        listStationDatum.setSelected(false);
                    }
                }
                chooseStationAdapter.notifyDataSetChanged();
                choosedStation = listStation.get(position);
                getData();
            }

            @Override
            public void onVideoClick(int position) {
                // Opens live video for the tapped station, whether or not it is the selected one.
                FactoryLiveActivity_HK.open(context, companyId, listStation.get(position).getId());
            }
        });
        rvStation.setAdapter(chooseStationAdapter);

        LinearLayoutManager listManager = new LinearLayoutManager(context);
        listManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(listManager);
        adapter = new FactoryDetailsDataAdapter(datas, new FactoryDetailsDataAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                EventListData event = new EventListData();
                // Row taps act only for "kwh" and "door". Exhaust, wastewater and VOC devices
                // react through their child values in onChildItemClick. getDeviceType must not
                // return null here, because switching on a null String throws
                // NullPointerException.
                switch (datas.get(position).getDeviceType()) {
                    case "kwh":
                        //电
                        if (!TextUtils.isEmpty(datas.get(position).getDataTime())) {
                            // Only non-empty values are copied, so a blank field keeps whatever a
                            // new EventListData holds. Electricity history has no single measured
                            // item, so the thing fields are set to "".
                            event.setDataTime(datas.get(position).getDataTime());
                        }
                        if (!TextUtils.isEmpty(datas.get(position).getDeviceId())) {
                            event.setDeviceId(datas.get(position).getDeviceId());
                        }
                        if (!TextUtils.isEmpty(datas.get(position).getDeviceName())) {
                            event.setDeviceName(datas.get(position).getDeviceName());
                        }
                        if (!TextUtils.isEmpty(datas.get(position).getDeviceType())) {
                            event.setDeviceType(datas.get(position).getDeviceType());
                        }
                        event.setAreaId(areaId);
                        event.setAreaName(areaName);
                        event.setCompanyId(companyId);
                        event.setCompanyName(companyName);
                        event.setThingId("");
                        event.setThingName("");
                        event.setThingUnit("");
                        //打开历史数据界面
                        LiShiShuJuActivity.open(context, event);
                        break;
                    case "door":
                        //门禁
                        if (!TextUtils.isEmpty(datas.get(position).getDeviceId())) {
                            // Nothing opens without a device id. The title is the device name
                            // followed by "门禁记录".
                            CompanyDoorTableActivity.open(context, datas.get(position).getDeviceName() + "门禁记录", datas.get(position).getDeviceId());
                        }
                        break;
                    case "cems":
                        //废气
                    case "bound":
                        //废水
                    case "vocs":
                        //非甲烷
                        break;
                }
            }

            @Override
            public void onChildItemClick(int position, DeviceDetialsDataValue value) {
                EventListData event = new EventListData();
                switch (datas.get(position).getDeviceType()) {
                    // The three monitored types share one handler. Time, item id, name and unit
                    // come from the tapped child value, while device and company fields come from
                    // the parent row at position.
                    case "cems":
                        //废气
                    case "bound":
                        //废水
                    case "vocs":
                        //非甲烷
                        if (!TextUtils.isEmpty(value.getThingTime())) {
                            event.setDataTime(value.getThingTime());
                        }
                        if (!TextUtils.isEmpty(datas.get(position).getDeviceId())) {
                            event.setDeviceId(datas.get(position).getDeviceId());
                        }
                        if (!TextUtils.isEmpty(datas.get(position).getDeviceName())) {
                            event.setDeviceName(datas.get(position).getDeviceName());
                        }
                        if (!TextUtils.isEmpty(datas.get(position).getDeviceType())) {
                            event.setDeviceType(datas.get(position).getDeviceType());
                        }
                        event.setAreaId(areaId);
                        event.setAreaName(areaName);
                        event.setCompanyId(companyId);
                        event.setCompanyName(companyName);
                        if (!TextUtils.isEmpty(value.getThingId())) {
                            event.setThingId(value.getThingId());
                        }
                        if (!TextUtils.isEmpty(value.getThingName())) {
                            event.setThingName(value.getThingName());
                        }
                        if (!TextUtils.isEmpty(value.getThingUnit())) {
                            event.setThingUnit(value.getThingUnit());
                        }
                        //打开历史数据界面
                        LiShiShuJuActivity.open(context, event);
                        break;
                    case "kwh":
                        //电
                    case "door":
                        //门禁
                        break;
                }
            }

            @Override
            public void onBtnClick(int position) {
                // Only door rows post anything. Both outcomes show the server message, and only
                // success starts the open animation.
                if (datas.get(position).getDeviceType().equals("door")) {
                    PostOpenDoor postOpenDoor = new PostOpenDoor(datas.get(position).getDeviceId());
                    postOpenDoor.post(new ApiListener() {
                        @Override
                        public void success(ApiUtil util) {
                            toShortToast(util.msg);
                            openDoor();
                        }

                        @Override
                        public void failrure(ApiUtil util) {
                            toShortToast(util.msg);
                        }
                    });
                }
            }
        });
        rv.setAdapter(adapter);
    }

    private void closeDoor() {
        // Non-cancelable, so the user can't close it early. It closes itself when the GIF finishes
        // playing.
        gifDialogClose = new ShowGifDialog(context, R.mipmap.door_close, "门禁已关闭", new ShowGifDialog.GifListener() {
            @Override
            public void gifPlayComplete() {
                gifDialogClose.dismiss();
            }
        });
        gifDialogClose.setCancelable(false);
        gifDialogClose.show();
    }

    private void openDoor() {
        // Cancels a close still pending from an earlier open. A second open within three seconds
        // therefore shows a single close, scheduled after the newest open animation ends. For
        // example, if the open GIF ends at t, the close dialog appears at t + 3000 ms.
        handler.removeCallbacks(closrDoorRunnable);
        gifDialogOpen = new ShowGifDialog(context, R.mipmap.door_open, "门禁已打开", new ShowGifDialog.GifListener() {
            @Override
            public void gifPlayComplete() {
                gifDialogOpen.dismiss();
                handler.postDelayed(closrDoorRunnable, 1000 * 3);
            }
        });
        gifDialogOpen.setCancelable(false);
        gifDialogOpen.show();
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that creates the fragment.
     * closrDoorRunnable is posted by openDoor and removed by openDoor and onDestroyView.
     */
    Handler  handler          = new Handler();
    Runnable closrDoorRunnable = new Runnable() {
        @Override
        public void run() {
            closeDoor();
        }
    };

    private void initRefresh() {
        ClassicsHeader header = new ClassicsHeader(context);
        smartRefresh.setRefreshHeader(header);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1000) closes the header after one second, whether or not the
                // requests have returned.
                refreshData();
                smartRefresh.finishRefresh(1000);
            }
        });
        smartRefresh.setRefreshFooter(new ClassicsFooter(context));
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
                smartRefresh.finishLoadMore(1000);
            }
        });
        // Load-more is switched off, so the footer is installed but onLoadMore is not triggered by
        // the user while this stays false.
        smartRefresh.setEnableLoadMore(false);
    }

    public void refreshData() {
        // getData reloads rows for the current selection first. The station and counter requests
        // follow, and a station response may then confirm or re-mark that selection.
        page = 1;
        getData();
        getStaionAndApproveCount();
    }

    public void loadMore() {
        page++;
        getData();
    }

    private void getData() {
        // Each branch's listener hides this dialog on success and on failure.
        showLoadingDialog("加载中...");
        if (choosedStation != null) {
            //有站点，通过站点加载
            postCompanyStationData.addParams("stationId", choosedStation.getId());
            postCompanyStationData.post(companyStationDataListenner);
        } else {
            //没有站点，通过企业加载
            postCompanyDetailsData.post(detailsDataListenner);
        }
    }

    private void getStaionAndApproveCount() {
        postCompanyStation.post(companyStationListenner);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date             date      = new Date(System.currentTimeMillis());
        // The counter window starts at DateUtils.getThatDay(-30) and ends at the current time,
        // formatted as "yyyy-MM-dd HH:mm:ss". Both requests are posted at once without waiting for
        // each other.
        postCompanyApproveCount.setPraams(DateUtils.getThatDay(-30), formatter.format(date));
        postCompanyApproveCount.post(companyApproveCountListenner);
    }

    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_video, R.id.ll_add_baojing})
    public void onClick(View view) {
        // Repeated taps that FastDoubleClickUtils reports as too fast are dropped, so a double tap
        // opens a screen only once.
        if (FastDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_1:
                // Tiles ll_1 to ll_5 pass the codes -1, 0, 1, 2 and 3 in turn, always with 0 as
                // the last argument.
                BanGongListActivity.open(context, areaId, companyId, -1, 0);
                break;
            case R.id.ll_2:
                BanGongListActivity.open(context, areaId, companyId, 0, 0);
                break;
            case R.id.ll_3:
                BanGongListActivity.open(context, areaId, companyId, 1, 0);
                break;
            case R.id.ll_4:
                BanGongListActivity.open(context, areaId, companyId, 2, 0);
                break;
            case R.id.ll_5:
                BanGongListActivity.open(context, areaId, companyId, 3, 0);
                break;
            case R.id.ll_video:
                if (choosedStation != null) {
                    FactoryLiveActivity_HK.open(context, companyId, choosedStation.getId());
                } else {
                    FactoryLiveActivity_HK.open(context, companyId, "");
                }
                break;
            case R.id.ll_add_baojing:
                //进入企业报警
                EventCompanyAddAlarmActivity.open(context, SPUtil.get(context, "key_user_company_name", "企业用户").toString());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both door dialogs are dismissed, and the pending close is removed, so no door dialog
        // appears after the view is gone.
        if (gifDialogOpen != null) {
            gifDialogOpen.dismiss();
        }
        if (gifDialogClose != null) {
            gifDialogClose.dismiss();
        }
        handler.removeCallbacks(closrDoorRunnable);
    }
}
