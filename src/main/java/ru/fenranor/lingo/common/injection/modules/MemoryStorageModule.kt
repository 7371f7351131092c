/*
 * Provides the shared, in-memory lesson content storage.
 */
package ru.fenranor.lingo.common.injection.modules

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.fenranor.lingo.common.clients.storage.LessonCategoriesContentStorage
import ru.fenranor.lingo.model.LearnContent

@Module
class MemoryStorageModule() {
    @Provides @Singleton
    fun provideLessonCategoriesContentStorage(): LessonCategoriesContentStorage = LessonCategoriesContentStorage(LearnContent.CARDS)
}
