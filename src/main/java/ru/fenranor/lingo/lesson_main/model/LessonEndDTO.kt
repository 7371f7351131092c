/*
 * Carries the lesson Statistic produced when a lesson ends.
 */
package ru.fenranor.lingo.lesson_main.model

class LessonEndDTO(val statistic: Statistic)
