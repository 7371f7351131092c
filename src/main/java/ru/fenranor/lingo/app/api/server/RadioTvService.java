package ru.fenranor.lingo.app.api.server;

import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.fenranor.lingo.radio_dialog.model.RadioVideoResponse;

import rx.Observable;

/**
 * Radio stations and TV channels in the language being learned.
 */
public interface RadioTvService {

    @GET("tv")
    Observable<RadioVideoResponse> getTV(@Query("lang") int lang, @Query("user_lang") int userLang);

    @GET("radio")
    Observable<RadioVideoResponse> getRadio(@Query("lang") int lang, @Query("user_lang") int userLang);
}
