package ru.fenranor.lingo.lesson_types.injection

import dagger.Module

/**
 * Listed in LessonTypesComponent; everything the screen needs comes from the other modules there.
 */
@Module
class LessonTypesModule
