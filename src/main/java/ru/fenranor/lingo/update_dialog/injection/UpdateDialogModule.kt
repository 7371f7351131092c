/*
 * Gives its component a FirebaseJobDispatcher under @ViewScope, built on GooglePlayDriver with the
 * context passed in.
 */
package ru.fenranor.lingo.update_dialog.injection

import android.content.Context
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope

@Module
class UpdateDialogModule(private val context: Context) {

    @Provides
    @ViewScope
    fun provideDispatcher(): FirebaseJobDispatcher = FirebaseJobDispatcher(GooglePlayDriver(context))
}
