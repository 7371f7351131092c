package ru.fenranor.lingo.common.clients.REST;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import ru.fenranor.lingo.app.api.models.GradesResponse;
import ru.fenranor.lingo.app.api.models.Language;
import ru.fenranor.lingo.app.api.models.LoginUserResponse;
import ru.fenranor.lingo.app.api.server.SyncResponse;

import rx.Observable;

/**
 * Accounts and the per-user data kept on the backend (marks and grades). Every call that signs
 * in or reads a user carries rand_key and key, the md5 of rand_key with the app's salt.
 */
public interface LoginService {

    @FormUrlEncoded
    @POST("user/create")
    Observable<LoginUserResponse> createUser(@Field("email") String email, @Field("nick") String username, @Field("pass") String password, @Field("rand_key") String randomKey, @Field("key") String key, @Field("lang") String lang);

    @FormUrlEncoded
    @POST("user/create_social")
    Observable<LoginUserResponse> createSocialNetworkUser(@Field("network") String network, @Field("soc_id") String id, @Field("rand_key") String randomKey, @Field("key") String key, @Field("lang") String lang);

    @FormUrlEncoded
    @POST("user/login")
    Observable<LoginUserResponse> loginUser(@Field("email") String email, @Field("pass") String password, @Field("rand_key") String randomKey, @Field("key") String key, @Field("lang") String lang);

    @FormUrlEncoded
    @POST("user/login_social")
    Observable<LoginUserResponse> loginSocialNetworkUser(@Field("network") String network, @Field("soc_id") String id, @Field("rand_key") String randomKey, @Field("key") String key, @Field("lang") String lang);

    /** A multipart form: user_id, rand_key, key and the picture as "User[userpic]". */
    @Deprecated
    @POST("user/set")
    Observable<LoginUserResponse> setUser(@Body RequestBody body);

    @FormUrlEncoded
    @POST("user/get")
    Observable<LoginUserResponse> getUser(@Field("user_id") int user_id, @Field("rand_key") String randomKey, @Field("key") String key, @Field("lang") String lang);

    @FormUrlEncoded
    @POST("user/restore")
    Observable<LoginUserResponse> restorePassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("sync/load")
    Observable<SyncResponse> load_sync(@Field("user_id") long user_id);

    /** marks is a JSON array of Sync rows. */
    @FormUrlEncoded
    @POST("sync/save")
    Observable<Void> save_sync(@Field("user_id") long user_id, @Field("marks") String marks);

    @FormUrlEncoded
    @POST("grades/get")
    Observable<GradesResponse> get_grades(@Field("user_id") long user_id);

    @GET("languages")
    Observable<List<Language>> getLangs();
}
