/*
 * Supplies the splash graph's Android-bound objects, all built from the Context passed to the
 * constructor and cached per ViewScope component.
 */
package ru.fenranor.lingo.splash.injection

import android.content.Context
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.fenranor.lingo.common.clients.in_app.BillingProcessorClient
import ru.fenranor.lingo.common.clients.in_app.InAppClient
import ru.fenranor.lingo.common.injection.ViewScope

@Module
class SplashModule(private val context: Context) {

    @Provides
    @ViewScope
    fun provideContext(): Context = context

    /**
     * Three-letter ISO 639-2 code of the current locale, for example eng for English. Consumers
     * must request it with the same Named qualifier.
     */
    @Provides
    @ViewScope
    @Named("current_locale_language")
    fun provideLanguage(): String = context.resources.configuration.locale.isO3Language

    @Provides
    @ViewScope
    fun provideDispatcher(): FirebaseJobDispatcher = FirebaseJobDispatcher(GooglePlayDriver(context))

    @Provides
    @ViewScope
    fun provideBillingProcessorClient(): InAppClient = BillingProcessorClient(context)
}
