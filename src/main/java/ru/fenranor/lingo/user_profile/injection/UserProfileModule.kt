/*
 * Gives its component, under @ViewScope, the context passed in and a ResultsCardsStatisticHelper
 * built without arguments.
 */
package ru.fenranor.lingo.user_profile.injection

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.helpers.ResultsCardsStatisticHelper
import ru.fenranor.lingo.common.injection.ViewScope

@Module
class UserProfileModule(private val context: Context) {

    @Provides
    @ViewScope
    fun provideContext(): Context = context

    @Provides
    @ViewScope
    fun provide(): ResultsCardsStatisticHelper = ResultsCardsStatisticHelper()
}
