/*
 * Provides the pager adapter built on the FragmentManager passed to the constructor. The ViewScope
 * annotation makes one component reuse a single adapter.
 */
package ru.fenranor.lingo.on_boarding_pager.injection

import android.support.v4.app.FragmentManager

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.on_boarding_pager.OnBoardingPagerAdapter

@Module
class OnBoardingPagerModule(val fragmentManager: FragmentManager) {

    @Provides
    @ViewScope
    fun provideAdapter(): OnBoardingPagerAdapter {
        return OnBoardingPagerAdapter(fragmentManager);
    }
}
