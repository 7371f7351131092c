/*
 * Builds a ViewScope FirebaseJobDispatcher on the Google Play driver; the constructor argument
 * means the builder must receive an instance.
 */
package ru.fenranor.lingo.remind_job.injection

import android.content.Context
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope

@Module
class RemindStarterJobModule(
        private val context: Context
) {

    @Provides
    @ViewScope
    fun provideDispatcher() = FirebaseJobDispatcher(GooglePlayDriver(context))

}
