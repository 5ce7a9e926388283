/*
 * Feeds a ViewPager2 from a fragment list it is given. setFragmentList replaces the list and
 * notifies the pager, createFragment returns the stored instance at that position instead of
 * building one, and the page count follows the list size. A null list gives zero pages.
 */
package com.hb712.huanguantong.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over the fragments handed in with setFragmentList, one page each, in list order.
 */
public class TestIMFragmentPagerAdapter extends FragmentStateAdapter {
    /**
     * Starts empty, so the pager shows no pages until setFragmentList is called.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public TestIMFragmentPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList != null ? fragmentList.size() : 0;
    }
}
