/*
 * Shows a paged list of device event records fetched from the server and lets the user narrow it
 * by status tab, date range, street (through a city, area and street popup), company and device.
 * Each filter change writes a shared field (status, startDate/endDate, choosedStreetId,
 * choosedCompanyId, choosedDeviceId/choosedDeviceType), resets page to 1 and calls getData, which
 * packs those fields into postApproveDeviceUpLoadList; postApproveListener then fills listData
 * behind the event RecyclerView. Picking a company takes one step more: initDevice fetches that
 * company's devices, and postListDeviceListener rebuilds the device strip before calling getData
 * itself. onCreateView must build the adapters and the date range before anything refreshes lists
 * or loads data, and two broadcast receivers registered there patch rows of listData in place
 * until onDestroyView unregisters them. The user type read through SPUtil decides which filters
 * are shown and which row actions open a screen.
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
import com.hb712.huanguantong.activities.ApprovalHistoryActivity;
import com.hb712.huanguantong.activities.EventCompanySolveActivity;
import com.hb712.huanguantong.activities.EventThirdSolveActivity;
import com.hb712.huanguantong.activities.HuanBaoApprovalActivity;
import com.hb712.huanguantong.activities.LiShiShuJuActivity;
import com.hb712.huanguantong.adapters.ChooseDeviceAdapter;
import com.hb712.huanguantong.adapters.EventListAdapter;
import com.hb712.huanguantong.adapters.PopChooseAreaAdapter;
import com.hb712.huanguantong.adapters.PopChooseCityAdapter;
import com.hb712.huanguantong.adapters.PopChooseStreetAdapter;
import com.hb712.huanguantong.adapters.PopStringListAdapter;
import com.hb712.huanguantong.base.BaseFragment;
import com.hb712.huanguantong.beans.AreaData;
import com.hb712.huanguantong.beans.CityData;
import com.hb712.huanguantong.beans.CompanyData;
import com.hb712.huanguantong.beans.DeviceBean;
import com.hb712.huanguantong.beans.EventListData;
import com.hb712.huanguantong.beans.KeyValueBean;
import com.hb712.huanguantong.beans.StreetData;
import com.hb712.huanguantong.broadcast.ChuLiListByIdBroadcastReceiver;
import com.hb712.huanguantong.broadcast.MainActivityCompanyAreaDataBroadcastReceiver;
import com.hb712.huanguantong.custom.my_calendar.DateUtil;
import com.hb712.huanguantong.custom.my_calendar.SelectedDayDialog;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostApproveDeviceUpLoadList;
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

/**
 * The no-argument constructor starts with empty filter ids and the all tab (-1); the
 * three-argument one presets street id, company id and tab index, which onCreateView applies after
 * the views are bound.
 */
public class MainFragmentBanGong_Device extends BaseFragment {
    private Unbinder unbinder;
    /**
     * Registered in iniBroadCast and unregistered in onDestroyView; its callback rebuilds the area
     * lists from MainActivity.cityDatas.
     */
    MainActivityCompanyAreaDataBroadcastReceiver areaDataBroadcastReceiver;
    @BindView(R.id.tv_tab_all)
    TextView tvTabAll;
    @BindView(R.id.tv_tab_daichuli)
    TextView tvTabDaichuli;
    @BindView(R.id.tv_tab_daishenpi)
    TextView tvTabDaishenpi;
    @BindView(R.id.tv_tab_yishenpi)
    TextView tvTabYishenpi;
    @BindView(R.id.tv_tab_weitongguo)
    TextView tvWeiTongGuo;
    @BindView(R.id.rv_devices)
    RecyclerView rvDevices;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private EventListAdapter listAdapter;
    /**
     * The three popup adapters are built once in initRv around listCity, listArea and listStreet
     * and are reattached to fresh RecyclerViews each time the area popup opens, so those lists are
     * changed in place with clear and addAll rather than replaced.
     */
    private PopChooseCityAdapter chooseCityAdapter;
    private PopChooseAreaAdapter chooseAreaAdapter;
    private PopChooseStreetAdapter chooseStreetAdapter;
    private ChooseDeviceAdapter chooseDeviceAdapter;

    private SelectedDayDialog dayDialog;

    /**
     * Assigned only when showPopWindowArea inflates the popup; rvArea is shown or hidden by the
     * city callback, which can only fire from inside that popup.
     */
    private RecyclerView rvCity;
    private RecyclerView rvArea;
    private RecyclerView rvStreet;

    /**
     * Each request object is created once and reused; getData clears the event request's params
     * before setting new ones, and the device request gets a fresh setParam before each post.
     */
    PostListDeviceByCompanyId postListDevice;
    PostApproveDeviceUpLoadList postApproveDeviceUpLoadList;
    /**
     * Status value sent with each event request: empty for the all tab, otherwise "0" to "3" as
     * set by chooseType. statusInt is only the tab index handed to chooseType from onCreateView,
     * -1 unless the constructor gave one.
     */
    private String status = "";
    private int statusInt = -1;
    /**
     * One-based page of 15 rows. Filter changes and pull-to-refresh put it back to 1, load-more
     * raises it before the request, and a failed load-more lowers it again; postApproveListener
     * replaces the list when it is 1 and appends otherwise.
     */
    private int page = 1;

    /**
     * Kept in the "yyyy年MM月dd日" pattern that tvDate shows; getData parses them with that pattern,
     * so whatever is stored here must match it.
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * Both empty means all devices. getData sends them only when a company is chosen and both are
     * non-empty, so a pair left over from another company is ignored once the company is cleared.
     */
    private String choosedDeviceId = "";
    private String choosedDeviceType = "";

    /**
     * Index in listDeviceBean of the highlighted device, so a tap redraws just the old and the new
     * cell.
     */
    private int chooseDevicePos = 0;
    private List<DeviceBean> listDeviceBean = new ArrayList<>();

    /**
     * Backing lists for the three popup columns: listCity holds the same objects as
     * MainActivity.cityDatas, listArea the areas of one city, listStreet the streets of one area.
     * Street ids are read with StreetData.getAreaId.
     */
    private List<CityData> listCity = new ArrayList<>();
    private List<AreaData> listArea = new ArrayList<>();
    private String choosedAreaId = "";
    private List<StreetData> listStreet = new ArrayList<>();
    private String choosedStreetId = "";
    /**
     * Rebuilt each time the company popup opens, starting with an entry whose id is empty;
     * choosing that entry clears the company filter.
     */
    private List<KeyValueBean> listCompany = new ArrayList<>();
    private String choosedCompanyId = "";

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.ll_choose_area)
    LinearLayout llChooseArea;
    @BindView(R.id.tv_choose_area)
    TextView tvChooseArea;
    @BindView(R.id.iv_choose_area)
    ImageView ivChooseArea;
    @BindView(R.id.ll_choose_factory)
    LinearLayout llChooseFactory;
    @BindView(R.id.tv_choose_factory)
    TextView tvChooseFactory;
    @BindView(R.id.iv_choose_factory)
    ImageView ivChooseFactory;

    @BindView(R.id.tv_btn_zhifa)
    TextView tvBtnZhifa;

    @BindView(R.id.iv_shaixuan)
    ImageView ivShaiXuan;
    @BindView(R.id.tv_shaixuan)
    TextView tvShaiXuan;
    @BindView(R.id.ll_shaixuan)
    LinearLayout llShaiXuan;
    @BindView(R.id.ll_shaixuan_layout)
    LinearLayout llShaiXuanLayout;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Rows behind rv and listAdapter. postApproveListener replaces or extends it, and the
     * broadcast callbacks edit or remove rows by approve id.
     */
    private List<EventListData> listData = new ArrayList<>();

    /**
     * Registered and unregistered together with areaDataBroadcastReceiver.
     */
    private ChuLiListByIdBroadcastReceiver chuLiListByIdBroadcastReceiver;

    public MainFragmentBanGong_Device() {
    }

    /**
     * A non-empty companyId makes onCreateView mark the street and company in the area tree and
     * fetch devices first, leaving the first event request to the device callback instead of
     * calling getData directly.
     */
    public MainFragmentBanGong_Device(String streetId, String companyId, int chooseType) {
        choosedStreetId = streetId;
        choosedCompanyId = companyId;
        statusInt = chooseType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.main_fragment_bangong_device, null);
        unbinder = ButterKnife.bind(this, v);

        iniBroadCast();

        postListDevice = new PostListDeviceByCompanyId();
        postApproveDeviceUpLoadList = new PostApproveDeviceUpLoadList();

        // initRv must run before initUserType and refreshAreaCompanyData: initUserType may start a
        // device request whose callback notifies chooseDeviceAdapter, and refreshAreaCompanyData
        // notifies the popup adapters, all of which are null until initRv.
        initRv();

        initUserType();

        // initDate fills startDate and endDate, which getData parses, and chooseType sets status;
        // both run before the direct getData below.
        initDate();

        initRefresh();

        chooseType(statusInt);

        llShaiXuanLayout.setVisibility(View.VISIBLE);
        // User types "1", "3" and "4" load the area tree for the popups; type "2" hides the whole
        // filter layout. Any other value leaves the layout visible with empty area lists.
        switch (SPUtil.getUserType()) {
            case "1":
            case "3":
            case "4":
                refreshAreaCompanyData();
                break;
            case "2":
                llShaiXuanLayout.setVisibility(View.GONE);
                break;
        }

        //重置父级区域，公司后
        if (!TextUtils.isEmpty(choosedCompanyId)) {
            // With a preset company, from the constructor or from initUserType for type "2", the
            // area tree is marked to match and the device list is fetched; its callback runs
            // getData. Without one, events load at once with whatever filters are set.
            initChooseCompany();

            initDevice();
        } else {
            getData();
        }

        return v;
    }

    /**
     * Pull-to-refresh reloads page 1; load-more asks for the next page. Both gestures are ended in
     * postApproveListener, on success or failure.
     */
    private void initRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(context));
        refresh.setRefreshFooter(new ClassicsFooter(context));

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
    }


    /**
     * Walks the whole tree in listCity, marks the street whose getAreaId equals choosedStreetId
     * together with its area and city as selected while clearing the flags of the other cities,
     * areas and streets, and within that street selects the company with choosedCompanyId, putting
     * both names on the labels. If no street matches, the labels keep their text; while listCity
     * is empty nothing is marked.
     */
    private void initChooseCompany() {
        for (CityData cityData : listCity) {
            cityData.setSelected(false);
            for (AreaData areaData : cityData.getListArea()) {
                areaData.setSelected(false);
                for (StreetData streetData : areaData.getListStreet()) {
                    if (choosedStreetId.equals(streetData.getAreaId())) {
                        tvChooseArea.setText(streetData.getAreaName());
                        streetData.setSelected(true);
                        areaData.setSelected(true);
                        cityData.setSelected(true);

                        for (CompanyData companyData : streetData.getCompanyList()) {
                            if (companyData.getCompanyId().equals(choosedCompanyId)) {
                                companyData.setSelected(true);
                                tvChooseFactory.setText(companyData.getCompanyName());
                            } else {
                                companyData.setSelected(false);
                            }
                        }
                    } else {
                        streetData.setSelected(false);
                    }
                }
            }
        }

        chooseCityAdapter.notifyDataSetChanged();
        chooseAreaAdapter.notifyDataSetChanged();
        chooseStreetAdapter.notifyDataSetChanged();
    }

    /**
     * The delete callback takes the row with the given approve id out of listData and redraws; the
     * update callback edits a field of the matching row as described below.
     */
    private void iniBroadCast() {
        areaDataBroadcastReceiver = MainActivityCompanyAreaDataBroadcastReceiver.registerAndgetInstence(context, new MainActivityCompanyAreaDataBroadcastReceiver.ReturnCallBack() {
            @Override
            public void refresh() {
                refreshAreaCompanyData();
            }
        });

        chuLiListByIdBroadcastReceiver = ChuLiListByIdBroadcastReceiver.registerAndgetInstence(context, new ChuLiListByIdBroadcastReceiver.ReturnIDCallBack() {
            @Override
            public void returnID(String id, String table) {

            }

            @Override
            public void addID(String id, String table) {

            }

            @Override
            public void deleteID(String id, String table) {
                Log.d("chuLiListdeleteIDID", id);

                // Rows are matched by getApproveId, the same key the update callback uses.
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).getApproveId().equals(id)) {
                        listData.remove(i);
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }

            // id is the approve id and table the field key. "approva_operator_status" updates the
            // approve status and "approva_assist_status" updates the assist status. Any other key
            // is ignored.
            @Override
            public void update(String id, String table, String statusNew, String addExtra) {
                if (table.equals("approva_operator_status")) {
                    for (int i = 0; i < listData.size(); i++) {
                        if (listData.get(i).getApproveId().equals(id)) {
                            listData.get(i).setApproveStatus(statusNew);
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (table.equals("approva_assist_status")) {
                    for (int i = 0; i < listData.size(); i++) {
                        if (listData.get(i).getApproveId().equals(id)) {
                            listData.get(i).setAssistStatus(statusNew);
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Copies MainActivity.cityDatas into listCity, selects the first city, loads its areas into
     * listArea with their flags cleared, then selects the first area and, if it has streets, its
     * first street, loading those streets into listStreet. choosedAreaId follows the first area or
     * becomes empty. Example: with cityDatas empty, all three lists end up empty and the adapters
     * redraw blank columns.
     */
    private void refreshAreaCompanyData() {
        listCity.clear();
        listArea.clear();
        listStreet.clear();
        if (MainActivity.cityDatas.size() > 0) {
            listCity.addAll(MainActivity.cityDatas);
            // addAll copies references, so these are the same objects as in MainActivity.cityDatas
            // and the selected flags set here are seen by anything else holding that list.
            listCity.get(0).setSelected(true);

            for (AreaData areaData : listCity.get(0).getListArea()) {
                areaData.setSelected(false);
                listArea.add(areaData);
            }
        }
        if (listArea.size() > 0) {
            listArea.get(0).setSelected(true);
            choosedAreaId = listArea.get(0).getAreaId();

            if (listArea.get(0).getListStreet().size() > 0) {
                listArea.get(0).getListStreet().get(0).setSelected(true);
                listStreet.addAll(listArea.get(0).getListStreet());
            }
        } else {
            choosedAreaId = "";
        }
        // With a street available, choosedStreetId is overwritten with the first street and the
        // company filter is kept, unless the company came with its own street, which is kept too.
        // With none, the street and company filters are cleared and both labels are reset.
        if (listStreet.size() > 0) {
            if (TextUtils.isEmpty(choosedCompanyId) || TextUtils.isEmpty(choosedStreetId)) {
                tvChooseArea.setText(listStreet.get(0).getAreaName());
                listStreet.get(0).setSelected(true);
                choosedStreetId = listStreet.get(0).getAreaId();
            }
        } else {
            tvChooseArea.setText("请选择区域");
            choosedStreetId = "";

            tvChooseFactory.setText("全部企业");
            choosedCompanyId = "";
        }

        // The adapters hold these same list objects, so a notify is enough to redraw the columns.
        chooseCityAdapter.notifyDataSetChanged();
        chooseAreaAdapter.notifyDataSetChanged();
        chooseStreetAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroyView() {
        // Both receivers were registered with context in iniBroadCast, called from onCreateView,
        // so each new view registers a pair and each destroyed view removes it.
        context.unregisterReceiver(chuLiListByIdBroadcastReceiver);
        context.unregisterReceiver(areaDataBroadcastReceiver);
        super.onDestroyView();
    }

    /**
     * Asks for the devices of choosedCompanyId. The answer goes to postListDeviceListener, which
     * rebuilds the device strip and then reloads page 1 of events, so after a company change the
     * events reload from that callback.
     */
    private void initDevice() {
        postListDevice.setParam(choosedCompanyId);
        postListDevice.post(postListDeviceListener);
    }

    private void getData() {
        // Dates go from the display pattern to yyyy-MM-dd and are widened to whole days: the start
        // day gets " 00:00:00" and the end day " 23:59:59", so both end days count in full.
        String start = DateUtil.dateTostr(DateUtil.strToDate(startDate, "yyyy年MM月dd日"), "yyyy-MM-dd");
        String end = DateUtil.dateTostr(DateUtil.strToDate(endDate, "yyyy年MM月dd日"), "yyyy-MM-dd");
        String finalStart = start + " 00:00:00";
        String finalEnd = end + " 23:59:59";

        // Clearing first keeps params of the previous call out of this one. The branches below
        // send street and company only when set, and the device id and type only when both are
        // non-empty and a company is chosen; the rest go as empty strings. Example: street set,
        // company cleared and a device pair left over gives street, "", "", "". Page goes as a
        // string and the page size is fixed at 15.
        postApproveDeviceUpLoadList.clearParams();
        if (!TextUtils.isEmpty(choosedStreetId) && !choosedStreetId.equals("")) {
            if (!TextUtils.isEmpty(choosedCompanyId) && !choosedCompanyId.equals("")) {
                if (!TextUtils.isEmpty(choosedDeviceId) && !choosedDeviceId.equals("")
                        && !TextUtils.isEmpty(choosedDeviceType) && !choosedDeviceType.equals("")) {
                    postApproveDeviceUpLoadList.setParams(choosedStreetId, choosedCompanyId, choosedDeviceType, choosedDeviceId,
                            status, finalStart, finalEnd, page + "", "15");
                } else {
                    postApproveDeviceUpLoadList.setParams(choosedStreetId, choosedCompanyId, "", "",
                            status, finalStart, finalEnd, page + "", "15");
                }
            } else {
                postApproveDeviceUpLoadList.setParams(choosedStreetId, "", "", "",
                        status, finalStart, finalEnd, page + "", "15");
            }
        } else {
            if (!TextUtils.isEmpty(choosedCompanyId) && !choosedCompanyId.equals("")) {
                if (!TextUtils.isEmpty(choosedDeviceId) && !choosedDeviceId.equals("")
                        && !TextUtils.isEmpty(choosedDeviceType) && !choosedDeviceType.equals("")) {
                    postApproveDeviceUpLoadList.setParams("", choosedCompanyId, choosedDeviceType, choosedDeviceId,
                            status, finalStart, finalEnd, page + "", "15");
                } else {
                    postApproveDeviceUpLoadList.setParams("", choosedCompanyId, "", "",
                            status, finalStart, finalEnd, page + "", "15");
                }
            } else {
                postApproveDeviceUpLoadList.setParams("", "", "", "",
                        status, finalStart, finalEnd, page + "", "15");
            }
        }

        // The reply is handled by postApproveListener, which reads page to decide between
        // replacing and appending.
        postApproveDeviceUpLoadList.post(postApproveListener);
    }

    /**
     * Builds the event list adapter and the four selection adapters once per view, before anything
     * notifies them.
     */
    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // Row actions open a screen only for certain approve or assist statuses and user types;
        // other combinations leave the tap without effect.
        listAdapter = new EventListAdapter(listData, new EventListAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {

                String deviceInfo = "";
                switch (listData.get(position).getDeviceType()) {
                    case "bound":
                        deviceInfo = deviceInfo + "设备类型：空气站\r\n" +
                                "报警项目：" + listData.get(position).getThingName() + "\r\n" +
                                "报警数值：" + listData.get(position).getValue();
                        break;
                    case "door":
                        deviceInfo = deviceInfo + "设备类型：门磁设备\r\n报警类型：";
                        switch (listData.get(position).getValue()) {
                            case "21":
                                deviceInfo = deviceInfo + "开门";
                                break;
                            case "22":
                                deviceInfo = deviceInfo + "关门";
                                break;
                        }
                        deviceInfo = deviceInfo + "报警";
                        break;
                    case "kwh":
                        deviceInfo = deviceInfo + "设备类型：电量设备" + "\r\n报警数值：" + listData.get(position).getValue() + "kwh";
                        break;
                    case "cems":
                        deviceInfo = deviceInfo + "设备类型：cems设备" + "\r\n报警项目：" + listData.get(position).getThingName() + "\r\n" +
                                "报警数值：" + listData.get(position).getValue();
                        break;
                    case "vocs":
                        deviceInfo = deviceInfo + "设备类型：VOC设备" + "\r\n" +
                                "报警项目：" + listData.get(position).getThingName() + "\r\n" +
                                "报警数值：" + listData.get(position).getValue();
                        break;
                }


                ApprovalHistoryActivity.open(context, listData.get(position));
            }

            @Override
            public void onCheckInfoClick(int position) {
                LiShiShuJuActivity.open(context, listData.get(position));
            }

            @Override
            public void onSolveClick(int position) {
                // Approve status "0", "1" or "3" opens EventCompanySolveActivity, and only for
                // user type "2"; other statuses do nothing.
                switch (listData.get(position).getApproveStatus()) {
                    case "0":
                    case "1":
                        if (SPUtil.getUserType().equals("2")) {
                            EventCompanySolveActivity.open(context, listData.get(position));
                        }
                        break;
                    case "3":
                        if (SPUtil.getUserType().equals("2")) {
                            EventCompanySolveActivity.open(context, listData.get(position));
                        }
                        break;
                }
            }

            @Override
            public void onThirdSolve(int position) {
                // Only assist status "1" with user type "4" opens EventThirdSolveActivity; "0",
                // "2" and other values do nothing.
                switch (listData.get(position).getAssistStatus()) {
                    case "0":

                        break;
                    case "1":
                        if (SPUtil.getUserType().equals("4")) {
                            EventThirdSolveActivity.open(context, listData.get(position));
                        }
                        break;
                    case "2":

                        break;
                }
            }

            @Override
            public void onApprove(int position) {
                // Only approve status "1" opens HuanBaoApprovalActivity, and only for user types
                // "1" and "3".
                switch (listData.get(position).getApproveStatus()) {
                    case "1":
                        if (SPUtil.getUserType().equals("1") || SPUtil.getUserType().equals("3")) {
                            HuanBaoApprovalActivity.open(context, listData.get(position));
                        }
                        break;
                }
            }
        });
        rv.setAdapter(listAdapter);

        // Selects the tapped city and swaps listArea to its areas. An empty area list makes the
        // column INVISIBLE, which keeps its space in the layout. listStreet is not touched, so the
        // street column keeps the last area's streets until an area is tapped.
        chooseCityAdapter = new PopChooseCityAdapter(listCity, new PopChooseCityAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                for (CityData city : listCity) {
                    city.setSelected(false);
                }
                listCity.get(position).setSelected(true);
                chooseCityAdapter.notifyDataSetChanged();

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

        // Selects the tapped area, records choosedAreaId and loads its streets into listStreet.
        // Nothing is fetched until a street is tapped.
        chooseAreaAdapter = new PopChooseAreaAdapter(listArea, new PopChooseAreaAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                for (AreaData area : listArea) {
                    area.setSelected(false);
                }
                listArea.get(position).setSelected(true);
                chooseAreaAdapter.notifyDataSetChanged();

                choosedAreaId = listArea.get(position).getAreaId();

                listStreet.clear();
                listStreet.addAll(listArea.get(position).getListStreet());
                chooseStreetAdapter.notifyDataSetChanged();
            }
        });

        chooseStreetAdapter = new PopChooseStreetAdapter(listStreet, new PopChooseStreetAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                for (StreetData street : listStreet) {
                    street.setSelected(false);
                }
                listStreet.get(position).setSelected(true);
                chooseStreetAdapter.notifyDataSetChanged();

                // Only a different street clears the company filter, so tapping the current street
                // again keeps the company. Right after clearing, the check below always finds the
                // company empty and hides the device strip. Device id and type stay as they were,
                // but getData drops them without a company.
                if (!choosedStreetId.equals(listStreet.get(position).getAreaId())) {
                    choosedStreetId = listStreet.get(position).getAreaId();

                    tvChooseFactory.setText("全部企业");
                    choosedCompanyId = "";

                    if (!TextUtils.isEmpty(choosedCompanyId) && !choosedCompanyId.equals("")) {
                        rvDevices.setVisibility(View.VISIBLE);
                    } else {
                        rvDevices.setVisibility(View.GONE);
                    }
                }
                // Any street tap, new or not, updates the label, closes the popup and reloads page
                // 1.
                tvChooseArea.setText(listStreet.get(position).getAreaName());
                popChooseArea.dismiss();

                page = 1;
                getData();

            }
        });


        LinearLayoutManager deviceLayoutManager = new LinearLayoutManager(context);
        deviceLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDevices.setLayoutManager(deviceLayoutManager);
        // Clears all device flags, redraws the previously chosen cell, then selects and redraws
        // the tapped one. Example: moving from position 2 to 5 redraws only cells 2 and 5. The
        // entry at 0 has empty id and type, so choosing it removes the device filter in getData.
        chooseDeviceAdapter = new ChooseDeviceAdapter(listDeviceBean, new ChooseDeviceAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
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

    /**
     * For user type "2" area and company come from values saved through SPUtil and cannot be
     * changed here: the arrows are hidden and onClick ignores taps on both selectors. With a saved
     * company, the device strip is shown and its devices fetched. Other user types keep the
     * arrows.
     */
    private void initUserType() {
        switch (SPUtil.getUserType()) {
            case "2":

                String userAreaName = SPUtil.get(context, "key_user_area_name", "").toString();
                String userCompanyName = SPUtil.get(context, "key_user_company_name", "").toString();
                tvChooseArea.setText(userAreaName);
                tvChooseFactory.setText(userCompanyName);
                choosedStreetId = SPUtil.get(context, "key_user_area_id", "").toString();
                choosedCompanyId = SPUtil.get(context, "key_user_company_id", "").toString();

                ivChooseFactory.setVisibility(View.GONE);
                ivChooseArea.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(choosedCompanyId) && !choosedCompanyId.equals("")) {
                    rvDevices.setVisibility(View.VISIBLE);
                    initDevice();
                } else {
                    rvDevices.setVisibility(View.GONE);
                }
                break;
            default:
                ivChooseArea.setVisibility(View.VISIBLE);
                ivChooseFactory.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Default range runs from 30 days before today to today, both in the display pattern.
     * DateUtils.getThatDay(-30) is parsed with "yyyy-MM-dd HH:mm:ss" before being reformatted.
     */
    private void initDate() {
        dayDialog = new SelectedDayDialog(context, new SelectedDayDialog.OnSureListenner() {
            @Override
            public void sureSelected(String start, String end) {
                // The stored values are later parsed by getData with the "yyyy年MM月dd日" pattern. A
                // one-day range shows the raw start string only; a longer one shows both formatted
                // dates.
                startDate = DateUtil.formatDate1(start);
                endDate = DateUtil.formatDate1(end);
                if (start.equals(end)) {
                    tvDate.setText(start);
                } else {
                    tvDate.setText(startDate + "  ——  " + endDate);
                }
                dayDialog.dismiss();
                page = 1;
                getData();
            }
        });
        dayDialog.setCancelable(true);

        endDate = DateUtil.dateTostr(new Date(), "yyyy年MM月dd日");
        startDate = DateUtil.dateTostr(DateUtil.strToDate(DateUtils.getThatDay(-30), "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日");
        tvDate.setText(startDate + "  ——  " + endDate);
    }

    /**
     * Deselects all five tabs, then selects the one for type and sets status: -1 gives "", 0 to 3
     * give "0" to "3". Any other value leaves every tab deselected and status unchanged.
     */
    private void chooseType(int type) {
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
     * Inflates a new popup on each call and hangs the existing city, area and street adapters on
     * its lists, so earlier selections show again. The new window replaces popChooseArea, which
     * the street callback dismisses. Being focusable and outside-touchable, it closes on a touch
     * outside, and its dismiss listener undoes the bold label and up arrow that onClick sets.
     */
    private void showPopWindowArea(View view) {
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_bangong_choose_area, null);
        rvCity = popView.findViewById(R.id.rv_city);
        rvArea = popView.findViewById(R.id.rv_area);
        rvStreet = popView.findViewById(R.id.rv_street);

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

        popChooseArea = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popChooseArea.setFocusable(true);
        popChooseArea.setOutsideTouchable(true);
        popChooseArea.setAnimationStyle(R.style.popmenu_animation);
        popChooseArea.showAsDropDown(view, 0, 0);

        popChooseArea.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvChooseArea.setTypeface(null, Typeface.NORMAL);
                ivChooseArea.setImageResource(R.mipmap.down_333333);
            }
        });
    }

    /**
     * Null until the company popup is first opened; onClick checks it so a tap closes an open
     * popup instead of opening another.
     */
    PopupWindow popupWindowChooseFactory;

    /**
     * Replaced on each open; the search listeners read this field, so they act on the adapter of
     * the current popup.
     */
    PopStringListAdapter popCompanydapter;

    /**
     * Rebuilds listCompany on each open: first the entry with an empty id, then companies from
     * MainActivity.cityDatas, from all streets when no street is chosen, else from the chosen
     * street alone. Example: a chosen street with two companies gives three entries.
     */
    private void showPopWindowFactory(View view) {
        listCompany.clear();
        listCompany.add(new KeyValueBean("全部企业", ""));
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_string_choose_rv_input, null);
        EditText et_search = popView.findViewById(R.id.edt_search);
        // Search runs on the keyboard search action and on each text change; an emptied field
        // filters with "".
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    popCompanydapter.getFilter().filter(et_search.getText().toString());
                    return true;
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() <= 0) {
                    popCompanydapter.getFilter().filter("");
                } else {
                    popCompanydapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        RecyclerView rvCompany = popView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCompany.setLayoutManager(layoutManager);
        for (CityData cityData : MainActivity.cityDatas) {
            for (AreaData areaData : cityData.getListArea()) {
                for (StreetData streetData : areaData.getListStreet()) {
                    if (choosedStreetId.equals("") || TextUtils.isEmpty(choosedStreetId)) {
                        for (CompanyData companyData : streetData.getCompanyList()) {
                            listCompany.add(new KeyValueBean(companyData.getCompanyName(), companyData.getCompanyId()));
                        }
                    } else {
                        if (streetData.getAreaId().equals(choosedStreetId)) {
                            for (CompanyData companyData : streetData.getCompanyList()) {
                                listCompany.add(new KeyValueBean(companyData.getCompanyName(), companyData.getCompanyId()));
                            }
                        }
                    }

                }
            }
        }
        // Choosing an entry closes the popup and sets page to 1. A real company shows the device
        // strip and fetches its devices, whose callback reloads events; the empty-id entry hides
        // the strip and reloads events at once.
        popCompanydapter = new PopStringListAdapter(listCompany, new PopStringListAdapter.Listenner() {
            @Override
            public void onItemClick(KeyValueBean bean) {
                popupWindowChooseFactory.dismiss();

                tvChooseFactory.setText(bean.getName());
                choosedCompanyId = bean.getId();

                page = 1;

                if (!TextUtils.isEmpty(choosedCompanyId) && !choosedCompanyId.equals("")) {
                    rvDevices.setVisibility(View.VISIBLE);
                    initDevice();
                } else {
                    rvDevices.setVisibility(View.GONE);
                    getData();
                }
            }
        });
        rvCompany.setAdapter(popCompanydapter);

        popupWindowChooseFactory = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindowChooseFactory.setFocusable(true);
        popupWindowChooseFactory.setOutsideTouchable(true);
        popupWindowChooseFactory.setAnimationStyle(R.style.popmenu_animation);
        popupWindowChooseFactory.showAsDropDown(view, 0, 0);

        popupWindowChooseFactory.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvChooseFactory.setTypeface(null, Typeface.NORMAL);
                ivChooseFactory.setImageResource(R.mipmap.down_333333);
            }
        });

        // Runs the filter once with the field's current text so the list is shown through the
        // adapter's filter from the start.
        popCompanydapter.getFilter().filter(et_search.getText().toString());
    }

    /**
     * Set by showPopWindowArea; the street callback that dismisses it can only fire while this
     * popup is shown.
     */
    PopupWindow popChooseArea;

    @OnClick({R.id.tv_tab_all, R.id.tv_tab_daichuli, R.id.rl_choose_date, R.id.tv_tab_daishenpi, R.id.tv_tab_weitongguo, R.id.tv_tab_yishenpi
            , R.id.ll_shaixuan, R.id.ll_choose_factory, R.id.ll_choose_area, R.id.tv_btn_zhifa})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each tab sets status through chooseType and reloads from page 1.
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
            // User type "2" ignores taps on both selectors. If the company popup is open, either
            // tap just closes it; otherwise the popup opens with a bold label and an up arrow that
            // its dismiss listener reverts.
            case R.id.ll_choose_area:
                if (SPUtil.getUserType().equals("2")) {
                    return;
                }
                if (popupWindowChooseFactory != null && popupWindowChooseFactory.isShowing()) {
                    popupWindowChooseFactory.dismiss();
                    break;
                }
                showPopWindowArea(llChooseArea);
                tvChooseArea.setTypeface(null, Typeface.BOLD);
                ivChooseArea.setImageResource(R.mipmap.up_333333);
                break;
            case R.id.ll_choose_factory:
                if (SPUtil.getUserType().equals("2")) {
                    return;
                }
                if (popupWindowChooseFactory != null && popupWindowChooseFactory.isShowing()) {
                    popupWindowChooseFactory.dismiss();
                    break;
                }
                showPopWindowFactory(llChooseFactory);
                tvChooseFactory.setTypeface(null, Typeface.BOLD);
                ivChooseFactory.setImageResource(R.mipmap.up_333333);
                break;
            case R.id.ll_shaixuan:
                clickShaixuan();
                break;
            case R.id.rl_choose_date:
                dayDialog.show();
                break;

        }
    }

    /**
     * Slides the filter layout up by its own height and marks it GONE. getHeight still returns the
     * last laid-out height here, and llBottom is animated from that offset to 0, so the content
     * below starts where it was and moves up into the freed space.
     */
    private void hideShaiXuanAnim() {
        if (llShaiXuanLayout.getVisibility() == View.GONE) {
            return;
        }
        TranslateAnimation outAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        outAnim.setDuration(300);
        llShaiXuanLayout.setAnimation(outAnim);
        llShaiXuanLayout.setVisibility(View.GONE);

        float translationHeight = llShaiXuanLayout.getHeight();
        ObjectAnimator oa = ObjectAnimator.ofFloat(llBottom, "translationY", translationHeight, 0);
        oa.setDuration(300);
        oa.start();
    }

    /**
     * The reverse: the filter layout slides down into view and llBottom starts one layout height
     * above its new place, easing down to 0.
     */
    private void showShaiXuanAnim() {
        if (llShaiXuanLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        TranslateAnimation showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0);
        showAnim.setDuration(300);
        llShaiXuanLayout.setAnimation(showAnim);
        llShaiXuanLayout.setVisibility(View.VISIBLE);

        float translationHeight = llShaiXuanLayout.getHeight();
        ObjectAnimator oa = ObjectAnimator.ofFloat(llBottom, "translationY", -translationHeight, 0);
        oa.setDuration(300);
        oa.start();
    }

    /**
     * Chooses by current visibility, so taps alternate between the two states; label and arrow
     * switch before the animation starts.
     */
    private void clickShaixuan() {
        if (llShaiXuanLayout.getVisibility() == View.VISIBLE) {
            ivShaiXuan.setImageResource(R.mipmap.down_333333);
            tvShaiXuan.setText("展开");
            hideShaiXuanAnim();
        } else {
            ivShaiXuan.setImageResource(R.mipmap.up_333333);
            tvShaiXuan.setText("折叠");
            showShaiXuanAnim();
        }
    }

    /**
     * On page 1 the old rows go and the list scrolls to the top. A false mStatus shows the server
     * message and the empty view, but rows in data.listData are still added and the check below
     * sets the views again from the final row count.
     */
    ApiListener postApproveListener = new ApiListener() {
        @Override
        public void success(ApiUtil api) {
            if (page == 1) {
                listData.clear();
                rv.scrollToPosition(0);
                if (!api.mStatus) {
                    toShortToast(api.msg);
                    llEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }
            }
            PostApproveDeviceUpLoadList data = (PostApproveDeviceUpLoadList) api;
            listData.addAll(data.listData);
            listAdapter.notifyDataSetChanged();

            // Example: page 1 with no rows shows llEmpty; a later page with no rows keeps the
            // earlier rows shown.
            if (listData.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            } else {
                rv.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
            }

            // Device strip visibility follows the company filter after each load.
            if (!TextUtils.isEmpty(choosedCompanyId) && !choosedCompanyId.equals("")) {
                rvDevices.setVisibility(View.VISIBLE);
            } else {
                rvDevices.setVisibility(View.GONE);
            }

            Log.d("httpcallbody", postApproveDeviceUpLoadList.toString());

            // Both are ended because either gesture may be the one pending; the 1000 ms argument
            // delays the end of each animation.
            refresh.finishLoadMore(1000);
            refresh.finishRefresh(1000);
        }

        @Override
        public void failrure(ApiUtil api) {
            // Shows the server message; rows already shown are kept.
            toShortToast(api.msg);
            // A failed load-more gives its page back, so that the next one asks for it again.
            if (page > 1) {
                page--;
            }
            refresh.finishLoadMore(1000);
            refresh.finishRefresh(1000);
        }
    };

    /**
     * Rebuilds the device strip with a leading entry of empty id and type in front of the
     * company's devices. A previous choice is kept if a device with the same id and type is in the
     * new list; otherwise, or with no previous choice, entry 0 is selected and the id and type
     * become empty. Example: a device of the last company is not found, so the strip falls back to
     * entry 0. Events then reload from page 1.
     */
    ApiListener postListDeviceListener = new ApiListener() {
        @Override
        public void success(ApiUtil api) {
            listDeviceBean.clear();

            DeviceBean deviceBean = new DeviceBean();
            deviceBean.setDeviceName("全部设备");
            deviceBean.setDeviceId("");
            deviceBean.setDeviceType("");

            listDeviceBean.add(deviceBean);
            PostListDeviceByCompanyId data = (PostListDeviceByCompanyId) api;
            listDeviceBean.addAll(data.listDeviceBean);

            if (TextUtils.isEmpty(choosedDeviceId) || choosedDeviceId.equals("")
                    || TextUtils.isEmpty(choosedDeviceType) || choosedDeviceType.equals("")) {
                listDeviceBean.get(0).setSelected(true);
                choosedDeviceId = listDeviceBean.get(0).getDeviceId();
                choosedDeviceType = listDeviceBean.get(0).getDeviceType();
                chooseDevicePos = 0;
            } else {

                boolean isInList = false;

                // Matching needs both type and id, so devices sharing an id under different types
                // stay apart; each non-matching entry has its flag cleared.
                for (int i = 0; i < listDeviceBean.size(); i++) {
                    if (listDeviceBean.get(i).getDeviceType().equals(choosedDeviceType)
                            && listDeviceBean.get(i).getDeviceId().equals(choosedDeviceId)) {
                        listDeviceBean.get(i).setSelected(true);
                        chooseDevicePos = i;
                        isInList = true;
                    } else {
                        listDeviceBean.get(i).setSelected(false);
                    }
                }

                if (!isInList) {
                    listDeviceBean.get(0).setSelected(true);
                    choosedDeviceId = listDeviceBean.get(0).getDeviceId();
                    choosedDeviceType = listDeviceBean.get(0).getDeviceType();
                    chooseDevicePos = 0;
                }
            }
            chooseDeviceAdapter.notifyDataSetChanged();

            page = 1;
            getData();

        }

        @Override
        public void failrure(ApiUtil api) {


        }
    };

}
