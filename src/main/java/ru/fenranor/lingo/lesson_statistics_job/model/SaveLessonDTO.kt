/*
 * Holds one lesson result, which uploadLesson serializes to JSON with Gson.
 */
package ru.fenranor.lingo.lesson_statistics_job.model

import com.google.gson.annotations.Expose

data class SaveLessonDTO(
        @Expose val score: Int,
        @Expose val learnObjectType: Int,
        @Expose val objectId: Long
)
