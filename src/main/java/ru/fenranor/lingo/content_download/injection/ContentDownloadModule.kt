/*
 * Gives a ViewScope component one FirebaseJobDispatcher, scheduling through Google Play services
 * and built on the context handed to the module.
 */
package ru.fenranor.lingo.content_download.injection

import android.content.Context
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope

@Module
class ContentDownloadModule(private val context: Context) {

    /**
     * Within one component every injection gets this same dispatcher.
     */
    @Provides
    @ViewScope
    fun provideDispatcher(): FirebaseJobDispatcher = FirebaseJobDispatcher(GooglePlayDriver(context))
}
