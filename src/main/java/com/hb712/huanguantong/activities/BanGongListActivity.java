/*
 * Reads an area id, company id, status and tab type from the launching intent and gives the first
 * three to both list fragments. Those fragments are paged in a MyViewPager whose touch listener
 * swallows every touch, so page changes come only from setCurrentItem calls. onPageSelected keeps
 * the underline indicators in step with the current page. open is the way in, writing the four
 * extras that onCreate and initVp read back.
 */
package com.hb712.huanguantong.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.fragment.MainFragmentBanGong_Company;
import com.hb712.huanguantong.fragment.MainFragmentBanGong_Device;
import com.hb712.huanguantong.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-page screen with the company list at index 0 and the device list at index 1. It opens on
 * the page of its tab type; after that, pages change only through the tab buttons.
 */
public class BanGongListActivity extends BaseActivity {

    /**
     * Extra keys written by open and read back in onCreate and initVp, so both sides must use
     * these same constants.
     */
    public final static String KEY_AREA_ID = "key_area_id";
    public final static String KEY_COMPANY_ID = "key_company_id";
    public final static String KEY_STATUS = "key_status";
    /**
     * Its value is 0 for the company page or 1 for the device page, because the page index is the
     * position in fragmentList.
     */
    public final static String KEY_TAB_TAPE = "key_type";

    @BindView(R.id.rl_tab_company_add)
    RelativeLayout rlTabCompanyAdd;
    @BindView(R.id.v_tab_company_add)
    View vTabCompanyAdd;
    @BindView(R.id.rl_tab_device_add)
    RelativeLayout rlTabDeviceAdd;
    @BindView(R.id.v_tab_device_add)
    View vTabDeviceAdd;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;


    private PagerAdapter pagerAdapter;
    /**
     * Company is added first and device second, so index 0 is the company page and index 1 is the
     * device page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    MainFragmentBanGong_Company fragmentBanGong_company;
    MainFragmentBanGong_Device fragmentBanGong_device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarTextImgColor(false);
        setContentView(R.layout.activity_ban_gong_list);
        ButterKnife.bind(this);

        // Must run before setCurrentItem, since the adapter that setCurrentItem needs is attached
        // inside initVp.
        initVp();
        // A missing tab type defaults to 0. The indicator is set here because moving the pager to
        // the page it already shows fires no page change.
        selectedTab(getIntent().getIntExtra(KEY_TAB_TAPE, 0));
        viewPager.setCurrentItem(getIntent().getIntExtra(KEY_TAB_TAPE, 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back finishes through onBackPressed, and each tab button moves the pager only if it is not
     * already on that page.
     */
    @OnClick({R.id.rl_btn_left, R.id.rl_tab_company_add,R.id.rl_tab_device_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_btn_left:
                onBackPressed();
                break;
            case R.id.rl_tab_company_add:
                // setCurrentItem on the current page would fire no onPageSelected, so the check
                // only skips a call with no effect.
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.rl_tab_device_add:
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                }
                break;
            default:
        }
    }

    /**
     * The tab type should be 0 or 1; any other value leaves both indicators as the layout set
     * them, since selectedTab has no matching case.
     */
    public static void open(Context context, String areaId,String companyId,int status,int tabType) {
        Intent intent = new Intent();
        intent.setClass(context, BanGongListActivity.class);
        intent.putExtra(KEY_AREA_ID, areaId);
        intent.putExtra(KEY_COMPANY_ID, companyId);
        intent.putExtra(KEY_STATUS, status);
        intent.putExtra(KEY_TAB_TAPE, tabType);
        context.startActivity(intent);
    }


    private void initVp() {
        // A missing status extra becomes -1, and missing area or company ids reach the fragments
        // as null.
        fragmentBanGong_device = new MainFragmentBanGong_Device(getIntent().getStringExtra(KEY_AREA_ID),getIntent().getStringExtra(KEY_COMPANY_ID),getIntent().getIntExtra(KEY_STATUS,-1));
        fragmentBanGong_company = new MainFragmentBanGong_Company(getIntent().getStringExtra(KEY_AREA_ID),getIntent().getStringExtra(KEY_COMPANY_ID),getIntent().getIntExtra(KEY_STATUS,-1));


        fragmentList.add(fragmentBanGong_company);
        fragmentList.add(fragmentBanGong_device);

        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 is more than the two pages, so both fragments stay alive however the pager
        // moves.
        viewPager.setOffscreenPageLimit(4);//多个viewpager滑动一个的时候，默认加载的view
        // Returning true consumes every touch event, so a swipe can never move the pager.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Also runs when a tab button calls setCurrentItem, so indicators are updated in
                // one place.
                selectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows the underline of the chosen tab and hides the other; for example index 1 shows
     * vTabDeviceAdd and hides vTabCompanyAdd.
     */
    private void selectedTab(int index) {
        switch (index) {
            case 0:
                vTabCompanyAdd.setVisibility(View.VISIBLE);
                vTabDeviceAdd.setVisibility(View.GONE);
                break;
            case 1:
                vTabDeviceAdd.setVisibility(View.VISIBLE);
                vTabCompanyAdd.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Serves the fragments built in initVp by position instead of creating new ones.
     */
    class PagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private FragmentManager fm;

        public PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // A position past the end of the list throws IndexOutOfBoundsException; the pager only
            // asks for 0 and 1.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
