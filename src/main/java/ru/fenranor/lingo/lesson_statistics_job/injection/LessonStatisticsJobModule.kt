package ru.fenranor.lingo.lesson_statistics_job.injection

import dagger.Module

/**
 * Listed in LessonStatisticsJobComponent; everything the screen needs comes from the other modules there.
 */
@Module
class LessonStatisticsJobModule
