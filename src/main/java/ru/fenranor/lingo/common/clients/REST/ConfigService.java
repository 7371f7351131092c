package ru.fenranor.lingo.common.clients.REST;

import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.fenranor.lingo.common.model.LessonConfigResponse;

import rx.Observable;

/**
 * Which categories and playlists of one content are free or paid.
 */
public interface ConfigService {

    @GET("lessons/config")
    Observable<LessonConfigResponse> getLessonsConfig(@Query("dict_id") int dictId, @Query("content") int content);
}
