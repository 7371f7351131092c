package ru.fenranor.lingo.lesson_slides_order.injection

import dagger.Module

/**
 * Listed in LessonSlidesOrderComponent; everything the screen needs comes from the other modules there.
 */
@Module
class LessonSlidesOrderModule
