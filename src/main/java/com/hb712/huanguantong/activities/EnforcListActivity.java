/*
 * Shows a paged list of EnforceData records fetched with PostListEnforc, filtered by a date range,
 * a status tab, a street chosen in a city/area/street popup and an optional company chosen in a
 * searchable popup. onCreate sets up adapters, user-type defaults, the date range and refresh
 * listeners before the first load, because getData reads the dates and selection fields those
 * steps fill. Each filter change resets page to 1 and calls getData; its listener replaces the
 * list on page 1 and appends on later pages. Choosing a company first loads its devices through
 * PostListDeviceByCompanyId, and that listener then reloads the records. Two receivers, registered
 * in onCreate and unregistered in onDestroy, rebuild the area data or switch to the "0" status
 * tab.
 */
package com.hb712.huanguantong.activities;

import android.content.Context;
import android.content.Intent;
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hb712.huanguantong.MainActivity;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.adapters.ChooseDeviceAdapter;
import com.hb712.huanguantong.adapters.EnforceListAdapter;
import com.hb712.huanguantong.adapters.PopChooseAreaAdapter;
import com.hb712.huanguantong.adapters.PopChooseCityAdapter;
import com.hb712.huanguantong.adapters.PopChooseStreetAdapter;
import com.hb712.huanguantong.adapters.PopStringListAdapter;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.beans.AreaData;
import com.hb712.huanguantong.beans.CityData;
import com.hb712.huanguantong.beans.CompanyData;
import com.hb712.huanguantong.beans.DeviceBean;
import com.hb712.huanguantong.beans.EnforceData;
import com.hb712.huanguantong.beans.KeyValueBean;
import com.hb712.huanguantong.beans.StreetData;
import com.hb712.huanguantong.broadcast.ChuLiListByIdBroadcastReceiver;
import com.hb712.huanguantong.broadcast.MainActivityCompanyAreaDataBroadcastReceiver;
import com.hb712.huanguantong.custom.my_calendar.DateUtil;
import com.hb712.huanguantong.custom.my_calendar.SelectedDayDialog;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostListDeviceByCompanyId;
import com.hb712.huanguantong.network.my_api.post.PostListEnforc;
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
 * The filter state lives in plain fields (status, page, date strings, chosen street, company and
 * device) that callbacks change before calling getData, which reads them all at request time, so a
 * field must be set before getData runs to take effect.
 */
public class EnforcListActivity extends BaseActivity {


    @BindView(R.id.rl_choose_date)
    RelativeLayout rlChooseDate;
    @BindView(R.id.rv_devices)
    RecyclerView rvDevices;
    @BindView(R.id.tv_tab_all)
    TextView tvTabAll;
    @BindView(R.id.tv_tab_daichuli)
    TextView tvTabDaiChuLi;
    @BindView(R.id.tv_tab_yicaiding)
    TextView tvTabYiCaiDing;
    @BindView(R.id.tv_tab_save)
    TextView tvTabSave;


    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_choose_area)
    LinearLayout llChooseArea;
    @BindView(R.id.ll_choose_factory)
    LinearLayout llChooseFactory;

    @BindView(R.id.tv_choose_area)
    TextView tvChooseArea;
    @BindView(R.id.tv_choose_factory)
    TextView tvChooseFactory;
    @BindView(R.id.iv_choose_area)
    ImageView ivChooseArea;
    @BindView(R.id.iv_choose_factory)
    ImageView ivChooseFactory;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Adapter over listData, created in initRv and refreshed by postEnforcListener after each page
     * arrives.
     */
    private EnforceListAdapter listAdapter;

    @BindView(R.id.tv_btn_add)
    TextView tvBtnAdd;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Range picker built once in initDate; its sure callback rewrites startDate and endDate and
     * reloads from page 1.
     */
    private SelectedDayDialog dayDialog;
    /**
     * Sent as leaStatus: empty for the all tab, otherwise "0", "1" or "2" as chooseType sets it.
     */
    private String status = "";
    /**
     * 1-based page number sent as curPage; every filter change and pull-to-refresh reset it to 1,
     * load-more raises it, and a failed load lowers it again.
     */
    private int page = 1;
    /**
     * Both dates are kept in the yyyy年MM月dd日 form shown in tvDate; getData parses them back and
     * reformats them as yyyy-MM-dd for the request.
     */
    private String startDate = "";
    private String endDate = "";

    //选择设备表id
    private String choosedDeviceId = "";
    /**
     * Together with choosedDeviceId identifies the highlighted device; empty strings stand for the
     * leading 全部设备 entry.
     */
    private String choosedDeviceType = "";
    /**
     * Index in listDeviceBean of the highlighted row, kept so a device click can redraw only the
     * old and new rows.
     */
    private int chooseDevicePos = 0;
    private ChooseDeviceAdapter chooseDeviceAdapter;
    /**
     * Backs chooseDeviceAdapter; rebuilt on every device load with a 全部设备 entry of empty id and
     * type at index 0.
     */
    private List<DeviceBean> listDeviceBean = new ArrayList<>();

    //点击区域


    private List<CityData> listCity = new ArrayList<>();
    /**
     * The city, area and street lists are handed to their adapters in initRv and afterwards only
     * changed in place (clear, then addAll) followed by a notify call, so the popups show the
     * current contents.
     */
    private PopChooseCityAdapter chooseCityAdapter;

    private List<AreaData> listArea = new ArrayList<>();
    private PopChooseAreaAdapter chooseAreaAdapter;
    /**
     * Id of the highlighted area in the middle column; getData sends the street id, not this one.
     */
    private String choosedAreaId = "";


    private List<StreetData> listStreet = new ArrayList<>();
    private PopChooseStreetAdapter chooseStreetAdapter;
    /**
     * Sent as id with type area when no company is chosen; it also limits which companies
     * showPopWindowFactory lists.
     */
    private String choosedStreetId = "";

    //点击单位
    PopStringListAdapter popCompanydapter;
    private List<KeyValueBean> listCompany = new ArrayList<>();
    /**
     * Empty means all companies; when set, getData queries by company instead of street and the
     * devices of that company are loaded.
     */
    private String choosedCompanyId = "";
    /**
     * Both receivers are registered in iniBroadCast, and onDestroy reads these fields to
     * unregister them.
     */
    MainActivityCompanyAreaDataBroadcastReceiver areaDataBroadcastReceiver;
    ChuLiListByIdBroadcastReceiver byIdBroadcastReceiver;
    /**
     * Assigned each time showPopWindowArea inflates the popup; the city click handler reads
     * rvArea, which can only be clicked after the popup has been shown.
     */
    private RecyclerView rvCity;
    private RecyclerView rvArea;
    private RecyclerView rvStreet;
    /**
     * Backs listAdapter; item clicks read the record at the clicked position from here.
     */
    private List<EnforceData> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enforc_list);
        setTitleName("执法记录");
        ButterKnife.bind(this);

        iniBroadCast();
        // Both request objects are created before any request is made.
        postListDevice = new PostListDeviceByCompanyId();
        postListEnforc = new PostListEnforc();
        // initRv must run before refreshAreaCompanyData and the device listener, both of which
        // notify the adapters it creates.
        initRv();
        // For user type "2" this fills the street and company ids from stored preferences before
        // any request is made.
        initUserType();
        // Must precede the first getData, which parses startDate and endDate.
        initDate();
        initRefresh();
        refreshAreaCompanyData();
        // Starts on the all tab, so status is empty for the first request.
        chooseType(-1);



        // With a company known at start, the device load runs first and its success listener
        // issues the first getData; otherwise records load straight away by street.
        if (!TextUtils.isEmpty(choosedCompanyId)) {
            initDevice();
        } else {
            getData();
        }
    }

    /**
     * Starts this screen from any Context with an explicit intent and no extras; filters come from
     * stored preferences and the shared area data.
     */
    public static void open(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EnforcListActivity.class);
        context.startActivity(intent);
    }


    /**
     * Pull-to-refresh restarts at page 1 and load-more asks for the next page; both go through
     * getData, whose listener ends the header and footer animations.
     */
    private void initRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(context));//刷新头部
        refresh.setRefreshFooter(new ClassicsFooter(context));//底部
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                page = 1;
                getData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                page++;
                getData();
            }
        });
    }

    /**
     * The area receiver rebuilds the popup selection whenever its refresh callback fires; the
     * second receiver only acts on update with tag enforc_refresh, and its other callbacks and
     * tags do nothing.
     */
    private void iniBroadCast() {
        areaDataBroadcastReceiver = MainActivityCompanyAreaDataBroadcastReceiver.registerAndgetInstence(context, new MainActivityCompanyAreaDataBroadcastReceiver.ReturnCallBack() {
            @Override
            public void refresh() {
                refreshAreaCompanyData();

            }
        });


        byIdBroadcastReceiver = ChuLiListByIdBroadcastReceiver.registerAndgetInstence(context, new ChuLiListByIdBroadcastReceiver.ReturnIDCallBack() {

            @Override
            public void addID(String planId, String tag) {

            }

            @Override
            public void update(String planId, String tag, String type, String otherId) {

                Log.d("sadasd",tag);

                switch (tag){
                    case "enforc_refresh":
                        // Switches to the "0" tab before reloading; page is reset too, or the
                        // request would reuse the old page number.
                        chooseType(0);
                        page=1;

                        getData();


                        break;

                    default:
                        break;

                }


            }

            @Override
            public void returnID(String planId, String tag) {

            }

            @Override
            public void deleteID(String planId, String tag) {

            }


        });

    }

    /**
     * Rebuilds the three popup columns from MainActivity.cityDatas and selects the first city, its
     * first area and that area's first street, which becomes the query street. Example: the first
     * area has no streets, so listStreet stays empty, the label reverts to 请选择区域 and both street
     * and company ids become empty. Because addAll copies references, the selected flags land on
     * the shared MainActivity objects.
     */
    private void refreshAreaCompanyData() {
        // A company user keeps the street and company that initUserType set.
        if (SPUtil.getUserType().equals("2")) {
            return;
        }

        // Cleared first so a repeated refresh does not stack entries from the previous call.
        listCity.clear();
        listArea.clear();
        listStreet.clear();

        if (MainActivity.cityDatas.size() > 0) {
            listCity.addAll(MainActivity.cityDatas);
            listCity.get(0).setSelected(true);
            // Only the first city's areas are copied, each deselected before the first is marked
            // below.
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

        // An empty street column also drops the company choice, since companies are listed per
        // street.
        if (listStreet.size() > 0) {
            tvChooseArea.setText(listStreet.get(0).getAreaName());
            listStreet.get(0).setSelected(true);
            choosedStreetId = listStreet.get(0).getAreaId();
        } else {
            tvChooseArea.setText("请选择区域");
            choosedStreetId = "";
            tvChooseFactory.setText("全部企业");
            choosedCompanyId = "";
        }
        // The adapters must already exist, which holds because this runs after initRv in onCreate
        // and later only from the broadcast callback.
        chooseCityAdapter.notifyDataSetChanged();
        chooseAreaAdapter.notifyDataSetChanged();
        chooseStreetAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        // Unregisters both receivers from iniBroadCast; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        context.unregisterReceiver(areaDataBroadcastReceiver);
        context.unregisterReceiver(byIdBroadcastReceiver);
        super.onDestroy();
    }

    PostListDeviceByCompanyId postListDevice;

    /**
     * Records are reloaded only from postListDeviceListener.success, so a failed device request
     * leaves the record list as it was.
     */
    private void initDevice() {
        postListDevice.setParam(choosedCompanyId);
        postListDevice.post(postListDeviceListener);
    }

    /**
     * Rebuilds listDeviceBean with 全部设备 first and keeps the previous highlight if an entry matches
     * both type and id. Example: the chosen device now sits at index 3, so index 3 is selected and
     * chooseDevicePos becomes 3; if it is gone, index 0 is selected and the choice reverts to
     * empty id and type. Then page is reset and getData runs.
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
            listDeviceBean.addAll(((PostListDeviceByCompanyId) api).listDeviceBean);
            // Matching happens only when both previous id and type are non-empty; otherwise the
            // 全部设备 entry is chosen directly.
            if ((!TextUtils.isEmpty(choosedDeviceId) && !choosedDeviceId.equals("")) && (!TextUtils.isEmpty(choosedDeviceType) && !choosedDeviceType.equals(""))) {
                boolean choosed = false;
                for (int i = 0; i < listDeviceBean.size(); i++) {
                    if (listDeviceBean.get(i).getDeviceType().equals(choosedDeviceType) && listDeviceBean.get(i).getDeviceId().equals(choosedDeviceId)) {
                        choosed = true;
                        listDeviceBean.get(i).setSelected(true);
                        chooseDevicePos = i;
                    } else {
                        listDeviceBean.get(i).setSelected(false);
                    }
                }
                if (!choosed) {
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
            page = 1;
            getData();
        }

        // Failure does nothing, so the device list and the records keep their previous contents.
        @Override
        public void failrure(ApiUtil api) {

        }
    };
    PostListEnforc postListEnforc;

    /**
     * The same PostListEnforc object is reused for every page, so its params are cleared first and
     * rebuilt from the current fields. A company id takes priority: with one set the query is
     * id=company id, type=company; otherwise id=street id, type=area, and the street id may be
     * empty.
     */
    private void getData() {
        postListEnforc.clearParams();

        if(TextUtils.isEmpty(choosedCompanyId)){
            postListEnforc.addParams("id",choosedStreetId);
            postListEnforc.addParams("type","area");
        }else{
            postListEnforc.addParams("id",choosedCompanyId);
            postListEnforc.addParams("type","company");
        }


        // Dates are stored as yyyy年MM月dd日; here they become yyyy-MM-dd and are widened to whole
        // days, so a one-day range gives beginTime at 00:00:00 and endTime at 23:59:59 of that
        // day.
        String start = DateUtil.dateTostr(DateUtil.strToDate(startDate, "yyyy年MM月dd日"), "yyyy-MM-dd");
        String end = DateUtil.dateTostr(DateUtil.strToDate(endDate, "yyyy年MM月dd日"), "yyyy-MM-dd");
        String stratTime = start + " " + "00:00:00";
        String endTime = end + " " + "23:59:59";
        postListEnforc.addParams("beginTime", stratTime);
        postListEnforc.addParams("endTime", endTime);
        postListEnforc.addParams("stationName", "");
        postListEnforc.addParams("leaStatus", status);
        postListEnforc.addParams("curPage", page + "");
        // Page size is fixed at 15; load-more asks for the next curPage and appends whatever comes
        // back.
        postListEnforc.addParams("pageSize", "15");
        postListEnforc.post(postEnforcListener);

    }

    /**
     * Page 1 replaces the list and later pages append, then the empty text and the list swap
     * visibility by whether any rows remain. Example: page 1 returns 15 rows and page 2 returns 4,
     * giving 19 rows; a page 1 with none hides rv and shows tvEmpty.
     */
    ApiListener postEnforcListener = new ApiListener() {
        @Override
        public void success(ApiUtil api) {
            if (page == 1) {
                listData.clear();
            }
            listData.addAll(((PostListEnforc) api).listData);
            listAdapter.notifyDataSetChanged();
            if (listData.size() > 0) {
                rv.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(choosedCompanyId) || choosedCompanyId.equals("")) {
                rvDevices.setVisibility(View.GONE);
            }
            // Ends both the load-more and the refresh animation with a 1000 ms delay, since either
            // gesture may have started this request.
            refresh.finishLoadMore(1000);
            refresh.finishRefresh(1000);

            // success can still carry mStatus false; its message is then shown as a toast after
            // the list has been updated.
            if (!api.mStatus) {
                toShortToast(api.msg);
            }
        }

        // A failed load-more takes back its page, so the next one asks for the same page again.
        @Override
        public void failrure(ApiUtil api) {
            toShortToast(api.msg);
            if (page > 1) {
                page--;
            }
            refresh.finishLoadMore(1000);
            refresh.finishRefresh(1000);
        }
    };

    /**
     * Creates the record adapter and the four selection adapters once; popups inflated later
     * attach these same adapters, so highlights carry over between openings.
     */
    private void initRv() {

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        listAdapter = new EnforceListAdapter(listData, new EnforceListAdapter.Listenner() {
            @Override
            public void onItemClick(int pos) {
                // Opens the details screen with the record at that position in listData.
                EnforcDetailsActivity.open(context,listData.get(pos));
            }

            @Override
            public void onCheckInfoClick(int pos) {
            }

            @Override
            public void onSolveClick(int pos) {

            }
        });
        rv.setAdapter(listAdapter);


        // Selecting a city moves the highlight and refills the area column, which is made
        // invisible but keeps its space when the city has no areas; the street column and the
        // query stay as they were until a street is picked.
        chooseCityAdapter = new PopChooseCityAdapter(listCity, new PopChooseCityAdapter.Listenner() {
            @Override
            public void onItemClick(int pos) {
                for (CityData cityData : listCity) {
                    cityData.setSelected(false);
                }
                listCity.get(pos).setSelected(true);
                chooseCityAdapter.notifyDataSetChanged();

                if (listCity.get(pos).getListArea().size() == 0) {
                    rvArea.setVisibility(View.INVISIBLE);
                } else {
                    rvArea.setVisibility(View.VISIBLE);
                }
                listArea.clear();
                listArea.addAll(listCity.get(pos).getListArea());
                chooseAreaAdapter.notifyDataSetChanged();
            }
        });


        // Selecting an area records choosedAreaId and refills the street column, but makes no
        // request yet.
        chooseAreaAdapter = new PopChooseAreaAdapter(listArea, new PopChooseAreaAdapter.Listenner() {
            @Override
            public void onItemClick(int pos) {
                for (AreaData areaData : listArea) {
                    areaData.setSelected(false);
                }
                listArea.get(pos).setSelected(true);
                chooseAreaAdapter.notifyDataSetChanged();
                choosedAreaId = listArea.get(pos).getAreaId();
                listStreet.clear();
                listStreet.addAll(listArea.get(pos).getListStreet());
                chooseStreetAdapter.notifyDataSetChanged();
            }
        });

        // Picking a street applies the popup: it closes the popup and reloads from page 1. Only a
        // different street resets the company to all, so choosing the current street again keeps a
        // company filter.
        chooseStreetAdapter = new PopChooseStreetAdapter(listStreet, new PopChooseStreetAdapter.Listenner() {
            @Override
            public void onItemClick(int pos) {
                for (StreetData streetData : listStreet) {
                    streetData.setSelected(false);
                }
                listStreet.get(pos).setSelected(true);
                chooseStreetAdapter.notifyDataSetChanged();
                if (!choosedStreetId.equals(listStreet.get(pos).getAreaId())) {
                    choosedStreetId = listStreet.get(pos).getAreaId();
                    tvChooseFactory.setText("全部企业");
                    choosedCompanyId = "";
                    if ((!TextUtils.isEmpty(choosedCompanyId) && !choosedCompanyId.equals(""))) {
                        rvDevices.setVisibility(View.GONE);
                    } else {
                        rvDevices.setVisibility(View.GONE);
                    }
                }

                tvChooseArea.setText(listStreet.get(pos).getAreaName());
                popChooseArea.dismiss();
                page = 1;
                getData();
            }
        });


        // Devices scroll horizontally; the row is set up here while the company and street
        // handlers keep it hidden.
        LinearLayoutManager deviceManager = new LinearLayoutManager(context);
        deviceManager.setOrientation(RecyclerView.HORIZONTAL);
        rvDevices.setLayoutManager(deviceManager);
        // Clears every flag but redraws only the previous row at chooseDevicePos and the new row,
        // then reloads page 1. Example: highlight on 0, click 2: rows 0 and 2 are redrawn and
        // chooseDevicePos becomes 2.
        chooseDeviceAdapter = new ChooseDeviceAdapter(listDeviceBean, new ChooseDeviceAdapter.Listenner() {
            @Override
            public void onItemClick(int pos) {
                for (DeviceBean deviceBean : listDeviceBean) {
                    deviceBean.setSelected(false);
                }
                chooseDeviceAdapter.notifyItemChanged(chooseDevicePos);
                choosedDeviceId = listDeviceBean.get(pos).getDeviceId();
                choosedDeviceType = listDeviceBean.get(pos).getDeviceType();
                chooseDevicePos = pos;
                listDeviceBean.get(pos).setSelected(true);
                chooseDeviceAdapter.notifyItemChanged(pos);
                page = 1;
                getData();
            }
        });
        rvDevices.setAdapter(chooseDeviceAdapter);
    }

    /**
     * For user type "2" the street and company come from stored preferences, both arrows are
     * hidden and onClick ignores both selectors, so that filter is fixed; types "1", "3" and every
     * other value show both arrows.
     */
    private void initUserType() {
        if (SPUtil.getUserType().equals("2")) {
            tvChooseArea.setText(SPUtil.get(context, "key_user_area_name", "").toString());
            tvChooseFactory.setText(SPUtil.get(context, "key_user_company_name", "").toString());
            choosedStreetId = SPUtil.get(context, "key_user_area_id", "").toString();
            choosedCompanyId = SPUtil.get(context, "key_user_company_id", "").toString();
            ivChooseFactory.setVisibility(View.GONE);
            ivChooseArea.setVisibility(View.GONE);
            if ((!TextUtils.isEmpty(choosedCompanyId) && !choosedCompanyId.equals(""))) {
                rvDevices.setVisibility(View.GONE);
            } else {
                rvDevices.setVisibility(View.GONE);
            }
        } else if (SPUtil.getUserType().equals("1") || SPUtil.getUserType().equals("3")) {
            ivChooseArea.setVisibility(View.VISIBLE);
            ivChooseFactory.setVisibility(View.VISIBLE);
        } else {
            ivChooseArea.setVisibility(View.VISIBLE);
            ivChooseFactory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the range dialog and the default range, from the day DateUtils.getThatDay(-3) gives
     * up to today, shown in tvDate; the dialog must exist before onClick can show it.
     */
    private void initDate() {
        dayDialog = new SelectedDayDialog(context, new SelectedDayDialog.OnSureListenner() {
            @Override
            public void sureSelected(String startText, String endText) {
                // DateUtil.formatDate1 turns the dialog text into the stored form; when start and
                // end text match, tvDate shows the raw start text instead of a range.
                startDate = DateUtil.formatDate1(startText);
                endDate = DateUtil.formatDate1(endText);
                if (startText.equals(endText)) {
                    tvDate.setText(startText);
                } else {
                    tvDate.setText(startDate + " — " + endDate);
                }
                dayDialog.dismiss();
                page = 1;
                getData();
            }
        });
        dayDialog.setCancelable(true);
        Date date = new Date();
        endDate = DateUtil.dateTostr(date, "yyyy年MM月dd日");
        // The result is parsed with the yyyy-MM-dd HH:mm:ss pattern and reformatted, so both
        // stored dates share the yyyy年MM月dd日 form getData parses.
        Date startDay = DateUtil.strToDate(DateUtils.getThatDay(-3), "yyyy-MM-dd HH:mm:ss");
        startDate = DateUtil.dateTostr(startDay, "yyyy年MM月dd日");
        tvDate.setText(startDate + " — " + endDate);
    }

    /**
     * Clears all four tab highlights, then highlights one and sets status: -1 gives empty status,
     * 0, 1 and 2 give "0", "1" and "2". Any other value leaves no tab highlighted and status
     * unchanged. It makes no request; callers reset page and call getData themselves.
     */
    private void chooseType(int type) {
        tvTabAll.setSelected(false);
        tvTabDaiChuLi.setSelected(false);
        tvTabYiCaiDing.setSelected(false);
        tvTabSave.setSelected(false);
        switch (type) {
            case -1:
                tvTabAll.setSelected(true);
                status = "";
                break;
            case 0:
                tvTabDaiChuLi.setSelected(true);
                status = "0";
                break;
            case 1:
                tvTabYiCaiDing.setSelected(true);
                status = "1";
                break;
            case 2:
                tvTabSave.setSelected(true);
                status = "2";
                break;
            default:
                break;
        }
    }


    PopupWindow popChooseArea;

    /**
     * Inflates a fresh three-column popup on every opening and attaches the shared adapters, so
     * the columns show the current lists and highlights. It drops below the anchor with an 8 px
     * vertical offset; on dismiss the label and arrow return to the normal look that onClick
     * switched to bold and up after showing.
     */
    private void showPopWindowArea(View view) {
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_bangong_choose_area, null);
        rvCity = popView.findViewById(R.id.rv_city);
        rvArea = popView.findViewById(R.id.rv_area);
        rvStreet = popView.findViewById(R.id.rv_street);



        LinearLayoutManager cityManager = new LinearLayoutManager(context);
        cityManager.setOrientation(RecyclerView.VERTICAL);
        rvCity.setLayoutManager(cityManager);
        rvCity.setAdapter(chooseCityAdapter);


        LinearLayoutManager areaManager = new LinearLayoutManager(context);
        areaManager.setOrientation(RecyclerView.VERTICAL);
        rvArea.setLayoutManager(areaManager);
        rvArea.setAdapter(chooseAreaAdapter);


        LinearLayoutManager streetManager = new LinearLayoutManager(context);
        streetManager.setOrientation(RecyclerView.VERTICAL);
        rvStreet.setLayoutManager(streetManager);
        rvStreet.setAdapter(chooseStreetAdapter);

        popChooseArea = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popChooseArea.setFocusable(true);
        popChooseArea.setOutsideTouchable(true);
        popChooseArea.setAnimationStyle(R.style.popmenu_animation);
        popChooseArea.showAsDropDown(view, 0, 8);
        popChooseArea.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvChooseArea.setTypeface(null, Typeface.NORMAL);
                ivChooseArea.setImageResource(R.mipmap.down_333333);
            }
        });
    }

    PopupWindow popupWindowChooseFactory;


    /**
     * Rebuilds the company list on every opening: 全部企业 with an empty id first, then the companies
     * of the chosen street, or of every street in MainActivity.cityDatas when none is chosen.
     * Example: streets A and B hold 2 and 3 companies and no street is chosen, so the list has 6
     * entries.
     */
    private void showPopWindowFactory(View view) {

        listCompany.clear();
        listCompany.add(new KeyValueBean("全部企业",""));

        View popView = LayoutInflater.from(context).inflate(R.layout.pop_string_choose_rv_input, null);

        EditText et_search = popView.findViewById(R.id.edt_search);
        // The search key and each text change both run the adapter's filter; an emptied field
        // filters with an empty string.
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
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvCompany.setLayoutManager(manager);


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
        // A concrete company shows the add button and loads its devices, whose listener reloads
        // the records; 全部企业 hides the button, keeping its space, and reloads the records by street
        // directly.
        popCompanydapter = new PopStringListAdapter(listCompany, new PopStringListAdapter.Listenner() {
            @Override
            public void onItemClick(KeyValueBean keyValueBean) {
                popupWindowChooseFactory.dismiss();
                tvChooseFactory.setText(keyValueBean.getName());
                choosedCompanyId = keyValueBean.getId();
                page = 1;
                if ((!TextUtils.isEmpty(choosedCompanyId) && !choosedCompanyId.equals(""))) {
                    tvBtnAdd.setVisibility(View.VISIBLE);
                    rvDevices.setVisibility(View.GONE);
                    initDevice();
                } else {
                    tvBtnAdd.setVisibility(View.INVISIBLE);
                    rvDevices.setVisibility(View.GONE);
                    getData();
                }
            }
        });
        rvCompany.setAdapter(popCompanydapter);
        popupWindowChooseFactory = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
        // Applies the current search text once so the adapter's filtered view starts out matching
        // the freshly built list.
        popCompanydapter.getFilter().filter(et_search.getText().toString());
    }


    /**
     * Each status tab sets status through chooseType and restarts at page 1; taps on the area and
     * company selectors do nothing for user type "2".
     */
    @OnClick({R.id.tv_tab_all, R.id.tv_tab_daichuli, R.id.tv_tab_save, R.id.tv_tab_yicaiding, R.id.rl_choose_date, R.id.ll_choose_area, R.id.ll_choose_factory, R.id.tv_btn_add, R.id.rl_btn_left})
    public void onClick(View v) {
        switch (v.getId()) {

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
            case R.id.tv_tab_save:
                chooseType(2);
                page = 1;
                getData();
                break;
            case R.id.tv_tab_yicaiding:
                chooseType(1);
                page = 1;
                getData();
                break;


            case R.id.rl_choose_date:
                dayDialog.show();
                break;


            case R.id.ll_choose_area:
                if (SPUtil.getUserType().equals("2")) {
                } else {
                    // This tests the company popup, so while that popup is open a tap on the area
                    // selector only closes it.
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
                if (SPUtil.getUserType().equals("2")) {

                } else {
                    // A second tap while the company popup is open closes it instead of opening
                    // another.
                    if (popupWindowChooseFactory != null && popupWindowChooseFactory.isShowing()) {
                        popupWindowChooseFactory.dismiss();
                    } else {
                        showPopWindowFactory(llChooseFactory);
                        tvChooseFactory.setTypeface(null, Typeface.BOLD);
                        ivChooseFactory.setImageResource(R.mipmap.up_333333);
                    }
                }
                break;

            case R.id.tv_btn_add:
                    // The add screen needs a company id, so the button does nothing while 全部企业 is
                    // chosen.
                    if(!TextUtils.isEmpty(choosedCompanyId)){
                        EnforcActivity.open(context,choosedCompanyId);
                    }

                break;
            case R.id.rl_btn_left:
                onBackPressed();
                break;

            default:
                break;
        }

    }
}
