/*
 * Pages a caller-supplied list of fragments, taking the page count and each page straight from
 * that list. FragmentPagerAdapter keeps visited fragments alive in the FragmentManager, which
 * suits a small fixed set of bottom tabs.
 */
package com.bridetec.weather.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BottomNavAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public BottomNavAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        // The list is held by reference, so the caller's later edits affect getCount, though the
        // pager must still be told of changes.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
