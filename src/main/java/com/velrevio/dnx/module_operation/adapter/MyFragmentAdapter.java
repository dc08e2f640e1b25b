/*
 * Feeds a ViewPager from two lists stored as given and read by position: the pager calls getCount,
 * then getItem for each page it builds and getPageTitle for each tab label.
 */
package com.velrevio.dnx.module_operation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tabbed screen: one fragment per tab, titled for TabLayout.setupWithViewPager.
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Read in parallel with titles, so titles must be at least as long, or getPageTitle throws for
     * the extra positions.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
