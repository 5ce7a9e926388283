/*
 * Shows one day of hourly readings for one monitoring device as a bar chart, reached by picking
 * city, area and street, then company, then device, and for some device types a measured
 * substance. The selections cascade: refreshAreaCompanyData or a street tap fills the company list
 * from MainActivity.cityDatas, getCompanyList picks a company and calls getDeviceList, the device
 * reply picks a device and calls getData, and getData either loads the substance list or goes
 * straight to getChartData, whose reply feeds getBarData. The chosen ids are shared fields in
 * which an empty string means nothing is chosen. The popup adapters hold the same list objects
 * that these steps clear and refill in place. onCreateView's setup order matters because later
 * steps read the picker time, adapters and request objects it creates.
 */
package com.hb712.huanguantong.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.hb712.huanguantong.MainActivity;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.adapters.CheckedJianCeXiangMuAdapter;
import com.hb712.huanguantong.adapters.PopChooseAreaAdapter;
import com.hb712.huanguantong.adapters.PopChooseCityAdapter;
import com.hb712.huanguantong.adapters.PopChooseStreetAdapter;
import com.hb712.huanguantong.adapters.PopStringListAdapter;
import com.hb712.huanguantong.adapters.PopStringListChooseDeviceAdapter;
import com.hb712.huanguantong.base.BaseFragment;
import com.hb712.huanguantong.beans.AlarmData;
import com.hb712.huanguantong.beans.AreaData;
import com.hb712.huanguantong.beans.CityData;
import com.hb712.huanguantong.beans.CompanyData;
import com.hb712.huanguantong.beans.DeviceBean;
import com.hb712.huanguantong.beans.KeyValueBean;
import com.hb712.huanguantong.beans.StreetData;
import com.hb712.huanguantong.beans.ThingBean;
import com.hb712.huanguantong.broadcast.MainActivityCompanyAreaDataBroadcastReceiver;
import com.hb712.huanguantong.custom.my_calendar.DateUtil;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostHourInfoList;
import com.hb712.huanguantong.network.my_api.post.PostListDeviceByCompanyId;
import com.hb712.huanguantong.network.my_api.post.PostVocThingList;
import com.hb712.huanguantong.utils.DateUtils;
import com.hb712.huanguantong.utils.MyChartSetUtils;
import com.hb712.huanguantong.utils.SPUtil;
import com.hb712.huanguantong.utils.StringUtils;
import com.hb712.huanguantong.widget.FlowLayoutManager;
import com.hb712.huanguantong.widget.mp_chart.MyBarChartRenderer;
import com.hb712.huanguantong.widget.timepicker.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The device-list and substance-list replies each update the shared selection fields and then
 * start the next request, so a change at any level reruns every step below it. The hourly reply
 * ends the chain by drawing the chart or showing the empty text.
 */
public class MainFragmentLiShiShuJu extends BaseFragment {

    private Unbinder unbinder;

    /**
     * Chart display switches flipped in onClick. getBarData reapplies isShowValue and
     * isShowHightLight each time new data is drawn, so a rebuilt chart keeps the user's choice.
     * isShowLine only drives showLimLine and has no effect on getBarData.
     */
    private boolean isShowLine = false;
    private boolean isShowValue = false;
    private boolean isShowHightLight = true;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_choose_area)
    LinearLayout llChooseArea;
    @BindView(R.id.tv_choose_area)
    TextView tvChooseArea;
    @BindView(R.id.iv_choose_area)
    ImageView ivChooseArea;
    @BindView(R.id.ll_choose_factory)
    LinearLayout llChooseCompany;
    /**
     * Created in initTimePicker with the current time as its upper bound, and opened from the date
     * label at the currently chosen time.
     */
    CustomDatePicker customDatePicker;
    /**
     * Set by the picker or by DateUtils on day steps. Only its first ten characters, the
     * yyyy-MM-dd part, are read, both for the label and for the request range.
     */
    private String showPickerChoosedTime;//当前选择时间
    private String showPickerEndTime;//最后时间
    @BindView(R.id.bar_chart)
    BarChart barChart;

    @BindView(R.id.iv_check_show_line)
    ImageView ivCheckShowLine;
    @BindView(R.id.iv_check_show_value)
    ImageView ivCheckShowValue;
    @BindView(R.id.iv_check_show_hightlight)
    ImageView ivCheckShowHightLight;
    PopupWindow popChooseArea;
    @BindView(R.id.ll_next_day)
    LinearLayout llNextDay;
    @BindView(R.id.iv_choose_factory)
    ImageView ivChooseCompany;
    @BindView(R.id.tv_choose_factory)
    TextView tvChooseCompany;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseDevice;
    @BindView(R.id.iv_choose_address)
    ImageView ivChooseDevice;
    @BindView(R.id.tv_choose_address)
    TextView tvChooseDevice;
    PopupWindow popupWindowChooseFactory;
    PopupWindow popupWindowChooseDevice;
    /**
     * Both request objects are created once in onCreateView and reused for every call.
     * getChartData clears postHourInfoList's params before setting new ones, so values from the
     * previous request are not carried over.
     */
    PostListDeviceByCompanyId postListDevice;
    PostHourInfoList postHourInfoList;
    /**
     * The same list object is handed to popDeviceAdapter in initRv, so the device reply refills it
     * in place instead of assigning a new list.
     */
    private List<DeviceBean> listDeviceBean = new ArrayList<>();
    /**
     * An empty string means no device is chosen, and getData stops early on an empty id or type.
     * The type string selects the label suffix, the legend, which reading the bars use, and the
     * value formatter.
     */
    private String choosedDeviceId = "";
    private String choosedDeviceType = "";
    @BindView(R.id.ll_voc_things)
    LinearLayout llVocThings;
    @BindView(R.id.tv_voc_thing_unit)
    TextView tvVocThingUnit;
    private String choosedAreaId = "";
    /**
     * Compared with StreetData.getAreaId by getCompanyList and showPopWindowFactory. An empty
     * value leaves the company list empty.
     */
    private String choosedStreetId = "";

    private RecyclerView rvCity;
    private RecyclerView rvArea;
    private RecyclerView rvStreet;
    private PopChooseCityAdapter chooseCityAdapter;
    private PopChooseAreaAdapter chooseAreaAdapter;
    private PopChooseStreetAdapter chooseStreetAdapter;
    /**
     * Shared with popCompanydapter. getCompanyList and showPopWindowFactory clear and refill it
     * for the chosen street.
     */
    private List<KeyValueBean> listCompany = new ArrayList<>();
    private String choosedCompanyId = "";
    PopStringListAdapter popCompanydapter;
    PopStringListChooseDeviceAdapter popDeviceAdapter;
    /**
     * The three area lists are handed to the city, area and street adapters in initRv. Every later
     * step refills them in place, because assigning new lists would leave the adapters showing the
     * old objects.
     */
    private List<CityData> listCity = new ArrayList<>();
    private List<AreaData> listArea = new ArrayList<>();
    private List<StreetData> listStreet = new ArrayList<>();
    /**
     * Registered in iniBroadCast and unregistered in onDestroyView.
     */
    MainActivityCompanyAreaDataBroadcastReceiver areaDataBroadcastReceiver;

    PopupWindow popChooseThings;
    @BindView(R.id.ll_choose_things)
    LinearLayout llChooseThings;
    @BindView(R.id.tv_choose_things)
    TextView tvChooseThings;
    @BindView(R.id.iv_sanjiao_things)
    ImageView ivSanJiaoThings;
    CheckedJianCeXiangMuAdapter popChooseThingsAdapter;
    private List<ThingBean> listThings = new ArrayList<>();
    /**
     * Stays empty for door, kwh and unrecognised types. It is sent as the first parameter of the
     * hourly request.
     */
    private String choosedThingId = "";
    @BindView(R.id.v_baojing_1)
    View vBaoJing1;
    @BindView(R.id.v_baojing_2)
    View vBaoJing2;
    @BindView(R.id.v_baojing_3)
    View vBaoJing3;
    @BindView(R.id.v_baojing_4)
    View vBaoJing4;
    @BindView(R.id.tv_baojing_1)
    TextView tvBaoJing1;
    @BindView(R.id.tv_baojing_2)
    TextView tvBaoJing2;
    @BindView(R.id.tv_baojing_3)
    TextView tvBaoJing3;
    @BindView(R.id.tv_baojing_4)
    TextView tvBaoJing4;

    /**
     * Y positions of the three limit lines that showLimLine draws. They are fixed values, the same
     * for every device type, and are not taken from the data.
     */
    int normalLevel = 60;
    int urgentLevel = 120;
    int severeLevel = 180;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_last_day)
    LinearLayout llLastDay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, and ButterKnife binds the fields right after, before any step
        // below touches a view.
        View view = inflater.inflate(R.layout.main_fragment_lishishuju, null);
        unbinder = ButterKnife.bind(this, view);
        // The request objects must exist before initUserType, which calls getDeviceList at once
        // for user type "2".
        postListDevice = new PostListDeviceByCompanyId();
        postHourInfoList = new PostHourInfoList();
        // initTimePicker sets showPickerChoosedTime, which getChartData cuts with substring. It
        // therefore has to run before any step that can end in a chart request.
        initTimePicker();
        // initRv creates every adapter before initUserType runs, because the refresh path calls
        // notifyDataSetChanged on the city, area, street, company and device adapters.
        initRv();
        // The axis formatter and renderer are installed over dataX before any data arrives, so the
        // first getBarData only has to fill the lists.
        initBarChart();
        initUserType();
        iniBroadCast();
        return view;
    }


    @Override
    public void onDestroyView() {
        // The receiver registered in iniBroadCast is removed here so it no longer calls back into
        // this fragment's views after they are destroyed.
        context.unregisterReceiver(areaDataBroadcastReceiver);
        super.onDestroyView();
    }

    /**
     * 根据用户类型返回对应地区状态
     */
    private void initUserType() {
        if (SPUtil.getUserType().equals("2")) {
            //该类用户不能选择地区 企业，只能改变设备
            tvChooseArea.setText(SPUtil.get(context, "key_user_area_name", "").toString());
            tvChooseCompany.setText(SPUtil.get(context, "key_user_company_name", "").toString());
            // The stored area id is used as the street id, and the stored company id goes straight
            // to getDeviceList, skipping getCompanyList. Missing stored values fall back to empty
            // strings.
            choosedStreetId = SPUtil.get(context, "key_user_area_id", "").toString();
            choosedCompanyId = SPUtil.get(context, "key_user_company_id", "").toString();
            getDeviceList();
            // The arrows are hidden for this user type, and onClick also ignores taps on the area
            // and company rows.
            ivChooseCompany.setVisibility(View.GONE);
            ivChooseArea.setVisibility(View.GONE);
        } else {
            ivChooseArea.setVisibility(View.VISIBLE);
            ivChooseCompany.setVisibility(View.VISIBLE);
            // Other users start from the first city, its first area and that area's first street.
            refreshAreaCompanyData();
        }
    }


    private void iniBroadCast() {
        // When the receiver reports that MainActivity.cityDatas changed, the cascade is rebuilt
        // from the first city, area and street. User type "2" keeps the street and company that
        // initUserType fixed.
        areaDataBroadcastReceiver = MainActivityCompanyAreaDataBroadcastReceiver.registerAndgetInstence(context, new MainActivityCompanyAreaDataBroadcastReceiver.ReturnCallBack() {
            @Override
            public void refresh() {
                if (!SPUtil.getUserType().equals("2")) {
                    refreshAreaCompanyData();
                }
            }
        });
    }


    private void initTimePicker() {
        // The fixed locale keeps the output in yyyy-MM-dd HH:mm form, which the picker expects and
        // substring(0, 10) relies on.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String date = sdf.format(new Date());
        showPickerEndTime = date;//当前页选择时候的最后时间不能超过当前打开系统的时间
        showPickerChoosedTime = date;
        setTvDate();
        long gapDay = StringUtils.getGapCount(DateUtil.strToDate(showPickerChoosedTime, "yyyy-MM-dd"), new Date());
        if (gapDay == 0) {
            llNextDay.setVisibility(View.INVISIBLE);
        }
        // The picker runs from its fixed start to the moment this fragment was created, so a later
        // day cannot be picked from it.
        customDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picker returns "yyyy-MM-dd HH:mm". setTvDate only updates the
                // label and next-day button; getChartData does the actual request.
                showPickerChoosedTime = time;
                setTvDate();
                getChartData();
            }
        }, "1900-01-01 00:00", showPickerEndTime); // 初始化日期格式请用：yyyy-MM-dd HH:mm
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * Shows the date part of the chosen time. The next-day control is hidden when the gap between
     * the chosen date and now is 0 and shown for any other gap.
     */
    private void setTvDate() {
        tvDate.setText(showPickerChoosedTime.substring(0, 10));
        long gapDay = StringUtils.getGapCount(DateUtil.strToDate(showPickerChoosedTime, "yyyy-MM-dd"), new Date());
        if (gapDay == 0) {
            llNextDay.setVisibility(View.INVISIBLE);
        } else {
            llNextDay.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A new window is built on every open, and rvCity, rvArea and rvStreet are reassigned to its
     * views, so the city click handler's rvArea refers to the latest popup. The adapters are
     * reused, so the selection flags from earlier taps stay visible.
     */
    private void showPopWindowArea(final View view) {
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
        popChooseArea = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popChooseArea.setFocusable(true);
        popChooseArea.setOutsideTouchable(true);
        popChooseArea.setAnimationStyle(R.style.popmenu_animation);
        // Dropped 8 pixels below the area row.
        popChooseArea.showAsDropDown(view, 0, 8);
        //添加pop窗口关闭事件
        popChooseArea.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                tvChooseArea.setTypeface(null, Typeface.NORMAL);
                ivChooseArea.setImageResource(R.mipmap.down_333333);
            }
        });

    }

    private void showPopWindowFactory(final View view) {
        // The company list is rebuilt from MainActivity.cityDatas on every open, before the new
        // adapter is attached to it.
        listCompany.clear();
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_string_choose_rv_input, null);
        EditText et_search = popView.findViewById(R.id.edt_search);
        // The search key filters with the box's current text and consumes the event. Any other
        // editor action returns false and is left to the default handling.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                //修改回车键功能
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    popCompanydapter.getFilter().filter(et_search.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // Filtering also runs on every text change, so the search key and typing lead to the same
        // filter call.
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
        RecyclerView rvList = popView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        // Collects the companies of the street whose getAreaId equals choosedStreetId, searching
        // every city and area. With no street chosen nothing matches and the list stays empty.
        for (CityData cityData : MainActivity.cityDatas) {
            for (AreaData areaData : cityData.getListArea()) {
                for (StreetData streetData : areaData.getListStreet()) {
                    if ((!TextUtils.isEmpty(choosedStreetId)) && streetData.getAreaId().equals(choosedStreetId)) {
                        for (CompanyData companyData : streetData.getCompanyList()) {
                            listCompany.add(new KeyValueBean(companyData.getCompanyName(), companyData.getCompanyId()));
                        }
                    }
                }
            }
        }
        // This adapter replaces the one built in initRv. From here on a company tap also reloads
        // the device list, which goes on to the chart.
        popCompanydapter = new PopStringListAdapter(listCompany, new PopStringListAdapter.Listenner() {
            @Override
            public void onItemClick(KeyValueBean bean) {
                popupWindowChooseFactory.dismiss();
                tvChooseCompany.setText(bean.getName());
                choosedCompanyId = bean.getId();
                // An empty company id sends no device request, and the previous devices stay
                // listed.
                if (!TextUtils.isEmpty(choosedCompanyId))
                    getDeviceList();
            }
        });
        rvList.setAdapter(popCompanydapter);
        popupWindowChooseFactory = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowChooseFactory.setFocusable(true);
        popupWindowChooseFactory.setOutsideTouchable(true);
        popupWindowChooseFactory.setAnimationStyle(R.style.popmenu_animation);
        popupWindowChooseFactory.showAsDropDown(view, 0, 0);
        //添加pop窗口关闭事件
        popupWindowChooseFactory.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                tvChooseCompany.setTypeface(null, Typeface.NORMAL);
                ivChooseCompany.setImageResource(R.mipmap.down_333333);
            }
        });
        // Runs the filter once with the box's starting text, so the first list shown goes through
        // the same filter path as typed text.
        popCompanydapter.getFilter().filter(et_search.getText().toString());
    }

    //根据选择的企业ID刷新设备列表
    private void getDeviceList() {
        // Sends the chosen company id. The reply is handled by postListDeviceListener, which picks
        // a device and continues to getData.
        postListDevice.setParam(choosedCompanyId);
        postListDevice.post(postListDeviceListener);
    }

    ApiListener postListDeviceListener = new ApiListener() {
        @Override
        public void success(ApiUtil api) {
            // The list is refilled in place because popDeviceAdapter holds this same object.
            listDeviceBean.clear();
            listDeviceBean.addAll(((PostListDeviceByCompanyId) api).listDeviceBean);
            //如果之前有选择则更新选择，没有则默认选中第一项
            if (TextUtils.isEmpty(choosedDeviceId) || choosedDeviceId.equals("") || TextUtils.isEmpty(choosedDeviceType) || choosedDeviceType.equals("")) {
                if (listDeviceBean.size() > 0) {
                    listDeviceBean.get(0).setSelected(true);
                    choosedDeviceId = listDeviceBean.get(0).getDeviceId();
                    choosedDeviceType = listDeviceBean.get(0).getDeviceType();
                    String deviceLabel = listDeviceBean.get(0).getDeviceName();
                    // The device name gets a bold red type suffix through Html.fromHtml, and
                    // unrecognised types get the unknown-device suffix. The same mapping is
                    // written out in the fallback branch below and in the device adapter's click
                    // handler, so a new type needs all three places.
                    switch (choosedDeviceType) {
                        case "door":
                            deviceLabel += "<b><font color=\"#F81C1E\">" + "(门磁)" + "</font></b>";
                            break;
                        case "kwh":
                            deviceLabel += "<b><font color=\"#F81C1E\">" + "(用电监测设备)" + "</font></b>";
                            break;
                        case "bound":
                            deviceLabel += "<b><font color=\"#F81C1E\">" + "(空气站)" + "</font></b>";
                            break;
                        case "cems":
                            deviceLabel += "<b><font color=\"#F81C1E\">" + "(cems设备)" + "</font></b>";
                            break;
                        case "vocs":
                            deviceLabel += "<b><font color=\"#F81C1E\">" + "(VOC设备)" + "</font></b>";
                            break;
                        default:
                            deviceLabel += "<b><font color=\"#F81C1E\">" + "(未知设备)" + "</font></b>";
                            break;
                    }
                    tvChooseDevice.setText(Html.fromHtml(deviceLabel));
                    ivChooseDevice.setVisibility(View.VISIBLE);
                } else {
                    // An empty reply clears the device selection and hides the chart behind the
                    // empty text. getData below then only hides the substance row.
                    tvChooseDevice.setText("暂无设备");
                    ivChooseDevice.setVisibility(View.GONE);
                    barChart.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    choosedDeviceId = "";
                    choosedDeviceType = "";
                }
            } else {
                // An earlier device is kept only if the reply contains one with both the same type
                // and the same id; otherwise the first device is used. Example: the earlier "vocs"
                // device is missing from the new company's list, so the first device in the reply
                // takes over.
                if (listDeviceBean.size() > 0) {
                    boolean isNeedUpdateAllDevice = true;
                    for (DeviceBean deviceBean : listDeviceBean) {
                        if (deviceBean.getDeviceType().equals(choosedDeviceType) && deviceBean.getDeviceId().equals(choosedDeviceId)) {
                            deviceBean.setSelected(true);
                            isNeedUpdateAllDevice = false;
                        } else {
                            deviceBean.setSelected(false);
                        }
                    }
                    if (isNeedUpdateAllDevice) {
                        // The device label is rewritten only on this fallback. When the earlier
                        // device is found, the label text is left as it was.
                        listDeviceBean.get(0).setSelected(true);
                        choosedDeviceId = listDeviceBean.get(0).getDeviceId();
                        choosedDeviceType = listDeviceBean.get(0).getDeviceType();
                        String deviceLabel = listDeviceBean.get(0).getDeviceName();
                        switch (choosedDeviceType) {
                            case "door":
                                deviceLabel += "<b><font color=\"#F81C1E\">" + "(门磁)" + "</font></b>";
                                break;
                            case "kwh":
                                deviceLabel += "<b><font color=\"#F81C1E\">" + "(用电监测设备)" + "</font></b>";
                                break;
                            case "bound":
                                deviceLabel += "<b><font color=\"#F81C1E\">" + "(空气站)" + "</font></b>";
                                break;
                            case "cems":
                                deviceLabel += "<b><font color=\"#F81C1E\">" + "(cems设备)" + "</font></b>";
                                break;
                            case "vocs":
                                deviceLabel += "<b><font color=\"#F81C1E\">" + "(VOC设备)" + "</font></b>";
                                break;
                            default:
                                deviceLabel += "<b><font color=\"#F81C1E\">" + "(未知设备)" + "</font></b>";
                                break;
                        }
                        tvChooseDevice.setText(Html.fromHtml(deviceLabel));
                    }
                    ivChooseDevice.setVisibility(View.VISIBLE);
                } else {
                    tvChooseDevice.setText("暂无设备");
                    barChart.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    ivChooseDevice.setVisibility(View.GONE);
                    choosedDeviceId = "";
                    choosedDeviceType = "";
                }
            }
            // The adapter is told about the new list before getData continues the chain with the
            // chosen device.
            popDeviceAdapter.notifyDataSetChanged();
            getData();
        }

        @Override
        public void failrure(ApiUtil api) {
            // On failure only a toast is shown, and the earlier device selection and chart stay as
            // they were.
            toShortToast(api.msg);
        }
    };


    public void refreshData(String factoryId, String deviceId, String address, String status, String deviceMsg, String isChecked, String date, String showType) {
        //在历史数据中先不管
    }


    /**
     * 刷新legend显示框
     *
     * @param legend 设备类型
     */
    public void setMyLegend(String legend) {
        // Every slot is hidden first, so a type not handled below, including an empty type, leaves
        // the legend hidden.
        vBaoJing1.setVisibility(View.GONE);
        vBaoJing2.setVisibility(View.GONE);
        vBaoJing3.setVisibility(View.GONE);
        vBaoJing4.setVisibility(View.GONE);
        tvBaoJing1.setVisibility(View.GONE);
        tvBaoJing2.setVisibility(View.GONE);
        tvBaoJing3.setVisibility(View.GONE);
        tvBaoJing4.setVisibility(View.GONE);
        switch (legend) {
            case "door":
                vBaoJing1.setVisibility(View.VISIBLE);
                vBaoJing2.setVisibility(View.GONE);
                vBaoJing3.setVisibility(View.GONE);
                vBaoJing4.setVisibility(View.GONE);
                tvBaoJing1.setVisibility(View.VISIBLE);
                tvBaoJing2.setVisibility(View.GONE);
                tvBaoJing3.setVisibility(View.GONE);
                tvBaoJing4.setVisibility(View.GONE);
                // Door sensors get a single label for the number of openings.
                tvBaoJing1.setText("开门次数");
                tvBaoJing2.setText("");
                tvBaoJing2.setText("");
                tvBaoJing3.setText("");
                tvBaoJing4.setText("");
                break;
            case "bound":
            case "cems":
            case "vocs":
                // These three types show four labels, matching the alarm levels "0" to "3" that
                // the bar colors in getBarData distinguish.
                vBaoJing1.setVisibility(View.VISIBLE);
                vBaoJing2.setVisibility(View.VISIBLE);
                vBaoJing3.setVisibility(View.VISIBLE);
                vBaoJing4.setVisibility(View.VISIBLE);
                tvBaoJing1.setVisibility(View.VISIBLE);
                tvBaoJing2.setVisibility(View.VISIBLE);
                tvBaoJing3.setVisibility(View.VISIBLE);
                tvBaoJing4.setVisibility(View.VISIBLE);
                tvBaoJing1.setText("正常");
                tvBaoJing2.setText("一般报警");
                tvBaoJing3.setText("紧急报警");
                tvBaoJing4.setText("严重报警");
                break;
            case "kwh":
                // kwh devices show two labels: normal and abnormal.
                vBaoJing1.setVisibility(View.VISIBLE);
                vBaoJing2.setVisibility(View.VISIBLE);
                vBaoJing3.setVisibility(View.GONE);
                vBaoJing4.setVisibility(View.GONE);
                tvBaoJing1.setVisibility(View.VISIBLE);
                tvBaoJing2.setVisibility(View.VISIBLE);
                tvBaoJing3.setVisibility(View.GONE);
                tvBaoJing4.setVisibility(View.GONE);
                tvBaoJing1.setText("正常");
                tvBaoJing2.setText("异常报警");
                tvBaoJing3.setText("");
                tvBaoJing4.setText("");
                break;
            default:
                break;
        }
    }

    private void showPopWindowDevice(View view) {
        // The device list is not reloaded on open. The shared popDeviceAdapter shows whatever the
        // last device reply left in listDeviceBean.
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_string_choose_rv_history, null);
        RecyclerView rvList = popView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(popDeviceAdapter);
        popupWindowChooseDevice = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowChooseDevice.setFocusable(true);
        popupWindowChooseDevice.setOutsideTouchable(true);
        popupWindowChooseDevice.setAnimationStyle(R.style.popmenu_animation);
        popupWindowChooseDevice.showAsDropDown(view, 0, 0);
        //添加pop窗口关闭事件
        popupWindowChooseDevice.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                tvChooseDevice.setTypeface(null, Typeface.NORMAL);
                ivChooseDevice.setImageResource(R.mipmap.down_333333);
            }
        });
    }

    private void showChooseThings(View view) {
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_jiancexiangmu_check_rv, null);
        TextView tv_btn_reset = popView.findViewById(R.id.tv_btn_reset);
        TextView tv_btn_sure = popView.findViewById(R.id.tv_btn_sure);
        RecyclerView rvList = popView.findViewById(R.id.rv);
        // Reset only moves the selection flag back to the first substance. The choice itself is
        // applied later, when the window is dismissed.
        tv_btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < listThings.size(); i++) {
                    listThings.get(i).setSelected(false);
                }
                if (listThings.size() > 0) {
                    listThings.get(0).setSelected(true);
                }
                popChooseThingsAdapter.notifyDataSetChanged();
            }
        });
        // Confirm only closes the window; the dismiss listener below reads the selection and
        // requests the chart.
        tv_btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popChooseThings.dismiss();
            }
        });
        // FlowLayoutManager lets the substance items wrap across rows instead of forming a single
        // column.
        rvList.setLayoutManager(new FlowLayoutManager());
        rvList.setAdapter(popChooseThingsAdapter);
        popChooseThings = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popChooseThings.setFocusable(true);
        // Outside taps do not close this window. Because it is focusable, it closes through the
        // confirm button or the system back key, and either way the dismiss listener applies the
        // selection.
        popChooseThings.setOutsideTouchable(false);
        popChooseThings.setAnimationStyle(R.style.popmenu_animation);
        popChooseThings.showAsDropDown(view, 0, 0);
        //添加pop窗口关闭事件
        popChooseThings.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvChooseThings.setTypeface(null, Typeface.NORMAL);
                ivSanJiaoThings.setImageResource(R.mipmap.sanjiao_xia);
                // If more than one item were flagged, the last one would win; with none flagged,
                // choosedThingId keeps its old value. getChartData runs on every dismiss, even
                // when the selection did not change.
                for (ThingBean thingBean : listThings) {
                    //获取选中的一项
                    if (thingBean.isSelected()) {
                        tvChooseThings.setText(thingBean.getName());
                        choosedThingId = thingBean.getId();
                        tvVocThingUnit.setText("单位：" + thingBean.getUnit());
                    }
                }
                getChartData();
            }
        });

    }


    /**
     * Rebuilds the area cascade by always choosing the first city, its first area and that area's
     * first street. The flags of the cities and of the areas and streets listed are cleared before
     * the first ones are set.
     */
    private void refreshAreaCompanyData() {
        // All three lists are cleared in place so the adapters keep their references.
        listCity.clear();
        listArea.clear();
        listStreet.clear();
        // With no cities in MainActivity.cityDatas, listArea stays empty and the else branch below
        // clears choosedAreaId.
        if (MainActivity.cityDatas.size() > 0) {
            listCity.addAll(MainActivity.cityDatas);
            for (CityData cityData : listCity) {
                cityData.setSelected(false);
            }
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
                for (StreetData streetData : listArea.get(0).getListStreet()) {
                    streetData.setSelected(false);
                }
                listArea.get(0).getListStreet().get(0).setSelected(true);
                // Only the first area's streets are listed, with the first of them flagged.
                listStreet.addAll(listArea.get(0).getListStreet());
            }
        } else {
            choosedAreaId = "";
        }
        // The first street sets the label and choosedStreetId. getCompanyList then keeps the
        // previously chosen company only if it belongs to this street.
        if (listStreet.size() > 0) {
            tvChooseArea.setText(listStreet.get(0).getAreaName());
            listStreet.get(0).setSelected(true);
            choosedStreetId = listStreet.get(0).getAreaId();
            getCompanyList();
        } else {
            // With no street, placeholders are shown and the street and company ids are cleared.
            // The device list and chart are not touched on this path.
            tvChooseArea.setText("请选择区域");
            choosedStreetId = "";
            tvChooseCompany.setText("请选择企业");
            choosedCompanyId = "";
        }
        chooseCityAdapter.notifyDataSetChanged();
        chooseAreaAdapter.notifyDataSetChanged();
        chooseStreetAdapter.notifyDataSetChanged();
    }


    private void getCompanyList() {
        listCompany.clear();
        // Companies are matched by street id across every city and area, so a street id that
        // matches nothing gives an empty company list.
        for (CityData cityData : MainActivity.cityDatas) {
            for (AreaData areaData : cityData.getListArea()) {
                for (StreetData streetData : areaData.getListStreet()) {
                    if (streetData.getAreaId().equals(choosedStreetId)) {
                        for (CompanyData companyData : streetData.getCompanyList()) {
                            listCompany.add(new KeyValueBean(companyData.getCompanyName(), companyData.getCompanyId()));
                        }
                    }
                }
            }
        }
        // With no earlier company the first one is taken and devices are loaded; an empty list
        // shows the no-company text and hides the arrow.
        if (TextUtils.isEmpty(choosedCompanyId) || choosedCompanyId.equals("")) {
            if (listCompany.size() > 0) {
                choosedCompanyId = listCompany.get(0).getId();
                tvChooseCompany.setText(listCompany.get(0).getName());
                ivChooseCompany.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(choosedCompanyId))
                    getDeviceList();
            } else {
                choosedCompanyId = "";
                tvChooseCompany.setText("暂无企业");
                ivChooseCompany.setVisibility(View.GONE);
            }

        } else {
            if (listCompany.size() > 0) {
                //之前选中的企业不在当前区域的企业中时默认选中第一项
                boolean isNeedUpdateAllCompany = true;
                // Example: an earlier id "c2" with companies [c1, c2] keeps c2 and its label; with
                // [c1, c3] the choice switches to c1 and its name.
                for (KeyValueBean keyValueBean : listCompany) {
                    if (keyValueBean.getId().equals(choosedCompanyId)) {
                        isNeedUpdateAllCompany = false;
                    }
                }
                if (isNeedUpdateAllCompany) {
                    choosedCompanyId = listCompany.get(0).getId();
                    tvChooseCompany.setText(listCompany.get(0).getName());
                }
                ivChooseCompany.setVisibility(View.VISIBLE);
                // Devices are reloaded even when the company is kept, so the device reply
                // re-checks whether the chosen device is still present.
                if (!TextUtils.isEmpty(choosedCompanyId))
                    getDeviceList();
            } else {
                choosedCompanyId = "";
                //未选择公司状态
                tvChooseCompany.setText("暂无企业");
                ivChooseCompany.setVisibility(View.GONE);
            }

        }
        // A street without companies has no devices either: the previous company's devices and
        // chart go.
        if (listCompany.size() == 0) {
            listDeviceBean.clear();
            popDeviceAdapter.notifyDataSetChanged();
            tvChooseDevice.setText("暂无设备");
            ivChooseDevice.setVisibility(View.GONE);
            barChart.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            choosedDeviceId = "";
            choosedDeviceType = "";
            // With the device ids cleared, getData only hides the substance row and sends no
            // request.
            getData();
        }
        // The company adapter is refreshed last, after listCompany has its final contents.
        popCompanydapter.notifyDataSetChanged();
    }


    private void initRv() {
        // Filled once here from MainActivity.cityDatas; refreshAreaCompanyData later clears and
        // refills this same list.
        listCity.addAll(MainActivity.cityDatas);
        // A city tap only refreshes the area list. The streets and choosedAreaId keep their old
        // values until an area is tapped.
        chooseCityAdapter = new PopChooseCityAdapter(listCity, new PopChooseCityAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                for (CityData cityData : listCity) {
                    cityData.setSelected(false);
                }
                listCity.get(position).setSelected(true);
                chooseCityAdapter.notifyDataSetChanged();

                // rvArea is the view of the popup that was opened last, and these taps only come
                // from inside that popup.
                if ((listCity.get(position).getListArea().size() == 0)) {
                    rvArea.setVisibility(View.INVISIBLE);
                } else {
                    rvArea.setVisibility(View.VISIBLE);
                }
                listArea.clear();
                listArea.addAll(listCity.get(position).getListArea());
                chooseAreaAdapter.notifyDataSetChanged();
            }
        });
        // An area tap records choosedAreaId and lists that area's streets, without choosing a
        // street.
        chooseAreaAdapter = new PopChooseAreaAdapter(listArea, new PopChooseAreaAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                for (AreaData areaData : listArea) {
                    areaData.setSelected(false);
                }
                listArea.get(position).setSelected(true);
                chooseAreaAdapter.notifyDataSetChanged();
                choosedAreaId = listArea.get(position).getAreaId();
                listStreet.clear();
                listStreet.addAll(listArea.get(position).getListStreet());
                chooseStreetAdapter.notifyDataSetChanged();
            }
        });
        // A street tap completes the area choice: it closes the popup, shows the street name,
        // records its id and reloads that street's companies. An empty id skips the reload.
        chooseStreetAdapter = new PopChooseStreetAdapter(listStreet, new PopChooseStreetAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                for (StreetData streetData : listStreet) {
                    streetData.setSelected(false);
                }
                listStreet.get(position).setSelected(true);
                chooseStreetAdapter.notifyDataSetChanged();
                popChooseArea.dismiss();
                tvChooseArea.setText(listStreet.get(position).getAreaName());
                choosedStreetId = listStreet.get(position).getAreaId();
                if (!TextUtils.isEmpty(choosedStreetId))
                    getCompanyList();
            }
        });
        // This listener only records the company. showPopWindowFactory replaces the adapter with
        // one that also loads devices before the list is ever shown.
        popCompanydapter = new PopStringListAdapter(listCompany, new PopStringListAdapter.Listenner() {
            @Override
            public void onItemClick(KeyValueBean bean) {
                popupWindowChooseFactory.dismiss();
                tvChooseCompany.setText(bean.getName());
                choosedCompanyId = bean.getId();
            }
        });
        // A device tap records the id and type, rebuilds the label with the same suffix mapping,
        // and continues with getData. The selection flags on DeviceBean are not touched here.
        popDeviceAdapter = new PopStringListChooseDeviceAdapter(listDeviceBean, new PopStringListChooseDeviceAdapter.Listenner() {
            @Override
            public void onItemClick(DeviceBean bean) {
                popupWindowChooseDevice.dismiss();
                choosedDeviceId = bean.getDeviceId();
                choosedDeviceType = bean.getDeviceType();
                String deviceLabel = bean.getDeviceName();
                switch (choosedDeviceType) {
                    case "door":
                        deviceLabel += "<b><font color=\"#F81C1E\">" + "(门磁)" + "</font></b>";
                        break;
                    case "kwh":
                        deviceLabel += "<b><font color=\"#F81C1E\">" + "(用电监测设备)" + "</font></b>";
                        break;
                    case "bound":
                        deviceLabel += "<b><font color=\"#F81C1E\">" + "(空气站)" + "</font></b>";
                        break;
                    case "cems":
                        deviceLabel += "<b><font color=\"#F81C1E\">" + "(cems设备)" + "</font></b>";
                        break;
                    case "vocs":
                        deviceLabel += "<b><font color=\"#F81C1E\">" + "(VOC设备)" + "</font></b>";
                        break;
                    default:
                        deviceLabel += "<b><font color=\"#F81C1E\">" + "(未知设备)" + "</font></b>";
                        break;
                }
                tvChooseDevice.setText(Html.fromHtml(deviceLabel));
                getData();
            }
        });
        // Keeps a single substance flagged. The choice is only applied when the popup is
        // dismissed.
        popChooseThingsAdapter = new CheckedJianCeXiangMuAdapter(listThings, new CheckedJianCeXiangMuAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                for (ThingBean thingBean : listThings) {
                    thingBean.setSelected(false);
                }
                listThings.get(position).setSelected(true);
                popChooseThingsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Chart buffers that getBarData clears and refills for each reply. dataX holds the time
     * strings read by the axis formatter and the renderer, and dataAlarmValue holds each hour's
     * alarm value.
     */
    ArrayList<BarEntry> barValueSet = new ArrayList<>();
    List<String> dataX = new ArrayList<>();
    List<Double> dataAlarmValue = new ArrayList<>();


    private void getBarData() {
        barChart.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);
        barValueSet.clear();
        dataX.clear();
        dataAlarmValue.clear();
        switch (choosedDeviceType) {
            // Door sensors chart getCount, while the other known types chart getValue as a float.
            // A missing reading becomes a zero-height entry tagged "isEmpty". Example: readings
            // [5, null, 3] give entries (0, 5), (1, 0, "isEmpty") and (2, 3).
            case "door":
                for (int i = 0; i < listdatas.size(); i++) {
                    if (listdatas.get(i).getCount() != null) {
                        barValueSet.add(new BarEntry(i, listdatas.get(i).getCount()));
                    } else {
                        barValueSet.add(new BarEntry(i, 0, "isEmpty"));
                    }
                    dataAlarmValue.add(listdatas.get(i).getAlarmValue());
                    dataX.add(listdatas.get(i).getTimeStr());
                }
                break;
            case "cems":
            case "vocs":
            case "bound":
            case "kwh":
                for (int i = 0; i < listdatas.size(); i++) {
                    if (listdatas.get(i).getValue() != null) {
                        barValueSet.add(new BarEntry(i, listdatas.get(i).getValue().floatValue()));
                    } else {
                        barValueSet.add(new BarEntry(i, 0, "isEmpty"));
                    }
                    dataAlarmValue.add(listdatas.get(i).getAlarmValue());
                    dataX.add(listdatas.get(i).getTimeStr());
                }
                break;
            // An unrecognised type adds no entries, so the chart is set up with an empty data set.
            default:
                break;
        }

        // Colors each bar by its alarm level; this relies on entry index i matching listdatas
        // index i. Entries tagged "isEmpty" are transparent. Levels "0" to "3" pick colors 0 to 3,
        // and null or any other level picks color 0. Example: level "2" gives address_nongdu_3.
        BarDataSet barDataSet = new BarDataSet(barValueSet, "") {
            @Override
            public int getColor(int index) {
                if (getEntryForIndex(index).getData() != null && getEntryForIndex(index).getData().equals("isEmpty")) {
                    return getResources().getColor(R.color.trans_color);
                } else {
                    if (listdatas.get(index).getAlarmLever() == null) {
                        return mColors.get(0);
                    } else {
                        switch (listdatas.get(index).getAlarmLever()) {
                            case "0":
                                return mColors.get(0);
                            case "1":
                                return mColors.get(1);
                            case "2":
                                return mColors.get(2);
                            case "3":
                                return mColors.get(3);
                            default:
                                return mColors.get(0);

                        }
                    }
                }

            }
        };
        // The order of these four colors sets the mColors indices 0 to 3 that getColor reads.
        barDataSet.setColors(getResources().getColor(R.color.address_nongdu_1), getResources().getColor(R.color.address_nongdu_2),
                getResources().getColor(R.color.address_nongdu_3), getResources().getColor(R.color.address_nongdu_4));//设置每个柱子的颜色
        barDataSet.setBarShadowColor(Color.parseColor("#F2F5FA"));//设置阴影列的颜色

        BarData barData = new BarData(barDataSet);
        // Values start hidden and are then overridden by isShowValue below, so the user's toggle
        // survives a data reload.
        barData.setDrawValues(false);
        barData.setBarWidth(0.4f);
        barData.setValueTextSize(10f);
        barChart.setData(barData);
        if (barChart.getBarData() != null) {
            barChart.getBarData().setDrawValues(isShowValue);
            switch (choosedDeviceType) {
                case "door":
                    //数字是整数
                    barChart.getBarData().setValueFormatter(new DefaultValueFormatter(0));
                    break;
                case "cems":
                case "vocs":
                case "bound":
                case "kwh":
                    barChart.getBarData().setValueFormatter(new DefaultValueFormatter(3));
                    break;
                default:
                    break;
            }
            barChart.getBarData().setHighlightEnabled(isShowHightLight);
        }
        // Half a unit of padding on each side keeps the edge bars whole. Example: entries at x 0
        // to 23 give an axis from -0.5 to 23.5.
        barChart.getXAxis().setAxisMinimum(-0.5f);
        barChart.getXAxis().setAxisMaximum(barChart.getData().getXMax() + 0.5f);
        barChart.invalidate();
    }


    private void initBarChart() {
        MyChartSetUtils.barChartSet(context, barChart);
        barChart.getLegend().setEnabled(false);
        barChart.setExtraOffsets(0, 0, 0, 15);
        // The renderer receives the dataX list object itself. getBarData refills it in place, so
        // the renderer always sees the current labels.
        MyBarChartRenderer render = new MyBarChartRenderer(barChart, barChart.getAnimator(), barChart.getViewPortHandler(), dataX);
        barChart.setRenderer(render);
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only whole-number positions inside dataX get a label, made from the last two
                // characters of the time string plus "时". Example: value 5 with a dataX entry
                // ending in "05" shows "05时", while 5.5, -0.5 or a value past the list show
                // nothing.
                if (value % 1 == 0) {
                    if (value < 0 || value >= dataX.size() || dataX.size() == 0) {
                        return "";
                    } else {
                        String timeStr = dataX.get((int) value);
                        return timeStr.substring(timeStr.length() - 2) + "时";
                    }
                } else {
                    return "";
                }
            }
        });
    }


    private void getData() {
        // With no device chosen, the substance row is hidden and no chart request is sent, so any
        // chart already on screen stays as it is.
        if (TextUtils.isEmpty(choosedDeviceId) || TextUtils.isEmpty(choosedDeviceType)) {
            llVocThings.setVisibility(View.GONE);
            return;
        }
        switch (choosedDeviceType) {
            case "bound":
            case "cems":
            case "vocs":
                // Only "bound", "cems" and "vocs" have selectable things, loaded per device. On
                // failure the message is shown and the things row and chart are hidden.
                new PostVocThingList(choosedDeviceId).post(new ApiListener() {
                    @Override
                    public void success(ApiUtil api) {
                        listThings.clear();
                        listThings.addAll(((PostVocThingList) api).listThingData);
                        // An empty substance reply leaves choosedThingId unchanged and requests no
                        // chart, though the substance row is still shown.
                        if (listThings.size() > 0) {
                            if (TextUtils.isEmpty(choosedThingId)) {//未选择物质
                                choosedThingId = listThings.get(0).getId();
                                tvChooseThings.setText(listThings.get(0).getName());
                                tvVocThingUnit.setText("单位：" + listThings.get(0).getUnit());
                                listThings.get(0).setSelected(true);
                            } else { //选择过物质
                                // Set when the earlier substance is in the new list. Example: with
                                // an earlier id "s2" and a reply [s1, s2], s2 stays selected; with
                                // [s1, s3], s1 takes over along with its name and unit.
                                boolean isAllIn = false;
                                for (int i = 0; i < listThings.size(); i++) {
                                    if (choosedThingId.equals(listThings.get(i).getId())) {
                                        listThings.get(i).setSelected(true);
                                        tvChooseThings.setText(listThings.get(i).getName());
                                        tvVocThingUnit.setText("单位：" + listThings.get(i).getUnit());
                                        isAllIn = true;
                                    } else {
                                        listThings.get(i).setSelected(false);
                                    }
                                }
                                if (!isAllIn) {
                                    choosedThingId = listThings.get(0).getId();
                                    tvChooseThings.setText(listThings.get(0).getName());
                                    tvVocThingUnit.setText("单位：" + listThings.get(0).getUnit());
                                    listThings.get(0).setSelected(true);
                                }
                            }
                            getChartData();
                        }
                        popChooseThingsAdapter.notifyDataSetChanged();
                        llVocThings.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void failrure(ApiUtil api) {
                        // The previous device's things and chart are taken off.
                        toShortToast(api.msg);
                        llVocThings.setVisibility(View.GONE);
                        barChart.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case "door":
            case "kwh":
            default:
                // These types have no substance, so the thing id is cleared and the request is
                // sent with an empty first parameter.
                choosedThingId = "";
                llVocThings.setVisibility(View.GONE);
                getChartData();
                break;
        }
    }

    private void getChartData() {
        // The legend follows the device type before the request is sent. The range covers the
        // whole chosen day: the date part of "yyyy-MM-dd HH:mm" becomes a start of "yyyy-MM-dd
        // 00:00:00" and an end of "yyyy-MM-dd 23:59:59".
        setMyLegend(choosedDeviceType);
        postHourInfoList.clearParams();
        postHourInfoList.setParams(choosedThingId, showPickerChoosedTime.substring(0, 10) + " " + "00:00:00", showPickerChoosedTime.substring(0, 10) + " " + "23:59:59", choosedDeviceType, choosedDeviceId);
        postHourInfoList.post(posInfoListener);
    }

    /**
     * One row per hour of the chosen day, filled by posInfoListener. getBarData and the bar color
     * override read it by index.
     */
    private List<AlarmData> listdatas = new ArrayList<>();
    ApiListener posInfoListener = new ApiListener() {
        @Override
        public void success(ApiUtil api) {
            listdatas.clear();
            listdatas.addAll(((PostHourInfoList) api).listAlarmData);
            // An empty reply hides the chart and shows the empty text instead.
            if (listdatas.size() > 0) {
                getBarData();
            } else {
                barChart.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
            stopLoadingDialog();
        }

        @Override
        public void failrure(ApiUtil api) {
            // A failed request leaves the chart showing the previous data and only shows the
            // message.
            stopLoadingDialog();
            toShortToast(api.msg);
        }
    };

    @OnClick({R.id.ll_choose_factory, R.id.ll_choose_address, R.id.ll_choose_area, R.id.ll_show_line, R.id.ll_show_value, R.id.ll_show_hightlight, R.id.ll_choose_things, R.id.tv_date, R.id.ll_next_day, R.id.ll_last_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_address:
                // Each popup row works as a toggle: a tap while the window is open closes it, and
                // otherwise opens a new one and marks the row as active.
                if (popupWindowChooseDevice != null && popupWindowChooseDevice.isShowing()) {
                    popupWindowChooseDevice.dismiss();
                } else {
                    showPopWindowDevice(llChooseDevice);
                    tvChooseDevice.setTypeface(null, Typeface.BOLD);
                    ivChooseDevice.setImageResource(R.mipmap.up_333333);
                }
                break;
            case R.id.ll_choose_area:
                // For user type "2", area and company taps are ignored, matching the hidden arrows
                // set in initUserType.
                if (SPUtil.getUserType().equals("2")) break;

                if (popChooseArea != null && popChooseArea.isShowing()) {
                    popChooseArea.dismiss();
                } else {
                    showPopWindowArea(llChooseArea);
                    tvChooseArea.setTypeface(null, Typeface.BOLD);
                    ivChooseArea.setImageResource(R.mipmap.up_333333);
                }
                break;
            case R.id.ll_choose_factory:
                if (SPUtil.getUserType().equals("2")) break;
                if (popupWindowChooseFactory != null && popupWindowChooseFactory.isShowing()) {
                    popupWindowChooseFactory.dismiss();
                } else {
                    showPopWindowFactory(llChooseCompany);
                    tvChooseCompany.setTypeface(null, Typeface.BOLD);
                    ivChooseCompany.setImageResource(R.mipmap.up_333333);
                }
                break;
            case R.id.ll_show_line:
                isShowLine = !isShowLine;
                ivCheckShowLine.setImageResource(isShowLine ? R.mipmap.table_check_true : R.mipmap.table_check_fales);
                showLimLine();
                break;
            case R.id.ll_show_value:
                isShowValue = !isShowValue;
                ivCheckShowValue.setImageResource(isShowValue ? R.mipmap.table_check_true : R.mipmap.table_check_fales);
                // This applies only to the data already drawn; new data picks up the flag again in
                // getBarData.
                if (barChart.getBarData() != null)
                    barChart.getBarData().setDrawValues(isShowValue);
                barChart.invalidate();
                break;
            case R.id.ll_show_hightlight:
                isShowHightLight = !isShowHightLight;
                ivCheckShowHightLight.setImageResource(isShowHightLight ? R.mipmap.table_check_true : R.mipmap.table_check_fales);
                if (barChart.getBarData() != null)
                    barChart.getBarData().setHighlightEnabled(isShowHightLight);
                barChart.invalidate();

                break;
            case R.id.tv_date:
                // The picker opens at the currently chosen time.
                customDatePicker.show(showPickerChoosedTime);
                break;
            case R.id.ll_choose_things:
                if (popChooseThings != null && popChooseThings.isShowing()) {
                    popChooseThings.dismiss();
                } else {
                    showChooseThings(llChooseThings);
                    tvChooseThings.setTypeface(null, Typeface.BOLD);
                    ivSanJiaoThings.setImageResource(R.mipmap.sanjiao_shang);
                }
                break;
            case R.id.ll_next_day:
                // Steps one day from the date part using DateUtils, then updates the label and
                // refetches the chart just as a picker choice does.
                showPickerChoosedTime = DateUtils.getNextDay(showPickerChoosedTime.substring(0, 10));
                setTvDate();
                getChartData();
                break;
            case R.id.ll_last_day:
                showPickerChoosedTime = DateUtils.getLastDay(showPickerChoosedTime.substring(0, 10));
                setTvDate();
                getChartData();
                break;
            default:
                break;
        }
    }


    /**
     * Draws or removes the three fixed threshold lines on the left axis. Only onClick calls this,
     * right after flipping isShowLine, so each addition follows either the initial state or a
     * removal and the lines do not pile up.
     */
    private void showLimLine() {
        if (isShowLine) {
            LimitLine normalLine;
            LimitLine urgentLine;
            LimitLine severeLine;
            normalLine = new LimitLine(normalLevel, "普通:" + normalLevel);
            normalLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            normalLine.setLineColor(getResources().getColor(R.color.address_nongdu_1));
            normalLine.setLineWidth(1f);
            normalLine.setTextSize(12f);
            normalLine.setTextColor(getResources().getColor(R.color.color_3c3b3b));

            urgentLine = new LimitLine(urgentLevel, "紧急" + urgentLevel);
            urgentLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            urgentLine.setLineColor(getResources().getColor(R.color.address_nongdu_2));
            urgentLine.setLineWidth(1f);
            urgentLine.setTextSize(12f);
            urgentLine.setTextColor(getResources().getColor(R.color.color_3c3b3b));

            severeLine = new LimitLine(severeLevel, "严重" + severeLevel);
            severeLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            severeLine.setLineColor(getResources().getColor(R.color.address_nongdu_3));
            severeLine.setLineWidth(1f);
            severeLine.setTextSize(12f);
            severeLine.setTextColor(getResources().getColor(R.color.color_3c3b3b));
            barChart.getAxisLeft().addLimitLine(normalLine);
            barChart.getAxisLeft().addLimitLine(urgentLine);
            barChart.getAxisLeft().addLimitLine(severeLine);
        } else {
            // Removes every limit line on the left axis, not only the three that were added above.
            barChart.getAxisLeft().removeAllLimitLines();
        }
        barChart.invalidate();
    }

}
