/*
 * Feeds a fixed list of fragments to a FragmentPagerAdapter, one page per list entry, in list
 * order.
 */
package com.cyvotix.czpowerpile.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public final class FragmentListAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference; getCount and getItem read it directly, so it must not be null.
     */
    List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager manager, List<Fragment> fragments) {
        super(manager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
