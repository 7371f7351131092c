package ru.fenranor.lingo.common.clients.REST;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import ru.fenranor.lingo.app.api.JsonDataBase;
import ru.fenranor.lingo.app.api.models.UpdateStatus;

import rx.Observable;

/**
 * Content updates: the version check and the four content tables, the same JSON the app ships in
 * its assets.
 */
public interface UpdatesService {

    /** ver is the version the app holds; status above 0 means a newer one, given in latest. */
    @GET("update/check")
    Observable<UpdateStatus> checkUpdate(@Query("ver") long ver);

    @GET("update/playlists")
    Observable<JsonDataBase.PlaylistsJson> getUpdate();

    @GET("update/playlists?dev=1")
    Observable<JsonDataBase.PlaylistsJson> getUpdateIsDev();

    @GET("update/accesses?dev=1")
    Observable<JsonDataBase.PlaylistsJson> getAccessesIsDev();

    @GET("update/slides")
    Observable<JsonDataBase.SlidesJson> getSlides();

    @GET("update/words")
    Observable<JsonDataBase.WordsJson> getWords();

    @GET("update/phrases")
    Observable<JsonDataBase.PhrasesJson> getPhrases();

    @Deprecated
    @Streaming
    @GET
    Observable<retrofit2.Response<ResponseBody>> downloadFile(@Url String fileUrl);
}
