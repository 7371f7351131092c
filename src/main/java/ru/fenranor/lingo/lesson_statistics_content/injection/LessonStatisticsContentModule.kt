package ru.fenranor.lingo.lesson_statistics_content.injection

import dagger.Module

/**
 * Listed in LessonStatisticsContentComponent; everything the screen needs comes from the other modules there.
 */
@Module
class LessonStatisticsContentModule
