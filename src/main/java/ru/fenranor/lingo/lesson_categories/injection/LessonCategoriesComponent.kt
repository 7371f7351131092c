/*
 * Dagger component for the lesson-categories screen: it takes shared bindings from AppComponent
 * and combines LessonCategoriesModule with modules that each provide one data source. Providers
 * marked ViewScope give out one instance per component instance.
 */
package ru.fenranor.lingo.lesson_categories.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSourceImpl
import ru.fenranor.lingo.lesson_categories.LessonCategoriesFragment
import ru.fenranor.lingo.lesson_categories.source.CategoryPlaylistCountSourceImpl
import ru.fenranor.lingo.lesson_categories.source.DBLessonCategoriesGetSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

@Component(dependencies = [AppComponent::class], modules = arrayOf(
        LessonCategoriesModule::class,
        CategoryPlaylistCountSourceImpl::class,
        DBLanguagesSourceImpl::class,
        DBUserSourceImpl::class,
        DBLessonCategoriesGetSourceImpl::class,
        PreferencesUILanguageSourceImpl::class,
        PreferencesDictionaryLanguageSourceImpl::class,
        PreferencesUserSourceImpl::class,
        LessonCategoriesContentSourceImpl::class
))
@ViewScope
interface LessonCategoriesComponent {
    /**
     * The fragment's injected fields stay unset until this is called, so it must run before the
     * fragment reads any injected source.
     */
    fun inject(fragment: LessonCategoriesFragment)
}
