/*
 * Supplies a fixed list of fragments to a ViewPager, returning the fragment at each position and
 * using the list size as the page count.
 */
package com.welvitor.funnywalk.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmetnmanager;
    private List<Fragment> listfragment;

    public FragmentViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> listfragment) {
        super(fm);
        this.fragmetnmanager = fragmetnmanager;
        this.listfragment = listfragment;
    }

    @Override
    public int getCount() {
        return listfragment.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws from List.get.
        return listfragment.get(position);
    }
}
