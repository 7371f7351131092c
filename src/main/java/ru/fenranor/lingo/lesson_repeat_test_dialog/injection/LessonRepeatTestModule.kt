package ru.fenranor.lingo.lesson_repeat_test_dialog.injection

import dagger.Module

/**
 * Listed in LessonRepeatTestComponent; everything the screen needs comes from the other modules there.
 */
@Module
class LessonRepeatTestModule
