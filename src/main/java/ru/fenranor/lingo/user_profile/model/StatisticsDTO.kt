/*
 * Holds one user's profile statistics for a dictionary: points, lesson and test counts, progress,
 * slide counts, average grade and the user.
 */
package ru.fenranor.lingo.user_profile.model

import ru.fenranor.lingo.app.dao.Users

class StatisticsDTO(val points: Long,
                    val lessonsDone: Long, val testsDone: Long,
                    val lessonProgress: Float, val slidesKnowCount: Long, val slidesOverallCount: Long,
                    val averageGrade: Int, val user: Users) {

}
