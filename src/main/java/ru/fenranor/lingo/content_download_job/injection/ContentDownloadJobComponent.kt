/*
 * Dagger component that builds the dependency graph for ContentDownloadJobService. It combines the
 * bindings exposed by AppComponent with seven modules, three of which come from the content update
 * job package. Bindings annotated with ViewScope are created once per component instance. Calling
 * inject fills the service's injected members, so it has to run before the service uses them.
 */
package ru.fenranor.lingo.content_download_job.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_download_job.ContentDownloadJobService
import ru.fenranor.lingo.content_download_job.source.DownloadContentSourceImpl
import ru.fenranor.lingo.content_download_job.source.DownloadProgressSourceImpl
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSourceImpl
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSourceImpl
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSourceImpl

@ViewScope
@Component(
    dependencies = [AppComponent::class],
    modules = [
        ContentDownloadJobModule::class,
        DownloadContentSourceImpl::class,
        DownloadProgressSourceImpl::class,
        PreferencesUpdatingStateSourceImpl::class,
        PreferencesDownloadIdSourceImpl::class,
        PreferencesUpdateTimeSourceImpl::class,
        RemoteCheckUpdateSourceImpl::class
    ]
)
interface ContentDownloadJobComponent {
    fun inject(service: ContentDownloadJobService)
}
