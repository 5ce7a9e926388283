/*
 * Shows one day of hourly readings for a single monitoring device as a bar chart, with the device
 * reached through a chain of choices: city, area and street, then company, then device, then (for
 * vocs, cems and bound devices) one monitored item, then a date. Each choice feeds the next by a
 * fixed path: getCompanyList picks a company and calls getDeviceList, the device listener picks a
 * device and calls getData, getData picks an item and calls getChartData, and the hourly listener
 * fills the chart. The choosed* fields carry the current selection along this path, and the list
 * fields are shared with the popup adapters, so they are cleared and refilled in place. A type "2"
 * user starts directly at the device step with a fixed area and company, and the other users start
 * from the data of the event that opened the screen.
 */
package com.hb712.huanguantong.activities;

import android.content.Context;
import android.content.Intent;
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
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.beans.AlarmData;
import com.hb712.huanguantong.beans.AreaData;
import com.hb712.huanguantong.beans.CityData;
import com.hb712.huanguantong.beans.CompanyData;
import com.hb712.huanguantong.beans.DeviceBean;
import com.hb712.huanguantong.beans.EventListData;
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

public class LiShiShuJuActivity extends BaseActivity {

    /**
     * Intent extra holding the EventListData this screen starts from; open() puts it, and
     * initUserType and initData read it and call its getters directly, so the activity expects it
     * to be present.
     */
    public final static String KEY_DATA = "key_data";

    @BindView(R.id.iv_choose_area)
    ImageView ivChooseArea;

    @BindView(R.id.ll_choose_area)
    LinearLayout llChooseArea;

    @BindView(R.id.tv_choose_area)
    TextView tvChooseArea;

    /**
     * The factory ids back the company selector: onClick sends ll_choose_factory to
     * showPopWindowFactory.
     */
    @BindView(R.id.ll_choose_factory)
    LinearLayout llChooseCompany;

    @BindView(R.id.iv_choose_factory)
    ImageView ivChooseCompany;

    @BindView(R.id.tv_choose_factory)
    TextView tvChooseCompany;

    /**
     * The address ids back the device selector: onClick sends ll_choose_address to
     * showPopWindowDevice.
     */
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseDevice;

    @BindView(R.id.iv_choose_address)
    ImageView ivChooseDevice;

    @BindView(R.id.tv_choose_address)
    TextView tvChooseDevice;

    /**
     * The item row (llVocThings) is shown only after getData loads an item list for a cems, vocs
     * or bound device and is hidden for every other type.
     */
    @BindView(R.id.tv_choose_things)
    TextView tvChooseThings;
    @BindView(R.id.ll_voc_things)
    LinearLayout llVocThings;
    @BindView(R.id.ll_choose_things)
    LinearLayout llChooseThings;
    @BindView(R.id.iv_sanjiao_things)
    ImageView ivSanJiaoThings;

    /**
     * Shows the unit of the chosen item; it is refreshed wherever the item changes: initData,
     * getData and the item popup's dismiss.
     */
    @BindView(R.id.tv_voc_thing_unit)
    TextView tvVocThingUnit;

    /**
     * Check marks for the three chart toggles handled in onClick; each image mirrors the matching
     * isShow flag below.
     */
    @BindView(R.id.iv_check_show_line)
    ImageView ivCheckShowLine;
    @BindView(R.id.iv_check_show_value)
    ImageView ivCheckShowValue;
    @BindView(R.id.iv_check_show_hightlight)
    ImageView ivCheckShowHightLight;

    /**
     * barChart and tvEmpty take turns: each path that shows one hides the other, so the screen
     * shows either bars or the empty text.
     */
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * llNextDay is made invisible when the chosen date is today, and the picker's upper bound is
     * the creation time, so no later day can be chosen.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_last_day)
    LinearLayout llLastDay;
    @BindView(R.id.ll_next_day)
    LinearLayout llNextDay;

    /**
     * Legend swatches and labels; setMyLegend decides how many show for the current device type.
     */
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
     * Chart toggle states; they are re-applied to every new BarData in getBarData, so a toggle
     * survives a reload of the data.
     */
    private boolean isShowLine = false;
    private boolean isShowValue = false;
    private boolean isShowHightLight = true;

    /**
     * Backs popDeviceAdapter; it is refilled with clear and addAll, never reassigned, so the
     * adapter keeps seeing the same list.
     */
    private List<DeviceBean> listDeviceBean = new ArrayList<>();
    /**
     * Device id and type form one pair: the device listener and getData need both non-empty before
     * loading anything, and both are reset to empty together when there is no device.
     */
    private String choosedDeviceId = "";
    private String choosedDeviceType = "";
    /**
     * The area level of the current choice; refreshAreaCompanyData and the area adapter set it.
     */
    private String choosedAreaId = "";
    /**
     * The lowest level of the area choice, compared with StreetData.getAreaId() when companies are
     * gathered for it.
     */
    private String choosedStreetId = "";
    /**
     * Backs whichever popCompanydapter is current; filled from MainActivity.cityDatas for the
     * chosen street.
     */
    private List<KeyValueBean> listCompany = new ArrayList<>();
    /**
     * Sent as the sole parameter of the device list request.
     */
    private String choosedCompanyId = "";


    /**
     * The three columns of the area popup: listCity holds all cities, and listArea and listStreet
     * hold the children of the selected city and area.
     */
    private List<CityData> listCity = new ArrayList<>();
    private List<AreaData> listArea = new ArrayList<>();
    private List<StreetData> listStreet = new ArrayList<>();

    /**
     * Items of the chosen device; choosedThingId is blank for device types without items and is
     * sent as-is to the hourly request.
     */
    private List<ThingBean> listThings = new ArrayList<>();
    private String choosedThingId = "";

    /**
     * Both times use the "yyyy-MM-dd HH:mm" shape; only the first 10 characters are shown or sent
     * to the server.
     */
    CustomDatePicker customDatePicker;
    private String showPickerEndTime;
    private String showPickerChoosedTime;

    /**
     * Kept so onDestroy can unregister it.
     */
    MainActivityCompanyAreaDataBroadcastReceiver areaDataBroadcastReceiver;

    /**
     * The rv fields are assigned only when the area popup is built, so the city click handler that
     * touches rvArea can only run after the popup has been shown once.
     */
    PopupWindow popChooseArea;
    private RecyclerView rvCity;
    private RecyclerView rvArea;
    private RecyclerView rvStreet;
    private PopChooseCityAdapter chooseCityAdapter;
    private PopChooseAreaAdapter chooseAreaAdapter;
    private PopChooseStreetAdapter chooseStreetAdapter;

    /**
     * Rebuilt on every open; popCompanydapter is then replaced by the adapter made for that popup.
     */
    PopupWindow popupWindowChooseFactory;
    PopStringListAdapter popCompanydapter;

    PopupWindow popupWindowChooseDevice;
    PopStringListChooseDeviceAdapter popDeviceAdapter;


    /**
     * One request object reused for every company; getDeviceList sets its parameter before each
     * post.
     */
    PostListDeviceByCompanyId postListDevice;
    /**
     * Reconciles the fetched devices with the current device choice, updates the device label,
     * then moves on to getData.
     */
    ApiListener postListDeviceListener = new ApiListener() {
        @Override
        public void success(ApiUtil apiUtil) {
            // Replaced in place so popDeviceAdapter, which holds this list, sees the new devices
            // after the notify below.
            listDeviceBean.clear();
            listDeviceBean.addAll(((PostListDeviceByCompanyId) apiUtil).listDeviceBean);
            boolean isChoosedDevice = false;

            // A device was already chosen (from the event or an earlier pick): keep it if the new
            // list still has it.
            if (!TextUtils.isEmpty(choosedDeviceId) && !choosedDeviceId.equals("") && !TextUtils.isEmpty(choosedDeviceType) && !choosedDeviceType.equals("")) {
                String deviceName = "";
                // Marks only the device matching both type and id, so the popup shows a single
                // checked row.
                for (DeviceBean bean : listDeviceBean) {
                    if (bean.getDeviceType().equals(choosedDeviceType) && bean.getDeviceId().equals(choosedDeviceId)) {
                        isChoosedDevice = true;
                        bean.setSelected(true);
                        deviceName = bean.getDeviceName();
                    } else {
                        bean.setSelected(false);
                    }
                }
                if (listDeviceBean.size() > 0) {
                    ivChooseDevice.setVisibility(View.VISIBLE);
                    // The previous device is not owned by this company, so the first device
                    // becomes the choice.
                    if (!isChoosedDevice) {
                        choosedDeviceId = listDeviceBean.get(0).getDeviceId();
                        choosedDeviceType = listDeviceBean.get(0).getDeviceType();
                        listDeviceBean.get(0).setSelected(true);
                        deviceName = listDeviceBean.get(0).getDeviceName();
                    }
                    // The type picks a suffix that Html.fromHtml renders bold and red after the
                    // name; an unlisted type gets a generic suffix.
                    String htmlName;
                    switch (choosedDeviceType) {
                        case "vocs":
                            htmlName = deviceName + "<b><font color=\"#F81C1E\">(VOC设备)</font></b>";
                            break;
                        case "cems":
                            htmlName = deviceName + "<b><font color=\"#F81C1E\">(cems设备)</font></b>";
                            break;
                        case "bound":
                            htmlName = deviceName + "<b><font color=\"#F81C1E\">(空气站)</font></b>";
                            break;
                        case "door":
                            htmlName = deviceName + "<b><font color=\"#F81C1E\">(门磁)</font></b>";
                            break;
                        case "kwh":
                            htmlName = deviceName + "<b><font color=\"#F81C1E\">(用电监测设备)</font></b>";
                            break;
                        default:
                            htmlName = deviceName + "<b><font color=\"#F81C1E\">(未知设备)</font></b>";
                    }
                    tvChooseDevice.setText(Html.fromHtml(htmlName));
                } else {
                    // No devices: the selection is blanked, the arrow hidden and the chart
                    // replaced by the empty text.
                    tvChooseDevice.setText("暂无设备");
                    ivChooseDevice.setVisibility(View.GONE);
                    barChart.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    choosedDeviceId = "";
                    choosedDeviceType = "";
                }
            } else {
                // No earlier choice: the first device is taken.
                if (listDeviceBean.size() > 0) {
                    listDeviceBean.get(0).setSelected(true);
                    choosedDeviceId = listDeviceBean.get(0).getDeviceId();
                    choosedDeviceType = listDeviceBean.get(0).getDeviceType();
                    String deviceName = listDeviceBean.get(0).getDeviceName();

                    String htmlName;
                    switch (choosedDeviceType) {
                        case "vocs":
                            htmlName = deviceName + "<b><font color=\"#F81C1E\">(VOC设备)</font></b>";
                            break;
                        case "cems":
                            htmlName = deviceName + "<b><font color=\"#F81C1E\">(cems设备)</font></b>";
                            break;
                        case "bound":
                            htmlName = deviceName + "<b><font color=\"#F81C1E\">(空气站)</font></b>";
                            break;
                        case "door":
                            htmlName = deviceName + "<b><font color=\"#F81C1E\">(门磁)</font></b>";
                            break;
                        case "kwh":
                            htmlName = deviceName + "<b><font color=\"#F81C1E\">(用电监测设备)</font></b>";
                            break;
                        default:
                            htmlName = deviceName + "<b><font color=\"#F81C1E\">(未知设备)</font></b>";
                    }
                    tvChooseDevice.setText(Html.fromHtml(htmlName));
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


            // getData runs even when the selection was blanked; in that case it only hides the
            // item row and sends nothing.
            popDeviceAdapter.notifyDataSetChanged();
            getData();
        }

        @Override
        public void failrure(ApiUtil apiUtil) {
            // On failure the device list and the selection are left as they were.
            toShortToast(apiUtil.msg);
        }
    };

    PopupWindow popChooseThings;
    CheckedJianCeXiangMuAdapter popChooseThingsAdapter;

    /**
     * One AlarmData per bar: entry i of the chart, index i of getColor and dataX[i] all refer to
     * listdatas[i].
     */
    private List<AlarmData> listdatas = new ArrayList<>();
    PostHourInfoList postHourInfoList;
    /**
     * Draws the fetched hours or, for an empty day, shows the empty text; both outcomes close the
     * loading dialog.
     */
    ApiListener posInfoListener = new ApiListener() {
        @Override
        public void success(ApiUtil apiUtil) {
            listdatas.clear();
            listdatas.addAll(((PostHourInfoList) apiUtil).listAlarmData);
            if (listdatas.size() > 0) {
                getBarData();
            } else {
                barChart.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }

            stopLoadingDialog();
        }

        @Override
        public void failrure(ApiUtil apiUtil) {
            stopLoadingDialog();
            toShortToast(apiUtil.msg);
        }
    };


    /**
     * The order matters: the requests and adapters must exist before initUserType, because that
     * path notifies adapters and may post requests right away; initTimePicker sets today's date
     * first so initChooseDate can replace it with the event time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_li_shi_shu_ju);
        ButterKnife.bind(this);
        changeStatusBarTextImgColor(false);
        setTitleName("历史数据");

        postListDevice = new PostListDeviceByCompanyId();
        postHourInfoList = new PostHourInfoList();

        initTimePicker();
        initRv();
        initBarChart();

        initUserType();
        iniBroadCast();

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in iniBroadCast.
        context.unregisterReceiver(areaDataBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Starts this screen for one event; the event supplies the initial date and, depending on the
     * user type, the area, company, device and item.
     */
    public static void open(Context context, EventListData eventListData) {
        Intent intent = new Intent();
        intent.setClass(context, LiShiShuJuActivity.class);
        intent.putExtra(KEY_DATA, eventListData);
        context.startActivity(intent);
    }

    /**
     * Type "2" users are tied to the area and company stored in preferences; other users start
     * from the event data and its street.
     */
    private void initUserType() {
        if (SPUtil.getUserType().equals("2")) {//用户类型为2时区域和企业固定，不可选择
            tvChooseArea.setText(SPUtil.get(context, "key_user_area_name", "").toString());
            tvChooseCompany.setText(SPUtil.get(context, "key_user_company_name", "").toString());
            // The stored area id is used as the street id that getCompanyList and
            // showPopWindowFactory match against.
            choosedStreetId = SPUtil.get(context, "key_user_area_id", "").toString();
            choosedCompanyId = SPUtil.get(context, "key_user_company_id", "").toString();

            EventListData data = (EventListData) getIntent().getSerializableExtra(KEY_DATA);
            initChooseDate(data);

            data = (EventListData) getIntent().getSerializableExtra(KEY_DATA);
            // Pre-selects the event's device and item. postListDeviceListener keeps the device if it
            // appears in the fetched list and otherwise falls back to the first device.
            choosedDeviceId = data.getDeviceId();
            choosedDeviceType = data.getDeviceType();
            choosedThingId = data.getThingId();


            // Goes straight to the device list for the fixed company, skipping the area and
            // company steps.
            getDeviceList();

            ivChooseCompany.setVisibility(View.GONE);
            ivChooseArea.setVisibility(View.GONE);
        } else {
            ivChooseArea.setVisibility(View.VISIBLE);
            ivChooseCompany.setVisibility(View.VISIBLE);
            // Resets the area columns to defaults, then initData overrides them with the event's
            // street, company, device and item.
            refreshAreaCompanyData();
            initData();
        }
    }

    /**
     * Registration goes through the receiver's own helper; the returned instance is stored for
     * unregistering.
     */
    private void iniBroadCast() {
        // On a refresh, the defaults are re-picked and then the company list is rebuilt for the
        // new street, which in turn reloads the devices. A type "2" user keeps the area and
        // company that initUserType set.
        areaDataBroadcastReceiver = MainActivityCompanyAreaDataBroadcastReceiver.registerAndgetInstence(context, new MainActivityCompanyAreaDataBroadcastReceiver.ReturnCallBack() {
            @Override
            public void refresh() {
                if (SPUtil.getUserType().equals("2")) {
                    return;
                }
                refreshAreaCompanyData();
                getCompanyList();
            }
        });
    }

    /**
     * Sets today as both the chosen date and the picker's upper bound, then builds the picker used
     * by the date label.
     */
    private void initTimePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        showPickerEndTime = sdf.format(new Date());
        showPickerChoosedTime = sdf.format(new Date());
        setTvDate();
        // getGapCount gives the day distance between the chosen date and now; 0 means today, when
        // there is no next day to step to.
        int days = StringUtils.getGapCount(DateUtil.strToDate(showPickerChoosedTime, "yyyy-MM-dd"), new Date());
        if (days == 0) {
            llNextDay.setVisibility(View.INVISIBLE);
        }

        // A picked date becomes the chosen time and immediately reloads the chart for that day.
        customDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {// 回调接口，获得选中的时间
                showPickerChoosedTime = time;
                setTvDate();
                getChartData();
            }
        }, "1900-01-01 00:00", showPickerEndTime);

        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * Shows the date part of the chosen time and hides the next-day button when that date is
     * today.
     */
    private void setTvDate() {
        tvDate.setText(showPickerChoosedTime.substring(0, 10));
        int days = StringUtils.getGapCount(DateUtil.strToDate(showPickerChoosedTime, "yyyy-MM-dd"), new Date());
        if (days == 0) {
            llNextDay.setVisibility(View.INVISIBLE);
        } else {
            llNextDay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new popup each time but attaches the long-lived area adapters, so the selection
     * flags from earlier visits stay visible.
     */
    private void showPopWindowArea(View view) {
        final View popView = LayoutInflater.from(context).inflate(R.layout.pop_bangong_choose_area, null);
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

        //这句就是应用泡泡窗口的
        popChooseArea = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside close it, which runs the dismiss
        // listener below.
        popChooseArea.setFocusable(true);
        popChooseArea.setOutsideTouchable(true);
        popChooseArea.setAnimationStyle(R.style.popmenu_animation);

        popChooseArea.showAsDropDown(view, 0, 8);
        // Undoes the bold label and up arrow that onClick set when opening.
        popChooseArea.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvChooseArea.setTypeface(null, Typeface.NORMAL);
                ivChooseArea.setImageResource(R.mipmap.down_333333);
            }
        });
    }

    /**
     * Rebuilds listCompany for the chosen street and shows it with a search field; this popup's
     * adapter also loads devices on a pick.
     */
    private void showPopWindowFactory(View view) {
        listCompany.clear();

        final View popView = LayoutInflater.from(context).inflate(R.layout.pop_string_choose_rv_input, null);
        final EditText etSearch = popView.findViewById(R.id.edt_search);
        // The keyboard's search action filters with the whole field text; other actions are left
        // to the system.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        popCompanydapter.getFilter().filter(etSearch.getText().toString());
                        return true;
                    default:
                        return false;
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Filters on each change; an emptied field filters with "" to bring the full list
                // back.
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
        RecyclerView recyclerView = popView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Walks every city, area and street; only the street whose id equals choosedStreetId adds
        // its companies, and nothing is added while no street is chosen.
        for (CityData cityData : MainActivity.cityDatas) {
            for (AreaData areaData : cityData.getListArea()) {
                for (StreetData streetData : areaData.getListStreet()) {
                    if (!TextUtils.isEmpty(choosedStreetId) && streetData.getAreaId().equals(choosedStreetId)) {
                        for (CompanyData company : streetData.getCompanyList()) {
                            listCompany.add(new KeyValueBean(company.getCompanyName(), company.getCompanyId()));
                        }
                    }
                }
            }
        }

        // Replaces the adapter made in initRv; getCompanyList later notifies whichever adapter is
        // current.
        popCompanydapter = new PopStringListAdapter(listCompany, new PopStringListAdapter.Listenner() {
            @Override
            public void onItemClick(KeyValueBean keyValueBean) {
                popupWindowChooseFactory.dismiss();
                tvChooseCompany.setText(keyValueBean.getName());
                choosedCompanyId = keyValueBean.getId();
                // An empty company id sends no device request.
                if (!TextUtils.isEmpty(choosedCompanyId)) {
                    getDeviceList();
                }
            }
        });
        recyclerView.setAdapter(popCompanydapter);

        //这句就是应用泡泡窗口的
        popupWindowChooseFactory = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowChooseFactory.setFocusable(true);
        popupWindowChooseFactory.setOutsideTouchable(true);
        popupWindowChooseFactory.setAnimationStyle(R.style.popmenu_animation);

        popupWindowChooseFactory.showAsDropDown(view, 0, 0);
        popupWindowChooseFactory.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvChooseCompany.setTypeface(null, Typeface.NORMAL);

                ivChooseCompany.setImageResource(R.mipmap.down_333333);
            }
        });
        // Runs the filter once with the field's current text before any typing.
        popCompanydapter.getFilter().filter(etSearch.getText().toString());
    }

    /**
     * The result arrives in postListDeviceListener, which carries on to getData.
     */
    private void getDeviceList() {
        postListDevice.setParam(choosedCompanyId);
        postListDevice.post(postListDeviceListener);
    }

    /**
     * Hides all eight legend views first, then shows two for kwh, four for bound, vocs and cems,
     * and one for door; any other type leaves the legend empty.
     */
    public void setMyLegend(String choosedDeviceType) {
        vBaoJing1.setVisibility(View.GONE);
        vBaoJing2.setVisibility(View.GONE);
        vBaoJing3.setVisibility(View.GONE);
        vBaoJing4.setVisibility(View.GONE);
        tvBaoJing1.setVisibility(View.GONE);
        tvBaoJing2.setVisibility(View.GONE);
        tvBaoJing3.setVisibility(View.GONE);
        tvBaoJing4.setVisibility(View.GONE);
        switch (choosedDeviceType) {
            case "kwh":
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
            case "bound":
            case "vocs":
            case "cems":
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
            case "door":
                vBaoJing1.setVisibility(View.VISIBLE);
                vBaoJing2.setVisibility(View.GONE);
                vBaoJing3.setVisibility(View.GONE);
                vBaoJing4.setVisibility(View.GONE);
                tvBaoJing1.setVisibility(View.VISIBLE);
                tvBaoJing2.setVisibility(View.GONE);
                tvBaoJing3.setVisibility(View.GONE);
                tvBaoJing4.setVisibility(View.GONE);
                tvBaoJing1.setText("开门次数");
                tvBaoJing2.setText("");
                tvBaoJing2.setText("");
                tvBaoJing3.setText("");
                tvBaoJing4.setText("");
                break;
        }
    }

    /**
     * Shows the shared device adapter in a new popup; a pick is handled by the adapter's listener
     * from initRv.
     */
    private void showPopWindowDevice(View view) {
        final View popView = LayoutInflater.from(context).inflate(R.layout.pop_string_choose_rv_history, null);
        RecyclerView recyclerView = popView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(popDeviceAdapter);
        //这句就是应用泡泡窗口的
        popupWindowChooseDevice = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowChooseDevice.setFocusable(true);
        popupWindowChooseDevice.setOutsideTouchable(true);
        popupWindowChooseDevice.setAnimationStyle(R.style.popmenu_animation);

        popupWindowChooseDevice.showAsDropDown(view, 0, 0);
        popupWindowChooseDevice.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvChooseDevice.setTypeface(null, Typeface.NORMAL);

                ivChooseDevice.setImageResource(R.mipmap.down_333333);
            }
        });
    }

    /**
     * Item picks only move the selection flag; the chosen item is read and applied when the popup
     * closes.
     */
    private void showChooseThings(View view) {
        final View popView = LayoutInflater.from(context).inflate(R.layout.pop_jiancexiangmu_check_rv, null);
        TextView tvReset, tvSure;
        RecyclerView recyclerView;
        tvReset = popView.findViewById(R.id.tv_btn_reset);
        tvSure = popView.findViewById(R.id.tv_btn_sure);
        recyclerView = popView.findViewById(R.id.rv);
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset selects the first item so one item is always selected while the list is
                // non-empty.
                for (int i = 0; i < listThings.size(); i++) {
                    listThings.get(i).setSelected(false);
                }
                if (listThings.size() > 0) {
                    listThings.get(0).setSelected(true);
                }
                popChooseThingsAdapter.notifyDataSetChanged();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popChooseThings.dismiss();
            }
        });
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(popChooseThingsAdapter);
        //这句就是应用泡泡窗口的
        popChooseThings = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popChooseThings.setFocusable(true);
        // Unlike the other popups, outside touches are turned off here.
        popChooseThings.setOutsideTouchable(false);
        popChooseThings.setAnimationStyle(R.style.popmenu_animation);

        popChooseThings.showAsDropDown(view, 0, 0);
        // Every dismiss reloads the chart, even when the item did not change.
        popChooseThings.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvChooseThings.setTypeface(null, Typeface.NORMAL);
                ivSanJiaoThings.setImageResource(R.mipmap.sanjiao_xia);

                // Takes the selected item's name, id and unit; if several were selected the last
                // one in the list wins.
                for (ThingBean thingBean : listThings) {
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
     * Finds the street matching choosedStreetId anywhere in the tree, marks its city, area and
     * street as selected, loads its sibling areas and streets into the columns, then builds the
     * company list.
     */
    private void initChooseStreet() {
        for (CityData cityData : listCity) {
            cityData.setSelected(false);
            for (AreaData areaData : cityData.getListArea()) {
                areaData.setSelected(false);
                for (StreetData streetData : areaData.getListStreet()) {
                    // Every street flag is rewritten; city and area flags are cleared before their
                    // streets are checked and set again only on a match.
                    if (choosedStreetId.equals(streetData.getAreaId())) {
                        tvChooseArea.setText(streetData.getAreaName());
                        listStreet.clear();
                        listStreet.addAll(areaData.getListStreet());
                        listArea.clear();
                        listArea.addAll(cityData.getListArea());

                        streetData.setSelected(true);
                        areaData.setSelected(true);
                        cityData.setSelected(true);
                    } else {
                        streetData.setSelected(false);
                    }
                }
            }
        }
        chooseCityAdapter.notifyDataSetChanged();
        chooseAreaAdapter.notifyDataSetChanged();
        chooseStreetAdapter.notifyDataSetChanged();
        getCompanyList();
    }

    /**
     * Seeds every selection from the event, so the chain initChooseStreet, getCompanyList, device
     * listener and getData keeps the event's company, device and item when they still exist.
     */
    private void initData() {
        EventListData data = (EventListData) getIntent().getSerializableExtra(KEY_DATA);
        choosedStreetId = data.getAreaId();
        tvChooseArea.setText(data.getAreaName());
        choosedCompanyId = data.getCompanyId();
        tvChooseCompany.setText(data.getCompanyName());
        choosedDeviceId = data.getDeviceId();
        choosedDeviceType = data.getDeviceType();
        String deviceName = data.getDeviceName();
        String htmlName;
        // Uses the same suffix rule as the device listener, so the label looks identical before
        // the device list arrives.
        switch (choosedDeviceType) {
            case "vocs":
                htmlName = deviceName + "<b><font color=\"#F81C1E\">(VOC设备)</font></b>";
                break;
            case "cems":
                htmlName = deviceName + "<b><font color=\"#F81C1E\">(cems设备)</font></b>";
                break;
            case "bound":
                htmlName = deviceName + "<b><font color=\"#F81C1E\">(空气站)</font></b>";
                break;
            case "door":
                htmlName = deviceName + "<b><font color=\"#F81C1E\">(门磁)</font></b>";
                break;
            case "kwh":
                htmlName = deviceName + "<b><font color=\"#F81C1E\">(用电监测设备)</font></b>";
                break;
            default:
                htmlName = deviceName + "<b><font color=\"#F81C1E\">(未知设备)</font></b>";
        }
        tvChooseDevice.setText(Html.fromHtml(htmlName));
        choosedThingId = data.getThingId();
        tvChooseThings.setText(data.getThingName());
        tvVocThingUnit.setText("单位：" + data.getThingUnit());
        // The date is set before initChooseStreet starts the request chain, so the first chart
        // request uses the event's day.
        initChooseDate(data);
        initChooseStreet();
    }

    /**
     * Needs at least 16 characters, the length of "yyyy-MM-dd HH:mm"; a shorter or empty event
     * time keeps the current chosen time and only refreshes the next-day button.
     */
    private void initChooseDate(EventListData data) {
        if (!TextUtils.isEmpty(data.getDataTime()) && data.getDataTime().length() >= 16) {
            showPickerChoosedTime = data.getDataTime().substring(0, 16);
            tvDate.setText(showPickerChoosedTime.substring(0, 10));
        }
        int days = StringUtils.getGapCount(DateUtil.strToDate(showPickerChoosedTime, "yyyy-MM-dd"), new Date());
        if (days == 0) {
            llNextDay.setVisibility(View.INVISIBLE);
        } else {
            llNextDay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the area columns from MainActivity.cityDatas and selects the first city, its first
     * area and that area's first street as the default choice.
     */
    private void refreshAreaCompanyData() {
        listCity.clear();
        listArea.clear();
        listStreet.clear();
        if (MainActivity.cityDatas.size() > 0) {
            listCity.addAll(MainActivity.cityDatas);
            listCity.get(0).setSelected(true);
            // Clears every area's flag before the first one is set again below.
            for (AreaData area : listCity.get(0).getListArea()) {
                area.setSelected(false);//默认全部设置为不选择
                listArea.add(area);
            }
        }
        if (listArea.size() > 0) {
            listArea.get(0).setSelected(true);
            choosedAreaId = listArea.get(0).getAreaId();
            // An area without streets leaves listStreet empty, which takes the no-street branch
            // below.
            if (listArea.get(0).getListStreet().size() > 0) {
                listArea.get(0).getListStreet().get(0).setSelected(true);
                listStreet.addAll(listArea.get(0).getListStreet());
            }
        } else choosedAreaId = "";
        if (listStreet.size() > 0) {
            tvChooseArea.setText(listStreet.get(0).getAreaName());
            listStreet.get(0).setSelected(true);
            choosedStreetId = listStreet.get(0).getAreaId();
        } else {
            tvChooseArea.setText("请选择区域");
            choosedStreetId = "";
            tvChooseCompany.setText("请选择企业");
            choosedCompanyId = "";
        }
        chooseCityAdapter.notifyDataSetChanged();
        chooseAreaAdapter.notifyDataSetChanged();
        chooseStreetAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the companies of the chosen street, keeps the current company if it is among them
     * or takes the first, and then asks for its devices.
     */
    private void getCompanyList() {
        listCompany.clear();
        for (CityData cityData : MainActivity.cityDatas) {
            for (AreaData areaData : cityData.getListArea()) {
                for (StreetData streetData : areaData.getListStreet()) {
                    if (streetData.getAreaId().equals(choosedStreetId)) {
                        for (CompanyData company : streetData.getCompanyList()) {
                            listCompany.add(new KeyValueBean(company.getCompanyName(), company.getCompanyId()));
                        }
                    }
                }
            }
        }
        // A company is already chosen: keep it when the street still lists it.
        if (!TextUtils.isEmpty(choosedCompanyId) && !choosedCompanyId.equals("")) {
            boolean isChoosed = false;
            for (KeyValueBean keyValueBean : listCompany) {
                if (keyValueBean.getId().equals(choosedCompanyId)) {
                    isChoosed = true;
                }
            }
            if (listCompany.size() > 0) {
                ivChooseCompany.setVisibility(View.VISIBLE);
                // The earlier company is not on this street, so the first one replaces it.
                if (!isChoosed) {
                    choosedCompanyId = listCompany.get(0).getId();
                    tvChooseCompany.setText(listCompany.get(0).getName());
                }
                if (!TextUtils.isEmpty(choosedCompanyId))
                    getDeviceList();
            } else {
                // The street has no companies, so the company is blanked.
                choosedCompanyId = "";
                tvChooseCompany.setText("暂无企业");
                ivChooseCompany.setVisibility(View.GONE);
            }
        } else {
            // No company was chosen yet, so the first one is taken.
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
            getData();
        }
        // Notifies whichever company adapter is current, the one from initRv or the last popup's.
        popCompanydapter.notifyDataSetChanged();
    }

    /**
     * Creates every popup adapter once over the shared lists; the popups built later reuse these
     * adapters.
     */
    private void initRv() {
        // Filled here so the city adapter starts with data; refreshAreaCompanyData clears and
        // refills the same list.
        listCity.addAll(MainActivity.cityDatas);
        // A city pick only refills the area column; the street column and the chosen ids stay as
        // they were until a street is picked.
        chooseCityAdapter = new PopChooseCityAdapter(listCity, new PopChooseCityAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                for (CityData cityData : listCity) {
                    cityData.setSelected(false);
                }
                listCity.get(position).setSelected(true);
                chooseCityAdapter.notifyDataSetChanged();

                // Hides the area column when the city has no areas instead of showing an empty
                // list.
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
        // An area pick records choosedAreaId and refills the street column; nothing is committed
        // yet.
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
        // A street pick commits the area choice: it closes the popup, updates the label and
        // rebuilds the company list.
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
                // Skipped for an empty street id, so the previous company list stays.
                if (!TextUtils.isEmpty(choosedStreetId)) {
                    getCompanyList();
                }
            }
        });

        // Only records the company; showPopWindowFactory replaces this adapter with one that also
        // loads devices before the list is shown.
        popCompanydapter = new PopStringListAdapter(listCompany, new PopStringListAdapter.Listenner() {
            @Override
            public void onItemClick(KeyValueBean keyValueBean) {
                popupWindowChooseFactory.dismiss();
                tvChooseCompany.setText(keyValueBean.getName());
                choosedCompanyId = keyValueBean.getId();
            }
        });

        // A device pick updates the id, type and label, then getData reloads the items and the
        // chart.
        popDeviceAdapter = new PopStringListChooseDeviceAdapter(listDeviceBean, new PopStringListChooseDeviceAdapter.Listenner() {
            @Override
            public void onItemClick(DeviceBean deviceBean) {
                popupWindowChooseDevice.dismiss();
                choosedDeviceId = deviceBean.getDeviceId();
                choosedDeviceType = deviceBean.getDeviceType();
                String deviceName = deviceBean.getDeviceName();
                String htmlName;

                switch (choosedDeviceType) {
                    case "vocs":
                        htmlName = deviceName + "<b><font color=\"#F81C1E\">(VOC设备)</font></b>";
                        break;
                    case "cems":
                        htmlName = deviceName + "<b><font color=\"#F81C1E\">(cems设备)</font></b>";
                        break;
                    case "bound":
                        htmlName = deviceName + "<b><font color=\"#F81C1E\">(空气站)</font></b>";
                        break;
                    case "door":
                        htmlName = deviceName + "<b><font color=\"#F81C1E\">(门磁)</font></b>";
                        break;
                    case "kwh":
                        htmlName = deviceName + "<b><font color=\"#F81C1E\">(用电监测设备)</font></b>";
                        break;
                    default:
                        htmlName = deviceName + "<b><font color=\"#F81C1E\">(未知设备)</font></b>";
                }
                tvChooseDevice.setText(Html.fromHtml(htmlName));
                getData();
            }
        });

        // Single choice: a tap clears every flag and marks only the tapped item.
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
     * Fixed values for the optional limit lines in showLimLine; they do not come from the per-hour
     * alarm values.
     */
    int normalLimit = 60;
    int urgentLimit = 120;
    int seriousLimit = 180;

    /**
     * Reused for every draw and cleared first.
     */
    ArrayList<BarEntry> barValueSet = new ArrayList<BarEntry>();


    /**
     * The renderer and the axis formatter hold this list itself, so it must be changed in place
     * and never reassigned.
     */
    List<String> dataX = new ArrayList<>();
    /**
     * Filled with each hour's alarm value beside the bars.
     */
    List<Double> dataAlarmValue = new ArrayList<>();//报警阈值区间


    /**
     * Turns listdatas into bars, one per hour at x = index, colours them by alarm level and
     * re-applies the toggles.
     */
    private void getBarData() {
        barChart.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);

        barValueSet.clear();
        dataX.clear();
        dataAlarmValue.clear();
        // Types outside these cases add no entries, so the chart gets an empty data set.
        switch (choosedDeviceType) {
            case "vocs":
            case "cems":
            case "bound":
            case "kwh":
                // A missing value still gets a bar at its index, at height 0 and tagged "isEmpty",
                // so later bars keep their positions and getColor can draw it transparent.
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
            case "door":
                for (int i = 0; i < listdatas.size(); i++) {
                    if (listdatas.get(i).getCount() != null) {
                        // Door devices chart the count as a whole number instead of the value.
                        barValueSet.add(new BarEntry(i, listdatas.get(i).getCount().intValue()));
                    } else {
                        barValueSet.add(new BarEntry(i, 0, "isEmpty"));
                    }
                    dataAlarmValue.add(listdatas.get(i).getAlarmValue());
                    dataX.add(listdatas.get(i).getTimeStr());
                }
                break;
        }

        // Colours each bar from its hour's alarm level: for example level "2" returns
        // mColors.get(2), the third colour set below; a missing or unknown level uses the first
        // colour.
        BarDataSet barDataSet = new BarDataSet(barValueSet, "") {
            @Override
            public int getColor(int index) {
                // Bars tagged "isEmpty" are drawn in the transparent colour before the level is
                // looked at.
                if (getEntryForIndex(index).getData() != null) {
                    if (getEntryForIndex(index).getData().equals("isEmpty"))
                        return getResources().getColor(R.color.trans_color);
                }
                if (listdatas.get(index).getAlarmLever() == null)
                    return mColors.get(0);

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
        };
        // The order of these four colours is the level order 0 to 3 that getColor indexes, so
        // reordering them recolours the levels.
        barDataSet.setColors(getResources().getColor(R.color.address_nongdu_1),
                getResources().getColor(R.color.address_nongdu_2),
                getResources().getColor(R.color.address_nongdu_3),
                getResources().getColor(R.color.address_nongdu_4));
        barDataSet.setBarShadowColor(Color.parseColor("#F2F5FA"));

        BarData barData = new BarData(barDataSet);
        // This default is replaced just below by the current isShowValue.
        barData.setDrawValues(false);
        barData.setBarWidth(0.4f);
        barData.setValueTextSize(10f);
        barChart.setData(barData);
        // A fresh BarData loses the toggle states, so they are applied again here.
        if (barChart.getBarData() != null) {
            barChart.getBarData().setDrawValues(isShowValue);
            switch (choosedDeviceType) {
                case "vocs":
                case "cems":
                case "bound":
                case "kwh":
                    // Three decimals for measured values and none for door counts.
                    barChart.getBarData().setValueFormatter(new DefaultValueFormatter(3));
                    break;
                case "door":
                    barChart.getBarData().setValueFormatter(new DefaultValueFormatter(0));
                    break;
            }
            barChart.getBarData().setHighlightEnabled(isShowHightLight);
        }
        // Half a unit of margin on each side keeps the edge bars whole: with 24 hours the axis
        // runs from -0.5 to 23.5.
        barChart.getXAxis().setAxisMinimum(-0.5f);
        barChart.getXAxis().setAxisMaximum(barChart.getData().getXMax() + 0.5f);
        barChart.invalidate();
    }

    /**
     * Applies the shared chart settings, then attaches a renderer and a label formatter that both
     * read dataX.
     */
    private void initBarChart() {
        MyChartSetUtils.barChartSet(context, barChart);
        barChart.getLegend().setEnabled(false);
        barChart.setExtraOffsets(0f, 0, 0, 15f);
        // The renderer is handed the dataX list itself, so it sees every later refill.
        barChart.setRenderer(new MyBarChartRenderer(barChart, barChart.getAnimator(), barChart.getViewPortHandler(), dataX));

        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // Only whole, in-range positions get a label, and the label is the last two
                // characters of that hour's time string plus the hour suffix; positions between
                // bars or in the margins stay blank.
                if (v % 1 == 0 && !(v < 0) && !(v >= dataX.size())) {
                    if (dataX.size() == 0) return "";
                    String time = dataX.get((int) v);
                    return time.substring(time.length() - 2) + "时";
                }
                return "";
            }
        });
    }

    /**
     * 获取柱状数据
     */
    private void getData() {
        // Cems, vocs and bound devices first load their item list and choose an item; other types
        // clear the item and go straight to the chart; with no device nothing is requested.
        if (!TextUtils.isEmpty(choosedDeviceId) && !TextUtils.isEmpty(choosedDeviceType)) {
            if (choosedDeviceType.equals("cems") || choosedDeviceType.equals("vocs") || choosedDeviceType.equals("bound")) {
                // A new request per call, bound to the current device id.
                PostVocThingList postVocThingList = new PostVocThingList(choosedDeviceId);
                postVocThingList.post(new ApiListener() {
                    @Override
                    public void success(ApiUtil apiUtil) {
                        listThings.clear();
                        listThings.addAll(((PostVocThingList) apiUtil).listThingData);

                        // An empty item list sends no chart request, so the chart keeps whatever
                        // it showed before.
                        if (listThings.size() > 0) {
                            // Keeps the item from the event or an earlier choice when this device
                            // has it, and otherwise takes the first item.
                            if (TextUtils.isEmpty(choosedThingId)) {
                                choosedThingId = listThings.get(0).getId();
                                tvChooseThings.setText(listThings.get(0).getName());
                                tvVocThingUnit.setText("单位：" + listThings.get(0).getUnit());
                                listThings.get(0).setSelected(true);
                            } else {
                                boolean isFind = false;
                                for (int i = 0; i < listThings.size(); i++) {
                                    if (choosedThingId.equals(listThings.get(i).getId())) {
                                        isFind = true;
                                        listThings.get(i).setSelected(true);
                                        tvChooseThings.setText(listThings.get(i).getName());
                                        tvVocThingUnit.setText("单位：" + listThings.get(i).getUnit());
                                    } else listThings.get(i).setSelected(false);
                                }
                                if (!isFind) {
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
                    public void failrure(ApiUtil apiUtil) {

                    }
                });
            } else {
                // These types have no items, so the hourly request goes out with a blank item id.
                choosedThingId = "";
                llVocThings.setVisibility(View.GONE);
                getChartData();
            }
        } else {
            llVocThings.setVisibility(View.GONE);
        }


    }

    /**
     * Asks for the chosen day from 00:00:00 to 23:59:59, built from the yyyy-MM-dd part of the
     * chosen time, and refreshes the legend for the current type first.
     */
    private void getChartData() {
        setMyLegend(choosedDeviceType);
        // The request object is shared, so the old parameters are cleared before the new ones are
        // set.
        postHourInfoList.clearParams();
        postHourInfoList.setParams(choosedThingId, showPickerChoosedTime.substring(0, 10) + " 00:00:00", showPickerChoosedTime.substring(0, 10) + " 23:59:59", choosedDeviceType, choosedDeviceId);
        postHourInfoList.post(posInfoListener);
    }

    /**
     * One handler for every clickable row; each selector row toggles its popup, so a second tap
     * closes it.
     */
    @OnClick({R.id.rl_btn_left, R.id.ll_choose_area, R.id.ll_choose_factory, R.id.ll_choose_address,
            R.id.ll_show_line, R.id.ll_show_value, R.id.ll_show_hightlight, R.id.ll_choose_things,
            R.id.tv_date, R.id.ll_last_day, R.id.ll_next_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_btn_left:
                onBackPressed();
                break;
            case R.id.ll_choose_area:
                // The area and company rows do nothing for type "2" users, whose area and company
                // are fixed.
                if (!SPUtil.getUserType().equals("2")) {
                    if (popChooseArea != null && popChooseArea.isShowing()) {
                        popChooseArea.dismiss();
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
                        showPopWindowFactory(llChooseCompany);
                        tvChooseCompany.setTypeface(null, Typeface.BOLD);
                        ivChooseCompany.setImageResource(R.mipmap.up_333333);
                    }
                }
                break;
            case R.id.ll_choose_address:
                if (popupWindowChooseDevice != null && popupWindowChooseDevice.isShowing()) {
                    popupWindowChooseDevice.dismiss();
                } else {
                    showPopWindowDevice(llChooseDevice);
                    tvChooseDevice.setTypeface(null, Typeface.BOLD);
                    ivChooseDevice.setImageResource(R.mipmap.up_333333);
                }
                break;

            // Adds or removes the three fixed limit lines.
            case R.id.ll_show_line:
                isShowLine = !isShowLine;
                ivCheckShowLine.setImageResource(isShowLine ? R.mipmap.table_check_true : R.mipmap.table_check_fales);
                showLimLine();
                break;
            case R.id.ll_show_value:
                isShowValue = !isShowValue;
                ivCheckShowValue.setImageResource(isShowValue ? R.mipmap.table_check_true : R.mipmap.table_check_fales);
                // There is no BarData until the first draw, so only the flag and the check mark
                // change then; getBarData applies the flag later.
                if (barChart.getBarData() != null) {
                    barChart.getBarData().setDrawValues(isShowValue);
                }
                barChart.invalidate();
                break;
            case R.id.ll_show_hightlight:
                isShowHightLight = !isShowHightLight;
                ivCheckShowHightLight.setImageResource(isShowHightLight ? R.mipmap.table_check_true : R.mipmap.table_check_fales);
                if (barChart.getBarData() != null) {
                    barChart.getBarData().setHighlightEnabled(isShowHightLight);
                }
                barChart.invalidate();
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

            case R.id.tv_date://时间选择
                customDatePicker.show(showPickerChoosedTime);
                break;
            // DateUtils receives only the yyyy-MM-dd part. Its result must be at least 10
            // characters, because setTvDate and getChartData cut the first 10.
            case R.id.ll_last_day:
                // Stepping a day reloads the chart the same way a picker choice does.
                showPickerChoosedTime = DateUtils.getLastDay(showPickerChoosedTime.substring(0, 10));
                setTvDate();
                getChartData();
                break;
            case R.id.ll_next_day:
                showPickerChoosedTime = DateUtils.getNextDay(showPickerChoosedTime.substring(0, 10));
                setTvDate();
                getChartData();
                break;
        }
    }


    /**
     * Turning the lines on adds three lines at the fixed limits; turning them off removes every
     * limit line from the left axis.
     */
    private void showLimLine() {
        if (isShowLine) {//普通、紧急、严重报警线
            LimitLine normalLine = new LimitLine(normalLimit, "普通:" + normalLimit);
            normalLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            normalLine.setLineColor(getResources().getColor(R.color.address_nongdu_1));
            normalLine.setLineWidth(1f);
            normalLine.setTextSize(12f);
            normalLine.setTextColor(getResources().getColor(R.color.color_3c3b3b));

            LimitLine urgentLine = new LimitLine(urgentLimit, "紧急" + urgentLimit);
            urgentLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            urgentLine.setLineColor(getResources().getColor(R.color.address_nongdu_2));
            urgentLine.setLineWidth(1f);
            urgentLine.setTextSize(12f);
            urgentLine.setTextColor(getResources().getColor(R.color.color_3c3b3b));

            LimitLine seriousLine = new LimitLine(seriousLimit, "严重" + seriousLimit);
            seriousLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            seriousLine.setLineColor(getResources().getColor(R.color.address_nongdu_3));
            seriousLine.setLineWidth(1f);
            seriousLine.setTextSize(12f);
            seriousLine.setTextColor(getResources().getColor(R.color.color_3c3b3b));


            barChart.getAxisLeft().addLimitLine(normalLine);
            barChart.getAxisLeft().addLimitLine(urgentLine);
            barChart.getAxisLeft().addLimitLine(seriousLine);
        } else {
            barChart.getAxisLeft().removeAllLimitLines();
        }
        barChart.invalidate();
    }

    /**
     * Its body is empty, so calling it has no effect.
     */
    public void refreshData(String czhl, String czyZzhl, String lscsForczhl, String sspm, String nd, String ndYzdj, String pm25, String tem) {
    }

}
