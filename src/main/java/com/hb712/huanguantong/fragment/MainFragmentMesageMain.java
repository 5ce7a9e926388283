/*
 * Shows a TUIKit conversation page and a contact page in a pager, and the user changes page only
 * through two tab rows. onCreateView binds the views, then initVp fills the pager, then
 * selectedTab(0) marks the first tab. This order is needed because selectedTab and initVp both
 * read fields that binding sets. A tab click sets the pager item, and the page change listener
 * calls selectedTab, so the indicator follows the pager.
 */
package com.hb712.huanguantong.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.base.BaseFragment;
import com.hb712.huanguantong.widget.MyViewPager;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.TUIContactFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentMesageMain extends BaseFragment {

    @BindView(R.id.rl_tab_1)
    RelativeLayout rlTab1;
    @BindView(R.id.v_tab_1)
    View vTab1;
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.rl_tab_2)
    RelativeLayout rlTab2;
    @BindView(R.id.v_tab_2)
    View vTab2;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    private Unbinder unbinder;
    private PagerAdapter pagerAdapter;

    /**
     * Shared with the adapter, which reads it directly; its order fixes the page indices, with 0
     * for conversations and 1 for contacts.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    TUIConversationFragment tuiConversationFragment;
    TUIContactFragment tuiContactFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the root's layout params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.main_fragment_message_main, null);
        unbinder = ButterKnife.bind(this, view);
        initVp();
        // Called directly because onPageSelected does not fire for the initial page 0.
        selectedTab(0);
        return view;
    }

    @OnClick({R.id.rl_tab_1, R.id.rl_tab_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tab_1:
                // The check skips setCurrentItem when this page is already shown. A real change
                // fires onPageSelected, which moves the indicator.
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.rl_tab_2:
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                }
                break;
        }
    }

    private void initVp() {
        tuiConversationFragment = new TUIConversationFragment();
        tuiContactFragment = new TUIContactFragment();
        // A view made again on the same fragment starts from the two pages, not four.
        fragmentList.clear();
        fragmentList.add(tuiConversationFragment);
        fragmentList.add(tuiContactFragment);
        // getChildFragmentManager nests both pages under this fragment, so they are managed along
        // with it.
        pagerAdapter = new PagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // A limit above the page count keeps the views of both pages alive while the other page is
        // shown.
        viewPager.setOffscreenPageLimit(4);
        // Swiping between pages is disabled; tabs switch pages instead
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Only positions 0 and 1 are handled; any other position leaves both indicators as they were.
     */
    private void selectedTab(int position) {
        switch (position) {
            case 0:
                vTab1.setVisibility(View.VISIBLE);
                vTab2.setVisibility(View.GONE);
                break;
            case 1:
                vTab2.setVisibility(View.VISIBLE);
                vTab1.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns the fragments already in the list instead of building new ones. FragmentPagerAdapter
     * calls getItem only for a position whose fragment is not yet in the manager.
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
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Follows the size of the shared list, which is 2 after initVp.
            return fragments.size();
        }
    }
}
