package ru.fenranor.lingo.app.api.server;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import ru.fenranor.lingo.app.api.models.Response;

import rx.Observable;

/**
 * The certificate request form, and the upload of lesson grades it is issued from.
 */
public interface CertificateService {

    @FormUrlEncoded
    @POST("certificate/request")
    Observable<Response> getCertificate(@Field("fullname") String fullname, @Field("email") String email, @Field("phone") String phone, @Field("user_id") int user_id, @Field("user_lang") int user_lang, @Field("dict_lang") int dict_lang, @Field("update_version") long update_version, @Field("type") int certificate_type);

    /** grades is a JSON array of Grades rows. */
    @FormUrlEncoded
    @POST("grades/save")
    Observable<Void> save_grades(@Field("user_id") int user_id, @Field("grades") String grades);
}
