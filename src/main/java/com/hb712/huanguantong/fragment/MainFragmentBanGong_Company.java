/*
 * Shows a paged list of company-uploaded alarm records and lets the user narrow it by street or
 * company, status tab, date range and device. onCreateView binds the views, registers two
 * broadcast receivers, builds every adapter, applies the user type and the default date range, and
 * then loads the first page. Each filter change (popups, tabs, date dialog, device row) sets page
 * to 1 and calls getData. getData reads the shared choosed* fields, status, page and the two
 * dates, and posts PostApproveCompanyUpLoadList; postApproveListener then replaces or appends
 * rows. Choosing a company first fetches its devices, and that listener then calls getData itself.
 */
package com.hb712.huanguantong.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hb712.huanguantong.MainActivity;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.activities.company_upload_alarm.CompanyUploadApprovalHistoryActivity;
import com.hb712.huanguantong.activities.company_upload_alarm.EventCompanySolveAlarmActivity;
import com.hb712.huanguantong.activities.company_upload_alarm.EventHuanBaoApprovalAlarmActivity;
import com.hb712.huanguantong.activities.company_upload_alarm.EventThirdSolveAlarmActivity;
import com.hb712.huanguantong.adapters.ChooseDeviceAdapter;
import com.hb712.huanguantong.adapters.EventCompanyAddAlarmListAdapter;
import com.hb712.huanguantong.adapters.PopChooseAreaAdapter;
import com.hb712.huanguantong.adapters.PopChooseCityAdapter;
import com.hb712.huanguantong.adapters.PopChooseStreetAdapter;
import com.hb712.huanguantong.adapters.PopStringListAdapter;
import com.hb712.huanguantong.base.BaseFragment;
import com.hb712.huanguantong.beans.AreaData;
import com.hb712.huanguantong.beans.CityData;
import com.hb712.huanguantong.beans.CompanyData;
import com.hb712.huanguantong.beans.CompanyUploadAlarmListData;
import com.hb712.huanguantong.beans.DeviceBean;
import com.hb712.huanguantong.beans.KeyValueBean;
import com.hb712.huanguantong.beans.StreetData;
import com.hb712.huanguantong.broadcast.ChuLiListByIdBroadcastReceiver;
import com.hb712.huanguantong.broadcast.MainActivityCompanyAreaDataBroadcastReceiver;
import com.hb712.huanguantong.custom.my_calendar.DateUtil;
import com.hb712.huanguantong.custom.my_calendar.SelectedDayDialog;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostApproveCompanyUpLoadList;
import com.hb712.huanguantong.network.my_api.post.PostListDeviceByCompanyId;
import com.hb712.huanguantong.utils.DateUtils;
import com.hb712.huanguantong.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The user type read from SPUtil decides the flow. Types 1, 3 and 4 get the area and company
 * popups fed from MainActivity.cityDatas. Type 2 is pinned to the street and company saved in
 * SPUtil and cannot open either popup.
 */
public class MainFragmentBanGong_Company extends BaseFragment {


    /**
     * Shown in place of rv whenever listData is empty, or when the first page's response has
     * mStatus false.
     */
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Horizontal device row, shown only while choosedCompanyId is non-empty.
     */
    @BindView(R.id.rv_devices)
    RecyclerView rvDevices;
    /**
     * Pull-to-refresh reloads page 1 and load-more asks for the next page; both are ended from the
     * request listeners or from getData.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    //选区域
    @BindView(R.id.ll_choose_area)
    LinearLayout llChooseArea;
    @BindView(R.id.tv_choose_area)
    TextView tvChooseArea;
    @BindView(R.id.iv_choose_area)
    ImageView ivChooseArea;
    /**
     * The three popup columns are re-inflated on every opening of the area popup and stay null
     * until the first one. City clicks use rvArea, which only happen inside that popup.
     */
    private RecyclerView rvStreet;
    private RecyclerView rvCity;
    private RecyclerView rvArea;
    /**
     * The adapters are created once in initRv and attached to each new popup. Selection state
     * lives in the data objects' selected flags, so it carries over between openings.
     */
    private PopChooseCityAdapter chooseCityAdapter;
    private PopChooseAreaAdapter chooseAreaAdapter;
    private PopChooseStreetAdapter chooseStreetAdapter;
    //选厂
    @BindView(R.id.ll_choose_factory)
    LinearLayout llChooseFactory;
    @BindView(R.id.tv_choose_factory)
    TextView tvChooseFactory;
    @BindView(R.id.iv_choose_factory)
    ImageView ivChooseFactory;


    @BindView(R.id.tv_tab_all)
    TextView tvTabAll;
    @BindView(R.id.tv_tab_daichuli)
    TextView tvTabDaichuli;
    @BindView(R.id.tv_tab_daishenpi)
    TextView tvTabDaishenpi;
    @BindView(R.id.tv_tab_weitongguo)
    TextView tvWeiTongGuo;
    @BindView(R.id.tv_tab_yishenpi)
    TextView tvTabYishenpi;
    @BindView(R.id.tv_btn_zhifa)
    TextView tvBtnZhifa;
    PopupWindow popupWindowChooseFactory;//选择企业弹窗
    PopupWindow popChooseArea;//选择区域弹窗
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_date)
    TextView tvDate;
   //筛选
    @BindView(R.id.ll_shaixuan_layout)
    LinearLayout llShaiXuanLayout;
    @BindView(R.id.ll_shaixuan)
    LinearLayout llShaiXuan;
    @BindView(R.id.iv_shaixuan)
    ImageView ivShaiXuan;
    @BindView(R.id.tv_shaixuan)
    TextView tvShaiXuan;

    private String status = "";//待处理0 待审批1 已审批2,未通过3
    /**
     * Initial tab handed to chooseType in onCreateView; -1 selects the "all" tab with an empty
     * status.
     */
    private int statusInt = -1;
    /**
     * One-based page number sent to the server with a fixed page size of 15. Load-more increments
     * it, and a failed load-more decrements it again.
     */
    private int page = 1;
    private Unbinder unbinder;
    /**
     * Both dates are kept in the yyyy年MM月dd日 display pattern. getData converts them to yyyy-MM-dd
     * and adds the start-of-day and end-of-day times.
     */
    private String startDate = "";
    private String endDate = "";
    private String choosedDeviceId = "";//当前选择的设备编号
    private String choosedDeviceType = "";//当前选择的设备类型
    /**
     * Index of the highlighted device. The device click uses it to redraw the previously selected
     * row.
     */
    private int chooseDevicePos = 0;//选中的设备position
    /**
     * After each device load, index 0 is an "all devices" entry with an empty id and type,
     * followed by the server's devices.
     */
    private List<DeviceBean> listDeviceBean = new ArrayList<>();
    private ChooseDeviceAdapter chooseDeviceAdapter;

    private List<CityData> listCity = new ArrayList<>();//市
    private List<AreaData> listArea = new ArrayList<>();//区域
    private String choosedAreaId = "";//当前选中的区域id
    private List<StreetData> listStreet = new ArrayList<>();//街道
    /**
     * An empty value means no street; getData then sends no request.
     */
    private String choosedStreetId = "";//当前选中的街道id
    private List<KeyValueBean> listCompany = new ArrayList<>();//厂家
    /**
     * Empty means the list is filtered by the street only. Non-empty switches getData to company
     * mode and shows the device row.
     */
    private String choosedCompanyId = "";//当前选中的公司id
    private String choosedCompanyName = "";//当前选中的公司name

    private EventCompanyAddAlarmListAdapter listAdapter;
    /**
     * Backs listAdapter. The broadcast callbacks edit and remove rows in place, and
     * postApproveListener clears or appends to it.
     */
    private List<CompanyUploadAlarmListData> listData = new ArrayList<>();

    private ChuLiListByIdBroadcastReceiver chuLiListByIdBroadcastReceiver;
    MainActivityCompanyAreaDataBroadcastReceiver areaDataBroadcastReceiver;
    /**
     * Rebuilt every time the company popup opens; the search field's listeners filter through it.
     */
    PopStringListAdapter popCompanydapter;


    private SelectedDayDialog dayDialog;

    /**
     * Both request objects are created once in onCreateView and reused. getData clears the list
     * request's params before setting new ones.
     */
    PostListDeviceByCompanyId postListDevice;
    PostApproveCompanyUpLoadList postApproveCompanyUpLoadList;

    /**
     * Presets the street, company and starting tab. When a company and street are both given,
     * refreshAreaCompanyData keeps that street instead of the first one and marks it through
     * initChooseCompany.
     */
    public MainFragmentBanGong_Company(String streetId, String companyId, int statusInt) {
        choosedStreetId = streetId;
        choosedCompanyId = companyId;
        this.statusInt = statusInt;
    }

    public MainFragmentBanGong_Company() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied
        // against the container.
        View view = inflater.inflate(R.layout.main_fragment_bangong_company, null);
        unbinder = ButterKnife.bind(this, view);
        // Receivers are registered before any data loads and unregistered in onDestroyView.
        iniBroadCast();

        postListDevice = new PostListDeviceByCompanyId();
        postApproveCompanyUpLoadList = new PostApproveCompanyUpLoadList();

        // initRv must run before refreshAreaCompanyData and initChooseCompany, because both notify
        // the adapters it creates.
        initRv();
        initUserType();
        // initDate must come before any getData call, because getData parses startDate and
        // endDate.
        initDate();
        initRefresh();
        // Sets status from the constructor's tab before the first request, so the first page
        // already uses that filter.
        chooseType(statusInt);
        llShaiXuanLayout.setVisibility(View.VISIBLE);
        // Types 1, 3 and 4 build the area selection from the shared city data. Type 2 uses the
        // values initUserType read from SPUtil. Any other type loads nothing here.
        switch (SPUtil.getUserType()) {
            case "1":
            case "3":
                refreshAreaCompanyData();
                break;
            case "2":
                // A saved company hides the filter bar and loads devices first; that listener then
                // loads the list. Without a company, the saved street is used directly.
                if(!TextUtils.isEmpty(choosedCompanyId)) {
                    llShaiXuanLayout.setVisibility(View.GONE);
                    initChooseCompany();
                    initDevice();
                }else {
                    getData();
                }
                break;
            case "4":
                refreshAreaCompanyData();
                break;
        }
        return view;
    }

    private void initRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(context));
        refresh.setRefreshFooter(new ClassicsFooter(context));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull always restarts at page 1, so postApproveListener clears the old rows
                // before adding new ones.
                page = 1;
                getData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current rows and appends; postApproveListener only clears
                // when page is 1.
                page++;
                getData();
            }
        });
    }

    private void iniBroadCast() {
        // Fired when the shared area and company data changes; the area selection is rebuilt and
        // the list is reloaded.
        areaDataBroadcastReceiver = MainActivityCompanyAreaDataBroadcastReceiver.registerAndgetInstence(context, new MainActivityCompanyAreaDataBroadcastReceiver.ReturnCallBack() {
            @Override
            public void refresh() {
                refreshAreaCompanyData();
            }
        });
        chuLiListByIdBroadcastReceiver = ChuLiListByIdBroadcastReceiver.registerAndgetInstence(context, new ChuLiListByIdBroadcastReceiver.ReturnIDCallBack() {
            @Override
            public void deleteID(String id, String table) {
                // Every row whose id matches is removed from listData, and the adapter is redrawn
                // after each removal.
                Log.d("chuLiListdeleteIDID", id);
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).getId().equals(id)) {
                        listData.remove(i);
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void update(String id, String table, String statusNew, String statusName) {
                // For the operator-status table, statusNew becomes the row status and statusName
                // its status name. For the assist-status table, only the assist status is updated.
                // Other tables are ignored.
                if (table.equals("companyAdd_approva_operator_status")) {
                    for (int i = 0; i < listData.size(); i++) {
                        if (listData.get(i).getId().equals(id)) {
                            listData.get(i).setStatus(statusNew);
                            listData.get(i).setStatusName(statusName);
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (table.equals("companyAdd_approva_assist_status"))
                    for (int i = 0; i < listData.size(); i++) {
                        if (listData.get(i).getId().equals(id)) {
                            listData.get(i).setAssistStatus(statusNew);
                            listAdapter.notifyDataSetChanged();
                        }
                    }
            }

            @Override
            public void returnID(String id, String table) {
            }

            @Override
            public void addID(String id, String table) {
                // A newly added alarm switches to the tab for status "1" and reloads from page 1.
                // Other tables are ignored.
                switch (table) {
                    case "companyAdd_company_add_alarm":
                        chooseType(1);
                        page = 1;
                        getData();
                        break;
                }
            }
        });
    }

    /**
     * Rebuilds the city, area and street lists from MainActivity.cityDatas and selects the first
     * city, its first area and that area's first street, unless a company came with its own
     * street. addAll copies references, so the selection flags set here are also set on the
     * objects in MainActivity.cityDatas. With no
     * street available, the area, street and company selections are all cleared, and getData then
     * sends nothing.
     */
    private void refreshAreaCompanyData() {
        listCity.clear();
        listArea.clear();
        listStreet.clear();
        //筛选区域
        if (MainActivity.cityDatas.size() > 0) {
            listCity.addAll(MainActivity.cityDatas);
            listCity.get(0).setSelected(true);
            // Only the first city's areas are copied, each one unselected first so that only index
            // 0 ends up selected.
            for (AreaData areaData : listCity.get(0).getListArea()) {
                areaData.setSelected(false);
                listArea.add(areaData);
            }
        }
        if (listArea.size() > 0) {
            listArea.get(0).setSelected(true);
            choosedAreaId = listArea.get(0).getAreaId();
            // The first street of the first area is marked, and the street column is filled with
            // that area's streets.
            if (listArea.get(0).getListStreet().size() > 0) {
                listArea.get(0).getListStreet().get(0).setSelected(true);
                listStreet.addAll(listArea.get(0).getListStreet());
            }
        } else {
            choosedAreaId = "";
        }
        if (listStreet.size() > 0) {
            tvChooseArea.setText(listStreet.get(0).getAreaName());
            listStreet.get(0).setSelected(true);
            // A company given with its street keeps that street: initChooseCompany below marks both.
            if (TextUtils.isEmpty(choosedCompanyId) || TextUtils.isEmpty(choosedStreetId)) {
                choosedStreetId = listStreet.get(0).getAreaId();
            }
        } else {
            tvChooseArea.setText("请选择区域");
            choosedStreetId = "";
            tvChooseFactory.setText("全部企业");
            choosedCompanyId = "";
            choosedCompanyName = "";
        }

        // The notifies redraw any open popup; when none is open they just refresh the adapters'
        // data.
        chooseCityAdapter.notifyDataSetChanged();
        chooseAreaAdapter.notifyDataSetChanged();
        chooseStreetAdapter.notifyDataSetChanged();
        // A selected company needs its device list first. The device listener then resets page to
        // 1 and calls getData, so only one list request goes out.
        if (!TextUtils.isEmpty(choosedCompanyId)) {
            initChooseCompany();
            initDevice();
        } else {
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registrations in iniBroadCast, which run in each onCreateView, so every
        // view creation registers once and every destroy unregisters once.
        context.unregisterReceiver(chuLiListByIdBroadcastReceiver);
        context.unregisterReceiver(areaDataBroadcastReceiver);
        super.onDestroyView();
    }

    private void initDevice() {
        // Only the company id is sent. The response goes to postListDeviceListener, which rebuilds
        // the device row and loads the list.
        postListDevice.setParam(choosedCompanyId);
        postListDevice.post(postListDeviceListener);
    }

    private void getData() {
        // Converts a display date into yyyy-MM-dd and appends 00:00:00 for the start. The end gets
        // 23:59:59, so the range covers the whole end day.
        String startTime = DateUtil.dateTostr(DateUtil.strToDate(startDate, "yyyy年MM月dd日"), "yyyy-MM-dd") + " 00:00:00";
        String endTime = DateUtil.dateTostr(DateUtil.strToDate(endDate, "yyyy年MM月dd日"), "yyyy-MM-dd") + " 23:59:59";
        postApproveCompanyUpLoadList.clearParams();
        // Without a street no request is sent, the list keeps its current rows, and a pull or a
        // load-more is ended here.
        if (!TextUtils.isEmpty(choosedStreetId)&&!choosedStreetId.equals("")) {
            //当前选择了企业，显示企业的，否则显示小镇的
            if (!TextUtils.isEmpty(choosedCompanyId)&&!choosedCompanyId.equals("")) {
                // Company mode sends "company", the company id and name, the status filter, the
                // time range, the page and a page size of 15.
                postApproveCompanyUpLoadList.setParams("company", choosedCompanyId, status, "", startTime,endTime,choosedCompanyName, page + "", "15");
            } else {
                // Street mode sends "area" with the street id and an empty company name, so the
                // server returns the whole street's rows.
                postApproveCompanyUpLoadList.setParams("area", choosedStreetId, status, "", startTime,endTime, "", page + "", "15");
            }
            postApproveCompanyUpLoadList.post(postApproveListener);
        } else {
            refresh.finishLoadMore(1000);
            refresh.finishRefresh(1000);
        }
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        listAdapter = new EventCompanyAddAlarmListAdapter(listData, new EventCompanyAddAlarmListAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                // A row tap opens its approval history. The other callbacks only open screens for
                // certain statuses and user types.
                CompanyUploadApprovalHistoryActivity.open(context, listData.get(position));
            }

            @Override
            public void onSolveClick(int position) {
                EventCompanySolveAlarmActivity.open(context, listData.get(position));
            }

            @Override
            public void onCheckInfoClick(int position) {
            }

            @Override
            public void onThirdSolve(int position) {
                // Third-party handling opens only when the assist status is "1" and the user type
                // is "4". Every other combination does nothing.
                switch (listData.get(position).getAssistStatus()) {
                    case "0":
                        break;
                    case "1":
                        switch (SPUtil.getUserType()) {
                            case "4":
                                EventThirdSolveAlarmActivity.open(context, listData.get(position));
                                break;
                            case "1":
                            case "2":
                            case "3":
                                break;
                        }
                        break;
                    case "2":
                        break;
                }
            }

            @Override
            public void onApprove(int position) {
                // Approval opens only for status "1" rows and only for user types 1 and 3.
                switch (listData.get(position).getStatus()) {
                    case "0":
                        break;
                    case "1":
                        if (SPUtil.getUserType().equals("1") || SPUtil.getUserType().equals("3")) {
                            EventHuanBaoApprovalAlarmActivity.open(context, listData.get(position));
                        }
                        break;
                    case "2":
                        break;
                }
            }
        });
        rv.setAdapter(listAdapter);

        chooseCityAdapter = new PopChooseCityAdapter(listCity, new PopChooseCityAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                // Clicking a city clears every city flag, marks the clicked one, and replaces the
                // area column with that city's areas. The street column and choosedStreetId are
                // not touched until a street is picked.
                for (CityData data : listCity) {
                    data.setSelected(false);
                }
                listCity.get(position).setSelected(true);
                chooseCityAdapter.notifyDataSetChanged();
                // A city without areas hides the area column but keeps its space (INVISIBLE), so
                // the street column does not shift.
                if (listCity.get(position).getListArea().size() == 0) {
                    rvArea.setVisibility(View.INVISIBLE);
                } else {
                    rvArea.setVisibility(View.VISIBLE);
                }
                listArea.clear();
                listArea.addAll(listCity.get(position).getListArea());
                chooseAreaAdapter.notifyDataSetChanged();
            }
        });
        chooseAreaAdapter = new PopChooseAreaAdapter(listArea, new PopChooseAreaAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                for (AreaData data : listArea) {
                    data.setSelected(false);
                }
                listArea.get(position).setSelected(true);
                chooseAreaAdapter.notifyDataSetChanged();
                // Picking an area only updates choosedAreaId and the street column; no request is
                // sent until a street is chosen.
                choosedAreaId = listArea.get(position).getAreaId();

                listStreet.clear();
                listStreet.addAll(listArea.get(position).getListStreet());
                chooseStreetAdapter.notifyDataSetChanged();

            }
        });
        chooseStreetAdapter = new PopChooseStreetAdapter(listStreet, new PopChooseStreetAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                for (StreetData data : listStreet) {
                    data.setSelected(false);
                }
                listStreet.get(position).setSelected(true);
                chooseStreetAdapter.notifyDataSetChanged();

                // A different street clears the company choice back to "all companies". Re-picking
                // the same street keeps the current company.
                if (!choosedStreetId.equals(listStreet.get(position).getAreaId())) {
                    choosedStreetId = listStreet.get(position).getAreaId();
                    tvChooseFactory.setText("全部企业");
                    choosedCompanyId = "";
                    choosedCompanyName = "";
                    if (!TextUtils.isEmpty(choosedCompanyId)&&!choosedCompanyId.equals("")) {
                        rvDevices.setVisibility(View.VISIBLE);
                    }else {
                        rvDevices.setVisibility(View.GONE);
                    }
                }
                tvChooseArea.setText(listStreet.get(position).getAreaName());
                // The street column only exists inside the open area popup, so popChooseArea has
                // been created by the time this runs.
                popChooseArea.dismiss();
                page = 1;
                getData();
            }
        });

        LinearLayoutManager deviceLayoutManager = new LinearLayoutManager(context);
        deviceLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDevices.setLayoutManager(deviceLayoutManager);
        chooseDeviceAdapter = new ChooseDeviceAdapter(listDeviceBean, new ChooseDeviceAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                // Clears every device flag, then redraws the old and the new position. Only those
                // two rows change, so notifyItemChanged is enough.
                for (DeviceBean deviceBean : listDeviceBean) {
                    deviceBean.setSelected(false);
                }
                chooseDeviceAdapter.notifyItemChanged(chooseDevicePos);
                choosedDeviceId = listDeviceBean.get(position).getDeviceId();
                choosedDeviceType = listDeviceBean.get(position).getDeviceType();
                chooseDevicePos = position;
                listDeviceBean.get(position).setSelected(true);
                chooseDeviceAdapter.notifyItemChanged(position);
                page = 1;
                getData();
            }
        });
        rvDevices.setAdapter(chooseDeviceAdapter);

    }

    private void initUserType() {
        // Type 2 users take the area name, company name, street id and company id saved in SPUtil.
        // The down arrows are hidden to match onClick, which ignores area and company taps for
        // them.
        if (SPUtil.getUserType().equals("2")) {
            //默认读取保存的信息
            tvChooseArea.setText(SPUtil.get(context, "key_user_area_name", "").toString());
            tvChooseFactory.setText(SPUtil.get(context, "key_user_company_name", "").toString());

            choosedCompanyName = SPUtil.get(context, "key_user_company_name", "").toString();
            choosedStreetId = SPUtil.get(context, "key_user_area_id", "").toString();
            choosedCompanyId = SPUtil.get(context, "key_user_company_id", "").toString();
            ivChooseFactory.setVisibility(View.GONE);
            ivChooseArea.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(choosedCompanyId)&&!choosedCompanyId.equals("")) {
                rvDevices.setVisibility(View.VISIBLE);
            }else {
                rvDevices.setVisibility(View.GONE);
            }
        } else {
            // Both branches show the two arrows, so every non-type-2 user can open the popups.
            if (SPUtil.getUserType().equals("1")||SPUtil.getUserType().equals("3")) {
                ivChooseArea.setVisibility(View.VISIBLE);
                ivChooseFactory.setVisibility(View.VISIBLE);
            }else {
                ivChooseArea.setVisibility(View.VISIBLE);
                ivChooseFactory.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initDate() {
        dayDialog = new SelectedDayDialog(context, new SelectedDayDialog.OnSureListenner() {
            @Override
            public void sureSelected(String start, String end) {
                // The dialog's strings are stored through formatDate1. getData later parses them
                // with the yyyy年MM月dd日 pattern, so formatDate1 must produce that pattern.
                startDate = DateUtil.formatDate1(start);
                endDate = DateUtil.formatDate1(end);
                // A single-day pick shows the raw start string; a range shows both converted dates
                // joined by a dash.
                if (start.equals(end)) {
                    tvDate.setText(start);
                } else {
                    tvDate.setText(startDate + " — " + endDate);
                }
                dayDialog.dismiss();
                page = 1;
                getData();
            }
        });
        dayDialog.setCancelable(true);
        // The default range ends today and starts at the day from DateUtils.getThatDay(-30). That
        // value is parsed as yyyy-MM-dd HH:mm:ss and turned into the display pattern.
        endDate = DateUtil.dateTostr(new Date(), "yyyy年MM月dd日");
        startDate = DateUtil.dateTostr(DateUtil.strToDate(DateUtils.getThatDay(-30), "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日");
        tvDate.setText(startDate + " — " + endDate);
    }

    private void initChooseCompany() {
        // Walks every city, area and street. It clears the flags and marks the city, area and
        // street that hold choosedStreetId, which sets the area label. Company flags change only
        // inside the matching street, and the matching company's name fills choosedCompanyName and
        // the label.
        for (CityData cityData : listCity) {
            cityData.setSelected(false);
            for (AreaData area : cityData.getListArea()) {
                area.setSelected(false);
                for (StreetData street : area.getListStreet()) {
                    if (choosedStreetId.equals(street.getAreaId())) {
                        tvChooseArea.setText(street.getAreaName());
                        street.setSelected(true);
                        area.setSelected(true);
                        cityData.setSelected(true);
                        for (CompanyData company : street.getCompanyList()) {
                            if (company.getCompanyId().equals(choosedCompanyId)) {
                                company.setSelected(true);
                                tvChooseFactory.setText(company.getCompanyName());
                                choosedCompanyName = company.getCompanyName();
                            } else {
                                company.setSelected(false);
                            }
                        }

                    } else {
                        street.setSelected(false);
                    }
                }
            }
        }
        chooseCityAdapter.notifyDataSetChanged();
        chooseAreaAdapter.notifyDataSetChanged();
        chooseStreetAdapter.notifyDataSetChanged();
    }

    /**
     * 切换状态标签
     */
    private void chooseType(int type) {
        // All five tabs are cleared first, so at most one ends up selected. A type outside -1..3
        // leaves every tab unselected and status unchanged.
        tvTabAll.setSelected(false);
        tvTabDaichuli.setSelected(false);
        tvTabDaishenpi.setSelected(false);
        tvTabYishenpi.setSelected(false);
        tvWeiTongGuo.setSelected(false);
        switch (type) {
            case -1:
                tvTabAll.setSelected(true);
                status = "";
                break;
            case 0:
                tvTabDaichuli.setSelected(true);
                status = "0";
                break;
            case 1:
                tvTabDaishenpi.setSelected(true);
                status = "1";
                break;
            case 2:
                tvTabYishenpi.setSelected(true);
                status = "2";
                break;
            case 3:
                tvWeiTongGuo.setSelected(true);
                status = "3";
                break;
        }
    }

    /**
     * 行政区域
     */
    private void showPopWindowArea(View v) {
        // A new content view and PopupWindow are made on each opening. The adapters are reused, so
        // highlighted entries come from the data objects' flags.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_bangong_choose_area, null);
        rvCity = contentView.findViewById(R.id.rv_city);
        rvArea = contentView.findViewById(R.id.rv_area);
        rvStreet = contentView.findViewById(R.id.rv_street);
        LinearLayoutManager cityLayoutManager = new LinearLayoutManager(context);
        cityLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCity.setLayoutManager(cityLayoutManager);
        rvCity.setAdapter(chooseCityAdapter);
        LinearLayoutManager areaLayoutManager = new LinearLayoutManager(context);
        areaLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvArea.setLayoutManager(areaLayoutManager);
        rvArea.setAdapter(chooseAreaAdapter);
        LinearLayoutManager streetLayoutManager = new LinearLayoutManager(context);
        streetLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStreet.setLayoutManager(streetLayoutManager);
        rvStreet.setAdapter(chooseStreetAdapter);

        // 创建一个PopuWIndow对象
        popChooseArea = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 使其聚集
        popChooseArea.setFocusable(true);
        // 设置允许在外点击消失
        popChooseArea.setOutsideTouchable(true);
        //设置动画
        popChooseArea.setAnimationStyle(R.style.popmenu_animation);
        // The popup is focusable and outside-touchable, so a touch outside dismisses it and the
        // dismiss listener below restores the title.
        popChooseArea.showAsDropDown(v, 0, 0);

        // 关闭时恢复标题样式
        popChooseArea.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                tvChooseArea.setTypeface(null, Typeface.NORMAL);
                ivChooseArea.setImageResource(R.mipmap.down_333333);
            }

        });
    }

    private void showPopWindowFactory(View v) {
        // The list starts with an "all companies" entry whose empty id sends the click handler
        // back to street mode.
        listCompany.clear();
        listCompany.add(new KeyValueBean("全部企业", ""));
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_string_choose_rv_input, null);
        final EditText et_search = contentView.findViewById(R.id.edt_search);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's search action and every text change both run the adapter's
                // filter. An empty text filters with "", which the adapter is expected to treat as
                // no filter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    popCompanydapter.getFilter().filter(et_search.getText().toString());
                    return true;
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() <= 0) {
                    popCompanydapter.getFilter().filter("");
                } else {
                    popCompanydapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
        RecyclerView rvCompany = contentView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCompany.setLayoutManager(layoutManager);

        for (CityData cityData : MainActivity.cityDatas) {
            for (AreaData area : cityData.getListArea()) {
                for (StreetData street : area.getListStreet()) {
                    // With no street chosen, companies from every street are listed. Otherwise
                    // only the chosen street's companies are listed.
                    if (choosedStreetId.equals("") || TextUtils.isEmpty(choosedStreetId)) {
                        for (CompanyData company : street.getCompanyList()) {
                            listCompany.add(new KeyValueBean(company.getCompanyName(), company.getCompanyId()));
                        }
                    } else {
                        if (street.getAreaId().equals(choosedStreetId)) {
                            for (CompanyData company : street.getCompanyList()) {
                                listCompany.add(new KeyValueBean(company.getCompanyName(), company.getCompanyId()));
                            }
                        }
                    }
                }
            }
        }

        popCompanydapter = new PopStringListAdapter(listCompany, new PopStringListAdapter.Listenner() {
            @Override
            public void onItemClick(KeyValueBean data) {
                popupWindowChooseFactory.dismiss();
                tvChooseFactory.setText(data.getName());
                choosedCompanyName = data.getName();
                choosedCompanyId = data.getId();
                page = 1;

                // A real company loads its devices, and that listener then calls getData. "All
                // companies" hides the device row and reloads the street list straight away.
                if (!TextUtils.isEmpty(choosedCompanyId)&&!choosedCompanyId.equals("")) {
                    rvDevices.setVisibility(View.VISIBLE);
                    initDevice();
                }else {
                    rvDevices.setVisibility(View.GONE);
                    getData();
                }
            }
        });
        rvCompany.setAdapter(popCompanydapter);

        // 创建一个PopuWIndow对象
        popupWindowChooseFactory = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 使其聚集
        popupWindowChooseFactory.setFocusable(true);
        // 设置允许在外点击消失
        popupWindowChooseFactory.setOutsideTouchable(true);
        //设置动画
        popupWindowChooseFactory.setAnimationStyle(R.style.popmenu_animation);
        popupWindowChooseFactory.showAsDropDown(v, 0, 0);

        // 关闭时恢复标题样式
        popupWindowChooseFactory.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                tvChooseFactory.setTypeface(null, Typeface.NORMAL);
                ivChooseFactory.setImageResource(R.mipmap.down_333333);
            }

        });
        // Runs the filter once with the search field's current text after the adapter is attached.
        popCompanydapter.getFilter().filter(et_search.getText().toString());
    }

    @OnClick({R.id.ll_choose_area, R.id.ll_choose_factory, R.id.rl_choose_date, R.id.tv_tab_all, R.id.tv_tab_daichuli, R.id.tv_tab_daishenpi, R.id.tv_tab_yishenpi, R.id.tv_tab_weitongguo, R.id.ll_shaixuan, R.id.tv_btn_zhifa})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_area:
                // Type 2 users are pinned to their saved street and company, so both taps do
                // nothing for them.
                if (!SPUtil.getUserType().equals("2")) {
                    if (popupWindowChooseFactory != null && popupWindowChooseFactory.isShowing()) {
                        popupWindowChooseFactory.dismiss();
                    } else {
                        showPopWindowArea(llChooseArea);
                        tvChooseArea.setTypeface(null, Typeface.BOLD);
                        ivChooseArea.setImageResource(R.mipmap.up_333333);
                    }
                }
                break;
            case R.id.ll_choose_factory:
                if (!SPUtil.getUserType().equals("2")) {
                    if (popupWindowChooseFactory != null && popupWindowChooseFactory.isShowing()) {
                        popupWindowChooseFactory.dismiss();
                    } else {
                        showPopWindowFactory(llChooseFactory);
                        tvChooseFactory.setTypeface(null, Typeface.BOLD);
                        ivChooseFactory.setImageResource(R.mipmap.up_333333);
                    }
                }
                break;
            case R.id.rl_choose_date:
                dayDialog.show();
                break;
            // Each status tab sets status through chooseType and reloads from page 1 with the
            // other filters unchanged.
            case R.id.tv_tab_all:
                chooseType(-1);
                page = 1;
                getData();
                break;
            case R.id.tv_tab_daichuli:
                chooseType(0);
                page = 1;
                getData();
                break;
            case R.id.tv_tab_daishenpi:
                chooseType(1);
                page = 1;
                getData();
                break;
            case R.id.tv_tab_yishenpi:
                chooseType(2);
                page = 1;
                getData();
                break;
            case R.id.tv_tab_weitongguo:
                chooseType(3);
                page = 1;
                getData();
                break;
            case R.id.ll_shaixuan:
                clickShaixuan();
                break;
        }
    }

    ApiListener postListDeviceListener = new ApiListener() {
        @Override
        public void success(ApiUtil util) {
            // The list is rebuilt from scratch on each load, with the "all devices" entry always
            // at index 0.
            listDeviceBean.clear();
            //第一项为全部设备
            DeviceBean bean = new DeviceBean();
            bean.setDeviceName("全部设备");
            bean.setDeviceId("");
            bean.setDeviceType("");
            listDeviceBean.add(bean);
            listDeviceBean.addAll(((PostListDeviceByCompanyId) util).listDeviceBean);

            // A previous device choice is kept when the same id and type come back. Otherwise
            // selection falls back to index 0 with an empty id and type.
            if (!TextUtils.isEmpty(choosedDeviceId) && !choosedDeviceId.equals("") && !TextUtils.isEmpty(choosedDeviceType) && !choosedDeviceType.equals("")) {
                boolean isHave = false;
                for (int i = 0; i < listDeviceBean.size(); i++) {
                    if (listDeviceBean.get(i).getDeviceType().equals(choosedDeviceType) && listDeviceBean.get(i).getDeviceId().equals(choosedDeviceId)) {
                        isHave = true;
                        listDeviceBean.get(i).setSelected(true);
                        chooseDevicePos = i;
                    } else {
                        listDeviceBean.get(i).setSelected(false);
                    }
                }
                if (!isHave) {
                    listDeviceBean.get(0).setSelected(true);
                    choosedDeviceId = listDeviceBean.get(0).getDeviceId();
                    choosedDeviceType = listDeviceBean.get(0).getDeviceType();
                    chooseDevicePos = 0;
                }
            } else {
                listDeviceBean.get(0).setSelected(true);
                choosedDeviceId = listDeviceBean.get(0).getDeviceId();
                choosedDeviceType = listDeviceBean.get(0).getDeviceType();
                chooseDevicePos = 0;
            }
            chooseDeviceAdapter.notifyDataSetChanged();
            // The list is reloaded from page 1 here, so every device load also refreshes the
            // records.
            page = 1;
            getData();
        }

        @Override
        public void failrure(ApiUtil util) {

        }
    };

    ApiListener postApproveListener = new ApiListener() {
        @Override
        public void success(ApiUtil util) {
            // Page 1 replaces the rows and scrolls to the top. A failed status on page 1 also
            // shows the message and the empty view, but whatever rows came back are still
            // appended.
            if (page == 1) {
                listData.clear();
                rv.scrollToPosition(0);
                if (!util.mStatus) {
                    toShortToast(util.msg);
                    llEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }
            }
            listData.addAll(((PostApproveCompanyUpLoadList) util).listData);
            listAdapter.notifyDataSetChanged();
            String[] strs = listData.stream().map(CompanyUploadAlarmListData::getCreateTime).collect(Collectors.toList()).stream().toArray(String[]::new);
            for (String str : strs) {
                Log.d("asdasdashttp", str);
            }
            // The empty view is chosen by the list size after appending, so it overrides the
            // page-1 failure branch when rows exist.
            if (listData.size() > 0) {
                rv.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            }

            //如果当前选择了企业，则显示设备列表，否则隐藏
            if (!TextUtils.isEmpty(choosedCompanyId) && !choosedCompanyId.equals("")) {
                rvDevices.setVisibility(View.VISIBLE);
            } else {
                rvDevices.setVisibility(View.GONE);
            }
            Log.d("httpcallbody", postApproveCompanyUpLoadList.toString());
            // Both finish calls run, because this listener serves both a pull and a load-more, and
            // finishing the inactive one has no effect on the list.
            refresh.finishLoadMore(1000);
            refresh.finishRefresh(1000);
        }

        @Override
        public void failrure(ApiUtil util) {
            toShortToast(util.msg);
            // A failed load-more gives its page back, so that the next one asks for it again.
            if (page > 1) {
                page--;
            }
            refresh.finishLoadMore(1000);
            refresh.finishRefresh(1000);
        }
    };

    private void hideShaiXuanAnim() {
        // Hiding an already hidden bar does nothing, so repeated taps cannot start the bottom
        // animation twice.
        if (llShaiXuanLayout.getVisibility() == View.GONE) return;
        // Slides the filter bar up by its own height over 300 ms while it is set to GONE.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        //设置动画执行的时间
        animation.setDuration(300);
        llShaiXuanLayout.setAnimation(animation);
        llShaiXuanLayout.setVisibility(View.GONE);
        //底部布局从筛选栏高度处移回原位
        float toheight = llShaiXuanLayout.getHeight();
        // Once the bar is gone, llBottom moves up in the layout. It starts the height lower (for
        // example 120 px below) and slides to 0, so it does not jump.
        ObjectAnimator animator = ObjectAnimator.ofFloat(llBottom, "translationY", 0.0f + toheight, 0);
        animator.setDuration(300);//设置时间
        animator.start();//开始动画
    }

    private void showShaiXuanAnim() {
        // Showing an already visible bar does nothing.
        if (llShaiXuanLayout.getVisibility() == View.VISIBLE) return;
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        //设置动画执行的时间
        animation.setDuration(300);
        llShaiXuanLayout.setAnimation(animation);
        llShaiXuanLayout.setVisibility(View.VISIBLE);
        //底部布局从筛选栏高度上方移回原位
        float toheight = llShaiXuanLayout.getHeight();
        // Once the bar is visible, llBottom moves down by its height, so it starts that far higher
        // and slides back to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(llBottom, "translationY", 0.0f - toheight, 0);
        animator.setDuration(300);//设置时间
        animator.start();//开始动画
    }


    private void clickShaixuan() {
        // Toggles by the bar's current visibility, swapping the arrow icon and the expand/collapse
        // label before animating.
        if (llShaiXuanLayout.getVisibility() == View.VISIBLE) {
            ivShaiXuan.setImageResource(R.mipmap.sanjiao_down_white);
            tvShaiXuan.setText("展开");
            hideShaiXuanAnim();
        } else {
            ivShaiXuan.setImageResource(R.mipmap.sanjiao_up_white);
            tvShaiXuan.setText("折叠");
            showShaiXuanAnim();
        }
    }
}
