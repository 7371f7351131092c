package ru.fenranor.lingo.lesson_content.injection

import dagger.Module

/**
 * Listed in LessonContentComponent; everything the screen needs comes from the other modules there.
 */
@Module
class LessonContentModule
