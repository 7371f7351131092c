/*
 * Gives Dagger the lesson categories adapter, built with the Context passed to this module's
 * constructor.
 */
package ru.fenranor.lingo.lesson_categories.injection

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_categories.adaper.LessonCategoriesAdapter

@Module
class LessonCategoriesModule(private val context: Context) {

    /**
     * With ViewScope, each component of that scope creates one adapter and reuses it for every
     * injection.
     */
    @Provides
    @ViewScope
    fun provideAdapter(): LessonCategoriesAdapter = LessonCategoriesAdapter(context)
}
