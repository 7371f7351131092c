/*
 * Builds one eagerly created singleton that holds a shared OkHttp client, two Retrofit instances
 * for two base paths, and a set of wrapper objects, one per server interface. Each wrapper obtains
 * a Retrofit-generated implementation in its constructor and forwards calls to it, so both
 * Retrofit fields must be set before any wrapper is created. Most wrapper methods pass the
 * resulting Observable through the setup transformer, which runs the call on the IO scheduler,
 * delivers results on the Android main thread and adds a timeout and retries. Some methods return
 * the raw Observable instead, and the download helper also writes the response body to disk.
 */
package ru.fenranor.lingo.app.api;

import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.BufferedSink;
import okio.Okio;

import org.apache.commons.io.FileUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.Query;
import retrofit2.http.Url;

import ru.fenranor.lingo.ServerHost;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.api.models.GradesResponse;
import ru.fenranor.lingo.app.api.models.Language;
import ru.fenranor.lingo.app.api.models.LoginUserResponse;
import ru.fenranor.lingo.app.api.models.RateStatus;
import ru.fenranor.lingo.app.api.models.Response;
import ru.fenranor.lingo.app.api.models.UpdateStatus;
import ru.fenranor.lingo.app.api.server.AbuseService;
import ru.fenranor.lingo.app.api.server.CertificateService;
import ru.fenranor.lingo.app.api.server.Period;
import ru.fenranor.lingo.app.api.server.RadioTvService;
import ru.fenranor.lingo.app.api.server.RateService;
import ru.fenranor.lingo.app.api.server.Sync;
import ru.fenranor.lingo.app.api.server.SyncResponse;
import ru.fenranor.lingo.app.dao.Grades;
import ru.fenranor.lingo.common.clients.REST.LoginService;
import ru.fenranor.lingo.common.clients.REST.UpdatesService;
import ru.fenranor.lingo.game.game.BuildVersionHeaderInterceptor;
import ru.fenranor.lingo.radio_dialog.model.RadioVideoResponse;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class REST {

    private static final String TAG = REST.class.toString();

    /**
     * Created during class initialization, so the first access to REST builds both Retrofit
     * instances and every wrapper; TAG is declared above so it is already set when the constructor
     * runs.
     */
    private static final REST instance = new REST();
    /**
     * Base for the main API; used by every wrapper except RadioTv.
     */
    private Retrofit retrofit;
    /**
     * Separate base path used only by RadioTv.
     */
    private Retrofit retrofitTvRadio;

    public static REST getInstance() {
        return instance;
    }

    public final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    public final Login login;
    public final Update update;
    public final Rate rate;
    public final Certificate certificate;
    public final Abuse abuse;
    public final RadioTv radioTv;

    private REST() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // HEADERS logs request and response lines plus headers, but not bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // A single client is shared by both Retrofit instances, so both get the same interceptors
        // (run in the order added) and the same 30-second connect, read and write limits.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new BuildVersionHeaderInterceptor())
                .addInterceptor(logging)
                .addInterceptor(new HttpCurlInterceptor()) // показ curl запроса в лог
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        //level: HEADERS, BASIC, BODY, NONE
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerHost.url("https://api.wordcards.example/Lingo/API/"))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // Same client and Gson converter as the main instance; only the base path differs.
        retrofitTvRadio = new Retrofit.Builder()
                .baseUrl(ServerHost.url("https://api.wordcards.example/game/basic/web/"))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // These constructors call retrofit.create or retrofitTvRadio.create, so they must stay
        // after both Retrofit fields are assigned or they would dereference null.
        login = new Login();
        update = new Update();
        rate = new Rate();
        certificate = new Certificate();
        abuse = new Abuse();
        radioTv = new RadioTv();
    }


    /**
     * Default used by most wrapper methods: a 30-second timeout and 3 retries.
     */
    private <T> Observable.Transformer<T, T> setup() {
        return setup(30, 3);
    }

    private <T> Observable.Transformer<T, T> setup(final int timeout, final int retries) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // retry sits after timeout, so a timeout error also triggers a resubscription,
                // which reissues the HTTP call. With the defaults a call can run 4 times, about
                // 120 seconds in the worst case before the error reaches the subscriber. With
                // retries 0 the first error is delivered as is.
                return observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .timeout(timeout, TimeUnit.SECONDS)
                        .retry(retries);
            }
        };
    }

    /**
     * Base subscriber that logs elapsed time on completion and a warning on error; subclasses
     * supply only onNext.
     */
    public abstract static class RESTSubscriber<T> extends Subscriber<T> {

        /**
         * When null, logging falls back to the class TAG.
         */
        private String tag = null;
        /**
         * Taken at construction rather than at subscription, so the logged time includes any delay
         * before subscribe.
         */
        protected long start;
        protected String name;

        public RESTSubscriber(String name) {
            this.name = name;
            this.start = System.currentTimeMillis();
        }

        @Override
        public void onCompleted() {
            Log.d(tag == null ? TAG : tag, name + " onCompleted[time] " + (System.currentTimeMillis() - start) + " ms");
        }

        @Override
        public void onError(Throwable throwable) {
            Log.w(tag == null ? TAG : tag, name, throwable);
        }

        @Override
        public abstract void onNext(T t);
    }

    /**
     * Wraps LoginService; each overridden method forwards its arguments unchanged.
     */
    public class Login implements LoginService {
        private LoginService loginService;

        private Login() {
            this.loginService = retrofit.create(LoginService.class);
        }

        @Override
        public Observable<LoginUserResponse> createUser(@Field("email") String email, @Field("nick") String username, @Field("pass") String password, @Field("rand_key") String randomKey, @Field("key") String key, @Field("lang") String lang) {
            return loginService.createUser(email, username, password, randomKey, key, lang)
                    .compose(REST.this.<LoginUserResponse>setup());
        }

        @Override
        public Observable<LoginUserResponse> createSocialNetworkUser(@Field("network") String network, @Field("soc_id") String id, @Field("rand_key") String randomKey, @Field("key") String key, @Field("lang") String lang) {
            return loginService.createSocialNetworkUser(network, id, randomKey, key, lang)
                    .compose(REST.this.<LoginUserResponse>setup());
        }

        @Override
        public Observable<LoginUserResponse> loginUser(@Field("email") String email, @Field("pass") String password, @Field("rand_key") String randomKey, @Field("key") String key, @Field("lang") String lang) {
            return loginService.loginUser(email, password, randomKey, key, lang)
                    .compose(REST.this.<LoginUserResponse>setup());
        }

        @Override
        public Observable<LoginUserResponse> loginSocialNetworkUser(@Field("network") String network, @Field("soc_id") String id, @Field("rand_key") String randomKey, @Field("key") String key, @Field("lang") String lang) {
            return loginService.loginSocialNetworkUser(network, id, randomKey, key, lang)
                    .compose(REST.this.<LoginUserResponse>setup());
        }

        @Override
        @Deprecated
        public Observable<LoginUserResponse> setUser(RequestBody body) {
            return loginService.setUser(body)
                    .compose(REST.this.<LoginUserResponse>setup());
        }

        /**
         * Builds the multipart form itself and sends it through the deprecated RequestBody
         * overload via this same instance, so the default setup transformer still applies.
         */
        public Observable<LoginUserResponse> setUser(int user_id, String user_name, String user_lang, String file_path) {
            Random r = new Random();
            // nextInt spans the whole int range, so the key text can be negative, for example
            // "-42".
            String randomKey = String.valueOf(r.nextInt());
            // The key is Utils.md5 of the random key concatenated with a fixed string, giving the
            // server a pair it can check together.
            String key = Utils.md5(String.valueOf(randomKey + "APP_KEY_PLACEHOLDER"));

            File file = FileUtils.getFile(file_path);
            // The body is tied to the file rather than to bytes in memory, so the file is read
            // when the request is written.
            RequestBody file_body = RequestBody.create(MediaType.parse("image/jpeg"), file);

            // The file goes in the form field User[userpic] under the file's own name.
            MultipartBody.Part file_part = MultipartBody.Part.createFormData("User[userpic]", file.getName(), file_body);

            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", user_id + "")
                    .addFormDataPart("rand_key", randomKey)
                    .addFormDataPart("key", key)
                    .addPart(file_part)
                    .build();

            return login.setUser(requestBody);
        }

        @Override
        public Observable<LoginUserResponse> getUser(@Field("user_id") int user_id, @Field("rand_key") String randomKey, @Field("key") String key, @Field("lang") String lang) {
            return loginService.getUser(user_id, randomKey, key, lang)
                    .compose(REST.this.<LoginUserResponse>setup());
        }

        @Override
        public Observable<LoginUserResponse> restorePassword(@Field("email") String email) {
            return loginService.restorePassword(email)
                    .compose(REST.this.<LoginUserResponse>setup());
        }

        @Override
        public Observable<SyncResponse> load_sync(@Field("user_id") long user_id) {
            // Sync calls use 300 seconds and zero retries, so a timed-out or failed call is not
            // sent again automatically.
            return loginService.load_sync(user_id)
                    .compose(REST.this.<SyncResponse>setup(5 * 60, 0)); // timeout 5 min
        }

        @Override
        public Observable<Void> save_sync(@Field("user_id") long user_id, @Field("marks") String marks) {
            return loginService.save_sync(user_id, marks)
                    .compose(REST.this.<Void>setup(5 * 60, 0)); // timeout 5 min
        }

        @Override
        public Observable<GradesResponse> get_grades(long user_id) {
            return loginService.get_grades(user_id)
                    .compose(REST.this.<GradesResponse>setup(5 * 60, 0)); // timeout 5 min
        }

        /**
         * Unlike get_grades, this has no observeOn, timeout or retry, so results arrive on an IO
         * thread and any error is delivered directly. Each server row is emitted on its own,
         * adjusted, and gathered back into one list.
         */
        public Observable<List<Grades>> normal_get_grades(final long user_id) {
            return loginService.get_grades(user_id)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Func1<GradesResponse, Observable<Grades>>() {
                        @Override
                        public Observable<Grades> call(GradesResponse gradesResponses) {
                            // A null response or null grades list becomes an empty stream, and
                            // toList then emits an empty list rather than failing.
                            if (gradesResponses != null && gradesResponses.grades != null) {
                                Log.d(TAG, "call: пробуем сохранить " + gradesResponses.grades.size());
                                return Observable.from(gradesResponses.grades);
                            } else {
                                Log.d(TAG, "call: loadGrades, сервер вернул пустой результат");
                                return Observable.empty();
                            }
                        }
                    })
                    .map(new Func1<Grades, Grades>() {
                        @Override
                        public Grades call(Grades gradesRow) {
                            // Each row is marked uploaded, has its scenario converted by
                            // Sync.getScenarioFromIos, and is bound to the requested user; a
                            // response with 3 rows yields a list of 3 such rows.
                            gradesRow.setUploaded(1);
                            gradesRow.setScenario(Sync.getScenarioFromIos(gradesRow.getScenario()));
                            gradesRow.set_user(user_id);
                            return gradesRow;
                        }
                    })
                    .toList();
        }

        @Override
        public Observable<List<Language>> getLangs() {
            // 30-second timeout with no retries.
            return loginService.getLangs()
                    .compose(REST.this.<List<Language>>setup(30, 0));
        }
    }


    /**
     * Wraps UpdatesService; every method except the downloads uses the default setup.
     */
    public class Update implements UpdatesService {

        private UpdatesService updateService;

        public Update() {
            this.updateService = retrofit.create(UpdatesService.class);
        }

        @Override
        public Observable<UpdateStatus> checkUpdate(@Query("ver") long ver) {
            return updateService.checkUpdate(ver)
                    .compose(REST.this.<UpdateStatus>setup());
        }

        @Override
        public Observable<JsonDataBase.PlaylistsJson> getUpdate() {
            return updateService.getUpdate()
                    .compose(REST.this.<JsonDataBase.PlaylistsJson>setup());
        }

        @Override
        public Observable<JsonDataBase.PlaylistsJson> getUpdateIsDev() {
            return updateService.getUpdateIsDev()
                    .compose(REST.this.<JsonDataBase.PlaylistsJson>setup());
        }

        @Override
        public Observable<JsonDataBase.PlaylistsJson> getAccessesIsDev() {
            return updateService.getAccessesIsDev()
                    .compose(REST.this.<JsonDataBase.PlaylistsJson>setup());
        }

        @Override
        public Observable<JsonDataBase.SlidesJson> getSlides() {
            return updateService.getSlides()
                    .compose(REST.this.<JsonDataBase.SlidesJson>setup());
        }


        @Override
        public Observable<JsonDataBase.WordsJson> getWords() {
            return updateService.getWords()
                    .compose(REST.this.<JsonDataBase.WordsJson>setup());
        }

        @Override
        public Observable<JsonDataBase.PhrasesJson> getPhrases() {
            return updateService.getPhrases()
                    .compose(REST.this.<JsonDataBase.PhrasesJson>setup());
        }

        @Deprecated
        @Override
        public Observable<retrofit2.Response<ResponseBody>> downloadFile(@Url String fileUrl) {
            // Only moves subscription to IO; there is no timeout, retry or main-thread delivery,
            // so the saving overload below also runs off the main thread.
            return updateService.downloadFile(fileUrl)
                    .subscribeOn(Schedulers.io());
        }

        /**
         * Downloads a file and saves it into destinationDir. It emits the saved File once, or
         * completes without emitting when anything fails.
         */
        public Observable<File> downloadFile(String url, final File destinationDir, @Nullable String destinationFileName) {
            // Copied into a final local so the anonymous Func1 below can capture it.
            final String finalDestinationFileName = destinationFileName;
            return downloadFile(url)
                    .flatMap(new Func1<retrofit2.Response<ResponseBody>, Observable<File>>() {
                        @Override
                        public Observable<File> call(retrofit2.Response<ResponseBody> response) {
                            try {
                                String contentDisposition = response.headers().get("Content-Disposition");

                                String fileName;
                                // Without a given name, the name comes from the header by removing
                                // the literal prefix; for example "attachment; filename=cards.zip"
                                // becomes "cards.zip".
                                if (finalDestinationFileName == null) {
                                    fileName = contentDisposition.replace("attachment; filename=", "");
                                } else {
                                    fileName = finalDestinationFileName;
                                }

                                final File destinationFile = new File(destinationDir, fileName);
                                // Only header-derived names are checked. A name like
                                // "../cards.zip" resolves outside the directory, throws here, and
                                // ends in the catch below.
                                if (finalDestinationFileName == null && !isInsideDir(destinationDir, destinationFile)) {
                                    throw new IOException("File name outside of destination directory: " + fileName);
                                }
                                BufferedSink sink = Okio.buffer(Okio.sink(destinationFile));
                                // The nested finally closes the sink first and then the response
                                // body, so the body is closed even if closing the sink throws.
                                try {
                                    sink.writeAll(response.body().source());
                                } finally {
                                    try {
                                        sink.close();
                                    } finally {
                                        response.body().close();
                                    }
                                }

                                // The file is already written at this point; this Observable just
                                // hands the finished File downstream and completes.
                                return Observable.create(new Observable.OnSubscribe<File>() {
                                    @Override
                                    public void call(Subscriber<? super File> subscriber) {
                                        subscriber.onNext(destinationFile);
                                        subscriber.onCompleted();
                                    }
                                });
                            } catch (Exception e) {
                                // Every exception, including the directory check and write errors,
                                // is only logged; the method then returns an empty stream, so the
                                // caller sees onCompleted with no File.
                                Log.w(TAG, e);
                            }
                            return Observable.empty();
                        }
                    });

        }

        /**
         * Compares canonical paths, which resolve "..", "." and symbolic links, so a name that
         * only looks local cannot escape the directory.
         */
        private boolean isInsideDir(File dir, File file) throws IOException {
            // A null dir falls back to the canonical form of an empty path, which is the process
            // working directory.
            String base = (dir == null ? new File("") : dir).getCanonicalPath();
            String path = file.getCanonicalPath();
            // Adding the separator stops sibling prefixes from matching: with base /data/app, the
            // path /data/app2/f fails but /data/app/f passes.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        }
    }

    /**
     * Wraps RateService; all three calls use the default 30-second, 3-retry setup.
     */
    public class Rate implements RateService {

        private RateService rateService;

        public Rate() {
            this.rateService = retrofit.create(RateService.class);
        }

        @Override
        public Observable<RateStatus> uploadRate(@Query("user") long userId, @Query("rate") int rate, @Query("time") int time, @Query("hash") String hash, @Query("lang") int lang) {
            return rateService.uploadRate(userId, rate, time, hash, lang)
                    .compose(REST.this.<RateStatus>setup());
        }

        @Override
        public Observable<RateStatus> getRate(@Query("user") long userId, @Query("period") Period period, @Query("hash") String hash) {
            return rateService.getRate(userId, period, hash)
                    .compose(REST.this.<RateStatus>setup());
        }

        @Override
        public Observable<RateStatus> getBest(@Query("period") Period period) {
            return rateService.getBest(period)
                    .compose(REST.this.<RateStatus>setup());
        }
    }

    /**
     * Wraps CertificateService.
     */
    public class Certificate implements CertificateService {

        private CertificateService certificateService;

        public Certificate() {
            this.certificateService = retrofit.create(CertificateService.class);
        }

        @Override
        public Observable<Response> getCertificate(@Field("fullname") String fullname, @Field("email") String email, @Field("phone") String phone, @Field("user_id") int user_id, @Field("user_lang") int user_lang, @Field("dict_lang") int dict_lang, @Field("update_version") long update_version, @Field("type") int certificate_type) {
            // Returned without setup, so no scheduler switch, timeout or retry is applied and the
            // caller decides the threads.
            return certificateService.getCertificate(fullname, email, phone, user_id, user_lang, dict_lang, update_version, certificate_type);
        }

        @Override
        public Observable<Void> save_grades(@Field("user_id") int user_id, @Field("grades") String grades) {
            // Logs the full grades payload at debug level before sending.
            Log.d(TAG, "save_grades: " + grades);
            return certificateService.save_grades(user_id, grades)
                    .compose(REST.this.<Void>setup());
        }
    }

    /**
     * Wraps AbuseService; postAbuse is forwarded without setup, so threading and error handling
     * are left to the caller.
     */
    public class Abuse implements AbuseService {

        private AbuseService abuseService;

        public Abuse() {
            this.abuseService = retrofit.create(AbuseService.class);
        }

        @Override
        public Observable<Response> postAbuse(@Field("user_id") int user_id, @Field("user_lang") int user_lang, @Field("dict_lang") int dict_lang, @Field("update_version") long update_version, @Field("card_id") long card_id, @Field("type") long type, @Field("abuse_type") int abuse_type, @Field("abuse_description") String abuse_description) {
            return abuseService.postAbuse(user_id, user_lang, dict_lang, update_version, card_id, type, abuse_type, abuse_description);
        }
    }


    /**
     * The only wrapper built on retrofitTvRadio; both calls are forwarded without setup, so the
     * caller chooses threads and there is no added timeout or retry.
     */
    public class RadioTv implements RadioTvService {

        private RadioTvService radioTvService;

        public RadioTv() {
            this.radioTvService = retrofitTvRadio.create(RadioTvService.class);
        }

        @Override
        public Observable<RadioVideoResponse> getTV(@Query("lang") int lang, @Query("user_lang") int userLang) {
            return radioTvService.getTV(lang, userLang);
        }

        @Override
        public Observable<RadioVideoResponse> getRadio(@Query("lang") int lang, @Query("user_lang") int userLang) {
            return radioTvService.getRadio(lang, userLang);
        }
    }
}
