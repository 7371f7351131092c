/*
 * Dagger component, scoped to ViewScope, that injects ContentDownloadReceiver using AppComponent
 * bindings plus the ContentDownloadModule and PreferencesDownloadIdSourceImpl modules.
 */
package ru.fenranor.lingo.content_download.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_download.ContentDownloadReceiver
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSourceImpl

@ViewScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ContentDownloadModule::class, PreferencesDownloadIdSourceImpl::class))
interface ContentDownloadComponent {
    fun inject(service: ContentDownloadReceiver)
}
