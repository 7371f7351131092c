/*
 * Top-level Gson model: a "data" array of category models.
 */
package ru.fenranor.lingo.common.model

import com.google.gson.annotations.Expose

class LessonConfigResponse(
        @Expose
        var data: MutableList<LessonConfigCategoryResponse>
)
