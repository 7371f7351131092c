/*
 * Each request is rebuilt with the platform header and, when the package can be read, the version
 * headers. The package info is looked up on first need and kept in a volatile field for every
 * later request. A lookup that cannot run, or that fails, caches nothing, so the next request
 * tries again.
 */
package ru.fenranor.lingo.game.game;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ru.fenranor.lingo.LingoApp;

/**
 * Tells the server which build of the app is asking: the platform, and the version code and name
 * from the app's package. Without a running app only the platform is sent.
 */
public class BuildVersionHeaderInterceptor implements Interceptor {

    public static final String PLATFORM_HEADER = "X-App-Platform";
    public static final String BUILD_HEADER = "X-App-Build";
    public static final String VERSION_HEADER = "X-App-Version";

    private volatile PackageInfo packageInfo;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value of the same name already on the request instead of adding a
        // second one.
        Request.Builder builder = chain.request().newBuilder()
                .header(PLATFORM_HEADER, "android");
        PackageInfo info = packageInfo();
        if (info != null) {
            builder.header(BUILD_HEADER, String.valueOf(info.versionCode));
            // A package may have no versionName; then only the build code goes out.
            if (info.versionName != null) {
                builder.header(VERSION_HEADER, info.versionName);
            }
        }
        return chain.proceed(builder.build());
    }

    private PackageInfo packageInfo() {
        if (packageInfo == null) {
            Context context = LingoApp.getContext();
            // Before the app context exists nothing is cached, so early requests carry only the
            // platform header.
            if (context != null) {
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                    return null;
                }
            }
        }
        return packageInfo;
    }
}
