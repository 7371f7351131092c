/*
 * One eagerly built singleton holds a Retrofit proxy of the inner Api interface, and each public
 * method only forwards to it and returns its Observable. Requests pass through the version-header
 * interceptor, then header logging, then HttpCurlInterceptor, and bodies are read and written by
 * GameGson. The Observables are cold: nothing is sent until subscription, and each new
 * subscription sends the request again. A non-2xx reply reaches onError as an HttpException, since
 * Result here is the server's own envelope and not Retrofit's wrapper.
 */
package ru.fenranor.lingo.game.game;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import ru.fenranor.lingo.ServerHost;
import ru.fenranor.lingo.app.api.HttpCurlInterceptor;
import ru.fenranor.lingo.game.game.model.DataMoneyConfig;
import ru.fenranor.lingo.game.game.model.Rating;
import ru.fenranor.lingo.game.game.model.Result;
import ru.fenranor.lingo.game.game.model.TotalGames;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.game.response.TournamentResponse;
import ru.fenranor.lingo.game.model.Config;
import ru.fenranor.lingo.game_memorize.model.MemorizeScore;
import ru.fenranor.lingo.game_tournament.model.TournamentBannerDTO;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The game server's REST side: its config, players, ratings, tournament, and the scores the app
 * reports from lessons and the memorize game. Every call runs on an io thread; the answer comes
 * wrapped in a {@link Result}.
 */
public class GAME_REST {

    /**
     * Created when the class loads, so the HTTP client and the proxy exist once for the whole app.
     */
    private static final GAME_REST instance = new GAME_REST();

    private final Api api;

    public static GAME_REST getInstance() {
        return instance;
    }

    private GAME_REST() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // HEADERS logs request and response lines with their headers, but no bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // Application interceptors run in the order they are added, so the logger already sees the
        // headers set by BuildVersionHeaderInterceptor. Connecting, reading and writing each get
        // 30 seconds.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new BuildVersionHeaderInterceptor())
                .addInterceptor(logging)
                .addInterceptor(new HttpCurlInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        // The game models carry no @Expose, so a plain Gson reads and writes them whole.
        api = new Retrofit.Builder()
                .baseUrl(ServerHost.url("https://api.game-server.example/game/api/"))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(GameGson.create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(Api.class);
    }

    /** A memorize game's score; the server adds it to the player's points. */
    public Observable<Result<User>> save_memoriser(MemorizeScore.Request request) {
        // The request object is written as the JSON body by GameGson.
        return api.save_memoriser(request);
    }

    /** Lesson scores as a JSON array; answers the player with the points counted in. */
    public Observable<Result<User>> save_lessons(long userId, int dictId, String gameToken, String json) {
        // Sent form-encoded, so the JSON string travels as the lessons field and is URL-encoded
        // like any other field.
        return api.save_lessons(userId, dictId, gameToken, json);
    }

    public Observable<Result<TotalGames>> games_count() {
        return api.games_count();
    }

    public Observable<Result<Config>> config() {
        return api.config();
    }

    public Observable<Result<DataMoneyConfig>> moneyConfig(long dictId) {
        return api.moneyConfig(dictId);
    }

    /** Players online now who can be invited. */
    public Observable<Result<List<User>>> available() {
        return api.available();
    }

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null token sends only
     * dict_id.
     */
    public Observable<Result<TournamentResponse>> get_tournament_status(int dictId, String gameToken) {
        return api.get_tournament_status(dictId, gameToken);
    }

    public Observable<Result<List<TournamentBannerDTO>>> tournament_banners(int langId, int dictId) {
        return api.tournament_banners(langId, dictId);
    }

    /**
     * offset and limit are passed through as query parameters, for the server to page the table.
     */
    public Observable<Result<Rating.Tournament>> tournament_table(String token, int dictId, int offset, int limit) {
        return api.tournament_table(token, dictId, offset, limit);
    }

    public Observable<Result<Rating.Best>> rating(String token, int dictId, int offset, int limit) {
        return api.rating(token, dictId, offset, limit);
    }

    /**
     * Paths have no leading slash, so Retrofit resolves each one relative to the base URL.
     */
    interface Api {
        @POST("save_memoriser")
        Observable<Result<User>> save_memoriser(@Body MemorizeScore.Request request);

        @FormUrlEncoded
        @POST("save_lessons")
        Observable<Result<User>> save_lessons(@Field("user_id") long userId, @Field("dict_id") int dictId, @Field("game_token") String gameToken, @Field("lessons") String json);

        @GET("games_count")
        Observable<Result<TotalGames>> games_count();

        @GET("config")
        Observable<Result<Config>> config();

        @GET("money_config")
        Observable<Result<DataMoneyConfig>> moneyConfig(@Query("dict_id") long dictId);

        @GET("available")
        Observable<Result<List<User>>> available();

        /**
         * Status, banners, table and rating are all GET calls that carry their arguments only as
         * query parameters.
         */
        @GET("tournament/status")
        Observable<Result<TournamentResponse>> get_tournament_status(@Query("dict_id") int dictId, @Query("game_token") String gameToken);

        @GET("tournament/banners")
        Observable<Result<List<TournamentBannerDTO>>> tournament_banners(@Query("lang_id") int langId, @Query("dict_id") int dictId);

        @GET("tournament/table")
        Observable<Result<Rating.Tournament>> tournament_table(@Query("game_token") String token, @Query("dict_id") int dictId, @Query("offset") int offset, @Query("limit") int limit);

        @GET("rating")
        Observable<Result<Rating.Best>> rating(@Query("game_token") String token, @Query("dict_id") int dictId, @Query("offset") int offset, @Query("limit") int limit);
    }
}
