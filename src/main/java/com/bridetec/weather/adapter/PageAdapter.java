/*
 * Pages a caller-supplied list of fragments in the same way as BottomNavAdapter.
 * FragmentStatePagerAdapter may destroy off-screen fragments and keep only their saved state, so
 * memory stays lower over longer runs of pages.
 */
package com.bridetec.weather.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class PageAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;

    public PageAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position is always below getCount here, since the pager asks only for indices it was
        // told exist.
        return fragments.get(position);
    }
}
