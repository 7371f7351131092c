package ru.fenranor.lingo.lesson_report_thanks_dialog.injection

import dagger.Module

/**
 * Listed in LessonReportThanksComponent; everything the screen needs comes from the other modules there.
 */
@Module
class LessonReportThanksModule
