package ru.fenranor.lingo.lesson_report_mistake_dialog.injection

import dagger.Module

/**
 * Listed in LessonReportMistakeComponent; everything the screen needs comes from the other modules there.
 */
@Module
class LessonReportMistakeModule
