/*
 * Hands a ViewScope component the context passed in and the system DownloadManager taken from that
 * context, each made once per component.
 */
package ru.fenranor.lingo.content_download_job.injection

import android.app.DownloadManager
import android.content.Context
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope

@Module
class ContentDownloadJobModule(private val context: Context) {

    /**
     * Lets classes built by the component inject a plain Context.
     */
    @Provides
    @ViewScope
    fun provideContext(): Context = context

    @Provides
    @ViewScope
    fun provideDownloadManager(): DownloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
}
