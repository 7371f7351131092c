/*
 * Supplies the on-boarding pager with three pages, each a fresh OnBoardingPagerItemFragment
 * created for its position.
 */
package ru.fenranor.lingo.on_boarding_pager

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import ru.fenranor.lingo.on_boarding_pager_item.OnBoardingPagerItemFragment

class OnBoardingPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return OnBoardingPagerItemFragment.newInstance(position);
    }

    override fun getCount(): Int {
        // This count must stay in step with positions 0 to 2, the only ones
        // OnBoardingPagerItemFragment has content for.
        return 3;
    }
}
