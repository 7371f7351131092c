/*
 * Declares one Retrofit endpoint that posts a form-encoded mistake report and emits the backend's
 * plain Response.
 */
package ru.fenranor.lingo.app.api.server;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import ru.fenranor.lingo.app.api.models.Response;

import rx.Observable;

/**
 * A report of a mistake in one card, word or phrase.
 */
public interface AbuseService {

    /**
     * Each parameter goes as a form field under its annotation's name; nothing is sent until the
     * Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("abuse/report")
    Observable<Response> postAbuse(@Field("user_id") int user_id, @Field("user_lang") int user_lang, @Field("dict_lang") int dict_lang, @Field("update_version") long update_version, @Field("card_id") long card_id, @Field("type") long type, @Field("abuse_type") int abuse_type, @Field("abuse_description") String abuse_description);
}
