/*
 * Pager adapter that serves fragments from a fixed array and asks the host PlayerActivity to
 * create any slot still empty when requested.
 */
package com.huawei.weplayer.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.huawei.weplayer.activity.PlayerActivity;

public class LiveOrVodPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private String[] titles;
    private Fragment[] fragmentList;

    public LiveOrVodPagerAdapter(FragmentManager fm, Context context, Fragment[] fragmentList, String[] titles) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {

        // After initFragment the slot's current value is returned; if the context is not a
        // PlayerActivity, an empty slot is returned as null.
        if (fragmentList[position] == null) {
            if (context instanceof PlayerActivity) {
                ((PlayerActivity) context).initFragment(position);
            }
        }

        return fragmentList[position];
    }

    @Override
    public int getCount() {
        // Page count comes from the titles, so the fragment array needs at least as many slots or
        // getItem will go out of bounds.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
