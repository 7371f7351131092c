package ru.fenranor.lingo.app.api.server;

import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.fenranor.lingo.app.api.models.RateStatus;

import rx.Observable;

/**
 * Lesson points: uploads one result, and reads a user's place or the best list for a period.
 */
public interface RateService {

    @GET("rate/upload")
    Observable<RateStatus> uploadRate(@Query("user") long userId, @Query("rate") int rate, @Query("time") int time, @Query("hash") String hash, @Query("lang") int lang);

    @GET("rate/get")
    Observable<RateStatus> getRate(@Query("user") long userId, @Query("period") Period period, @Query("hash") String hash);

    @GET("rate/best")
    Observable<RateStatus> getBest(@Query("period") Period period);
}
