/*
 * Supplies the level screen's view-scoped objects, all built from the Context given to the
 * constructor. Each @ViewScope provider runs at most once per component, so every injection point
 * in one component shares these instances.
 */
package ru.fenranor.lingo.on_boarding_level.injection

import android.content.Context
import android.support.v7.widget.RecyclerView

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.clients.storage.OnboardingLevelsStorage
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.on_boarding_level.adapter.OnBoardingLevelAdapter
import ru.fenranor.lingo.select_language.adapter.DividerDecoration

@Module
class OnBoardingLevelModule(private val context: Context) {
    @Provides
    @ViewScope
    fun provideOnboardingStorage(): OnboardingLevelsStorage {
        return OnboardingLevelsStorage()
    }

    @Provides
    @ViewScope
    fun provideContext(): Context {
        return context
    }

    /**
     * Bound to the general ItemDecoration type, so any request for that type in this component
     * receives this divider.
     */
    @Provides
    @ViewScope
    fun provideDecoration(): RecyclerView.ItemDecoration {
        return DividerDecoration(context, R.drawable.select_language_divider)
    }

    @Provides
    @ViewScope
    fun provideAdapter(): OnBoardingLevelAdapter {
        return OnBoardingLevelAdapter(context)
    }

    @Provides
    @ViewScope
    fun provideConfig(): FirebaseRemoteConfig {
        // Returns the library's shared instance, so scoping here only caches the same object.
        return FirebaseRemoteConfig.getInstance()
    }
}
