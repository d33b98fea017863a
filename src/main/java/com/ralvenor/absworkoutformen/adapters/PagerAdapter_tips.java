/*
 * Supplies a ViewPager with ten tip pages. It creates a new Tipsfragment for each requested index
 * and passes that index in the fragment's arguments under the key "pos", so page 0 gets pos 0 and
 * page 9 gets pos 9.
 */
package com.ralvenor.absworkoutformen.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralvenor.absworkoutformen.fragments.Tipsfragment;

public class PagerAdapter_tips extends FragmentStatePagerAdapter {

    public PagerAdapter_tips(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = new Tipsfragment();

        Bundle bundle = new Bundle();
        bundle.putInt("pos", i);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return 10;
    }

}
