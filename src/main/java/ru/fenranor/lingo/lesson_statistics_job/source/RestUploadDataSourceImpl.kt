/*
 * Provides, as a Dagger module, the RestUploadDataSource used by the statistics job. Each method
 * that takes a list or DTO serializes it to a JSON string with Gson and passes it, with the ids,
 * to the shared REST or GAME_REST client. The grade, rate and sync uploads discard the server's
 * reply by mapping it to Unit, so a caller learns only of completion or an error.
 */
package ru.fenranor.lingo.lesson_statistics_job.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.Utils
import ru.fenranor.lingo.app.api.REST
import ru.fenranor.lingo.app.api.server.Sync
import ru.fenranor.lingo.app.dao.Grades
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.GAME_REST
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.lesson_statistics_job.model.SaveLessonDTO
import rx.Observable

@Module
class RestUploadDataSourceImpl {
    @Provides @ViewScope
    fun provide(): RestUploadDataSource {
        return object : RestUploadDataSource {
            override fun uploadGrades(userId: Int, grades: List<Grades>): Observable<Unit> {
                // Grades are serialized with Utils.gson, while the sync and lesson uploads use the
                // REST client's own Gson instance.
                return REST.getInstance().certificate.save_grades(userId, Utils.gson.toJson(grades)).map { Unit }
            }

            override fun uploadRate(userId: Long, balls: Int, timeStop: Int, hash: String, langId: Int): Observable<Unit> {
                return REST.getInstance().rate.uploadRate(userId, balls, timeStop, hash, langId).map { Unit }
            }

            override fun uploadSync(userId: Long, syncs: List<Sync>): Observable<Unit> {
                return REST.getInstance().login.save_sync(userId, REST.getInstance().gson.toJson(syncs)).map { Unit }
            }

            /**
             * The single DTO is wrapped in a list, so the server receives a one-element JSON
             * array.
             */
            override fun uploadLesson(userId: Long, dictId: Int, gameToken: String, dto: SaveLessonDTO): Observable<User> {
                // The server's user is passed on only for a successful status with data; otherwise null
                return GAME_REST.getInstance().save_lessons(userId, dictId, gameToken, REST.getInstance().gson.toJson(arrayListOf(dto)))
                        .map { result ->
                            val user = result.data;
                            if (result.status == 1 && user != null)
                                return@map user
                            else
                                return@map null
                        }
            }
        }
    }
}
