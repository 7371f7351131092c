/*
 * Dagger component for the lesson statistics content screen, built on AppComponent and three
 * modules, one of which supplies the dictionary id source behind the use case.
 */
package ru.fenranor.lingo.lesson_statistics_content.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_statistics_content.LessonStatisticContentFragment
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl

@ViewScope
@Component(modules = arrayOf(LessonStatisticsContentModule::class, PreferencesDictionaryLanguageSourceImpl::class, DBLanguagesSourceImpl::class),
        dependencies = arrayOf(AppComponent::class))
interface LessonStatisticsContentComponent {
    fun inject(activity: LessonStatisticContentFragment)
}
