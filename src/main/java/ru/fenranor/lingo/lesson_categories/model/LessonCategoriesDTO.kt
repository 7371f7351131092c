/*
 * Immutable pair of a content type and one category's group info.
 */
package ru.fenranor.lingo.lesson_categories.model

import ru.fenranor.lingo.app.adapters.GroupInfo
import ru.fenranor.lingo.model.LearnContent

class LessonCategoriesDTO(
        val content: LearnContent,
        val groupInfo: GroupInfo
)
