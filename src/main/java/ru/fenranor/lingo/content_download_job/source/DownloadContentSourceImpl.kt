/*
 * Dagger module that binds DownloadContentSource to an anonymous object, which fetches a fixed
 * images archive address, resolved through ServerHost.url, with Utils.downloadFile.
 */
package ru.fenranor.lingo.content_download_job.source

import android.content.Context

import dagger.Module
import dagger.Provides

import rx.Observable

import ru.fenranor.lingo.ServerHost
import ru.fenranor.lingo.Utils
import ru.fenranor.lingo.common.injection.ViewScope

@Module
class DownloadContentSourceImpl {
    @ViewScope
    @Provides
    fun providePreferencesSyncTimeSource(context: Context): DownloadContentSource =
        object : DownloadContentSource {
            // fromCallable runs the download only on subscription, once per subscriber.
            override fun downloadContent(): Observable<Long> = Observable.fromCallable {
                Utils.downloadFile(context, ServerHost.url("https://api.content-host.example/app/packs/images.zip"))
            }
        }
}
