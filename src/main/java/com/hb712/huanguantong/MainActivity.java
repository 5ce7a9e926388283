/*
 * Hosts the main screen's five bottom tabs and loads the supervision area tree once at start.
 * onCreate binds the views, shows tab 0 and then posts the area request. Taps on the bottom bars
 * go through onClick to showTab, which creates each tab's fragment on first use and afterwards
 * only hides and shows it, so each fragment keeps its state while the activity lives. Loaded areas
 * replace the contents of the static cityDatas list, which other screens can read, and a broadcast
 * then tells the pages to refresh.
 */
package com.hb712.huanguantong;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.beans.CityData;
import com.hb712.huanguantong.broadcast.MainActivityCompanyAreaDataBroadcastReceiver;
import com.hb712.huanguantong.fragment.MainFragmentBanGong_Company;
import com.hb712.huanguantong.fragment.MainFragmentBanGong_Device;
import com.hb712.huanguantong.fragment.MainFragmentLiShiShuJu;
import com.hb712.huanguantong.fragment.MainFragmentMapTian;
import com.hb712.huanguantong.fragment.MainFragmentMesageMain;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostListAreaData;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 主页: 底部五个页签(地图, 企业上报, 设备报警, 历史数据, 消息)，并加载监督区域数据
 */
public class MainActivity extends BaseActivity {
    /**
     * 监督区域 城市-区县-街道-企业, 加载后以 MainActivityCompanyAreaDataBroadcastReceiver 通知各页面
     */
    public static List<CityData> cityDatas = new ArrayList<>();

    /**
     * Filled by ButterKnife.bind in onCreate; bars 1 to 5 hold the icon, label and clickable area
     * of tabs 0 to 4.
     */
    @BindView(R.id.iv_bottom_1)
    ImageView ivBottom1;
    @BindView(R.id.tv_bottom_1)
    TextView tvBottom1;
    @BindView(R.id.ll_bottom_1)
    LinearLayout llBottom1;
    @BindView(R.id.iv_bottom_2)
    ImageView ivBottom2;
    @BindView(R.id.tv_bottom_2)
    TextView tvBottom2;
    @BindView(R.id.ll_bottom_2)
    LinearLayout llBottom2;
    @BindView(R.id.iv_bottom_3)
    ImageView ivBottom3;
    @BindView(R.id.tv_bottom_3)
    TextView tvBottom3;
    @BindView(R.id.ll_bottom_3)
    LinearLayout llBottom3;
    @BindView(R.id.iv_bottom_4)
    ImageView ivBottom4;
    @BindView(R.id.tv_bottom_4)
    TextView tvBottom4;
    @BindView(R.id.ll_bottom_4)
    LinearLayout llBottom4;
    @BindView(R.id.iv_bottom_5)
    ImageView ivBottom5;
    @BindView(R.id.tv_bottom_5)
    TextView tvBottom5;
    @BindView(R.id.ll_bottom_5)
    LinearLayout llBottom5;
    @BindView(R.id.v_point_mine)
    View vPointMine;
    @BindView(R.id.v_point_4)
    View vPoint4;

    /**
     * One slot per tab, filled lazily by showTab; once set, a slot keeps the same fragment
     * instance for the activity's life.
     */
    private final Fragment[] fragments = new Fragment[5];
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarTextImgColor(true);
        setContentView(R.layout.activity_main);
        // Must follow setContentView and come before showTab, which reads the bound icons and
        // labels.
        ButterKnife.bind(this);
        showTab(0);
        // Asynchronous; until it succeeds, cityDatas keeps whatever it held before, which is empty
        // on a first launch.
        loadAreaData();
    }

    /**
     * All five bars share one handler; bar n maps to tab index n-1.
     */
    @OnClick({R.id.ll_bottom_1, R.id.ll_bottom_2, R.id.ll_bottom_3, R.id.ll_bottom_4, R.id.ll_bottom_5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom_1:
                showTab(0);
                break;
            case R.id.ll_bottom_2:
                showTab(1);
                break;
            case R.id.ll_bottom_3:
                showTab(2);
                break;
            case R.id.ll_bottom_4:
                showTab(3);
                break;
            case R.id.ll_bottom_5:
                showTab(4);
                break;
        }
    }

    /**
     * 各页签的页面
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new MainFragmentMapTian();

            case 1:
                return new MainFragmentBanGong_Company();

            case 2:
                return new MainFragmentBanGong_Device();

            case 3:
                return new MainFragmentLiShiShuJu();

            default:
                return new MainFragmentMesageMain();
        }
    }

    /**
     * 显示页签, 并标记选中的图标和文字
     */
    private void showTab(int index) {
        // Re-tapping the shown tab returns early, so no empty transaction is committed.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Skipped on the first call, when currentTab is still -1.
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        // First visit creates the fragment and adds it to fl_main_content; later visits only show
        // the kept instance. For example, 0 → 2 → 0 adds tab 0 once and just shows it again on the
        // last step.
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.fl_main_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // Lets the switch go through even after the activity's state has been saved; such a change
        // can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        currentTab = index;

        // Both arrays follow tab order, so loop index i is tab i; exactly one icon ends up
        // selected and one label in main_color.
        ImageView[] icons = {ivBottom1, ivBottom2, ivBottom3, ivBottom4, ivBottom5};
        TextView[] texts = {tvBottom1, tvBottom2, tvBottom3, tvBottom4, tvBottom5};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == index);
            texts[i].setTextColor(getResources().getColor(i == index ? R.color.main_color : R.color.color_9a9a9a));
        }
    }

    /**
     * 加载监督区域, 然后通知各页面刷新
     */
    private void loadAreaData() {
        new PostListAreaData().post(new ApiListener() {
            @Override
            public void success(ApiUtil apiUtil) {
                // Clearing and refilling keeps the same static list object, so code holding a
                // reference to cityDatas sees the new contents.
                cityDatas.clear();
                cityDatas.addAll(((PostListAreaData) apiUtil).listAreaData);
                // Sent only after the list is refilled, so receivers that read cityDatas find the
                // new data.
                MainActivityCompanyAreaDataBroadcastReceiver.sendBoardcast(context);
            }

            @Override
            public void failrure(ApiUtil apiUtil) {
                // On failure cityDatas is unchanged and no broadcast is sent.
                toShortToast(apiUtil.msg);
            }
        });
    }
}
