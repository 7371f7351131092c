/*
 * Wires the Dagger graph for LessonStatisticsJobService. It combines the bindings exposed by
 * AppComponent with provider modules for grades, sync records, statistics, languages, users,
 * preferences, the game user, test timestamps and the REST upload source. A component is built
 * through the builder Dagger generates, which must be given an AppComponent. Then inject is called
 * on the service before it reads any injected field.
 */
package ru.fenranor.lingo.lesson_statistics_job.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_statistics.source.DBGradeSourceImpl
import ru.fenranor.lingo.lesson_statistics.source.DBStatSourceImpl
import ru.fenranor.lingo.lesson_statistics.source.DBSyncSourceImpl
import ru.fenranor.lingo.lesson_statistics.source.MutateGradeSourceImpl
import ru.fenranor.lingo.lesson_statistics.source.MutateSyncSourceImpl
import ru.fenranor.lingo.lesson_statistics_job.LessonStatisticsJobService
import ru.fenranor.lingo.lesson_statistics_job.source.RestUploadDataSourceImpl
import ru.fenranor.lingo.lesson_types.source.TestTimestampSourceImpl
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

/**
 * Every source the service injects needs its providing class listed here. Dagger reports a missing
 * binding at compile time, not at run time.
 */
@Component(
        dependencies = arrayOf(AppComponent::class),
        modules = arrayOf(
                LessonStatisticsJobModule::class,
                MutateGradeSourceImpl::class,
                MutateSyncSourceImpl::class,
                DBGradeSourceImpl::class,
                DBStatSourceImpl::class,
                DBSyncSourceImpl::class,
                DBLanguagesSourceImpl::class,
                DBUserSourceImpl::class,
                PreferencesSyncTimeSourceImpl::class,
                PreferencesUserSourceImpl::class,
                PreferencesDictionaryLanguageSourceImpl::class,
                ControllerUserSourceImpl::class,
                GameUserSourceImpl::class,
                RestUploadDataSourceImpl::class,
                TestTimestampSourceImpl::class
        )
)
/**
 * Scoped providers such as RestUploadDataSourceImpl.provide return one shared instance for the
 * lifetime of each component instance.
 */
@ViewScope
interface LessonStatisticsJobComponent {
    fun inject(service: LessonStatisticsJobService)
}
