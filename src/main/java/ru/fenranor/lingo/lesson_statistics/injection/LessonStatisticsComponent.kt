/*
 * Dagger component that fills the injected fields of LessonStatisticActivity, drawing on the
 * bindings AppComponent exposes plus the listed modules. Several of those modules are the source
 * implementation classes themselves, each contributing one @Provides method.
 */
package ru.fenranor.lingo.lesson_statistics.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl
import ru.fenranor.lingo.lesson_statistics.LessonStatisticActivity
import ru.fenranor.lingo.lesson_statistics.source.DBGradeSourceImpl
import ru.fenranor.lingo.lesson_statistics.source.DBStatSourceImpl
import ru.fenranor.lingo.lesson_types.source.TestTimestampSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

@ViewScope
@Component(
    dependencies = arrayOf(AppComponent::class),
    modules = arrayOf(
        LessonStatisticsModule::class,
        PremiumLocalSourceImpl::class,
        DBGradeSourceImpl::class,
        DBStatSourceImpl::class,
        DBLanguagesSourceImpl::class,
        DBUserSourceImpl::class,
        TestTimestampSourceImpl::class,
        PreferencesUserSourceImpl::class,
        PreferencesDictionaryLanguageSourceImpl::class,
        ControllerUserSourceImpl::class
    )
)
interface LessonStatisticsComponent {
    /**
     * Fields are injected only when this is called, so the activity must call it before touching
     * them.
     */
    fun inject(activity: LessonStatisticActivity)
}
