/*
 * Dagger component that builds the graph injected into ContentUpdateJobService. It combines
 * AppComponent's exposed bindings with sixteen modules: ContentUpdateModule, ten source modules
 * from this package and five from the splash package. ContentUpdateModule takes a Context in its
 * constructor, so the builder has to receive an instance of it.
 */
package ru.fenranor.lingo.content_update_job.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_update_job.ContentUpdateJobService
import ru.fenranor.lingo.content_update_job.source.DBMakeUpdateSourceImpl
import ru.fenranor.lingo.content_update_job.source.DeleteImagesZipSourceImpl
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSourceImpl
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSourceImpl
import ru.fenranor.lingo.content_update_job.source.RemoteGetPhrasesSourceImpl
import ru.fenranor.lingo.content_update_job.source.RemoteGetPlaylistsSourceImpl
import ru.fenranor.lingo.content_update_job.source.RemoteGetSlidesSourceImpl
import ru.fenranor.lingo.content_update_job.source.RemoteGetWordsSourceImpl
import ru.fenranor.lingo.content_update_job.source.UnpackImagesSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.LessonConfigLocalSourceImpl
import ru.fenranor.lingo.splash.source.LessonConfigRemoteSourceMock
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSourceImpl

/**
 * RemoteCheckUpdateSourceImpl, PreferencesUpdatingStateSourceImpl and
 * PreferencesUpdateTimeSourceImpl are also listed by ContentDownloadJobComponent, and each
 * component gets its own copies of any ViewScope-annotated bindings from them.
 */
@ViewScope
@Component(
    dependencies = [AppComponent::class],
    modules = [
        ContentUpdateModule::class,
        RemoteCheckUpdateSourceImpl::class,
        RemoteGetPhrasesSourceImpl::class,
        RemoteGetPlaylistsSourceImpl::class,
        RemoteGetSlidesSourceImpl::class,
        RemoteGetWordsSourceImpl::class,
        PreferencesUpdatingStateSourceImpl::class,
        PreferencesUpdateTimeSourceImpl::class,
        PreferencesUpdatedSourceImpl::class,
        PreferencesDictionaryLanguageSourceImpl::class,
        DBMakeUpdateSourceImpl::class,
        DBLanguagesSourceImpl::class,
        DeleteImagesZipSourceImpl::class,
        UnpackImagesSourceImpl::class,
        LessonConfigLocalSourceImpl::class,
        LessonConfigRemoteSourceMock::class
    ]
)
interface ContentUpdateComponent {
    /**
     * Only member injection into the service is exposed, and no binding is offered to dependent
     * components.
     */
    fun inject(service: ContentUpdateJobService)
}
