/*
 * Supplies a FirebaseJobDispatcher built on the Google Play driver with the module's constructor
 * context, created once per ViewScope component.
 */
package ru.fenranor.lingo.remind.injection

import android.content.Context
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope

@Module
class RemindModule(private val context: Context) {

    @Provides
    @ViewScope
    fun provideDispatcher(): FirebaseJobDispatcher {
        return FirebaseJobDispatcher(GooglePlayDriver(context))
    }
}
