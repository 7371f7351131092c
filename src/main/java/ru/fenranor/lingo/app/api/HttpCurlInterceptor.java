/*
 * Logs every outgoing request as a shell curl command, then hands the same request on down the
 * chain. intercept calls toCurl, which writes the method, each header, a Content-Type taken from
 * the body when the headers lack one, the body or its size, and the URL last; quote wraps each
 * piece for a shell.
 */
package ru.fenranor.lingo.app.api;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

/**
 * Writes each request to the debug log as the curl command that repeats it. Text bodies are
 * written out; other bodies only by size. The request goes on unchanged.
 */
public class HttpCurlInterceptor implements Interceptor {

    private static final String TAG = "HttpCurl";
    /**
     * Bodies up to this many bytes are written out; a 5000-byte JSON body appears as --data-binary
     * '<5000 bytes>'.
     */
    private static final long MAX_BODY = 4096;

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, toCurl(request));
        return chain.proceed(request);
    }

    static String toCurl(Request request) throws IOException {
        StringBuilder curl = new StringBuilder("curl -X ").append(request.method());
        Headers headers = request.headers();
        for (int i = 0; i < headers.size(); i++) {
            curl.append(" -H ").append(quote(headers.name(i) + ": " + headers.value(i)));
        }
        RequestBody body = request.body();
        if (body != null) {
            MediaType type = body.contentType();
            if (type != null && headers.get("Content-Type") == null) {
                curl.append(" -H ").append(quote("Content-Type: " + type));
            }
            long length = body.contentLength();
            // contentLength is -1 when the size is unknown, so such bodies fall to the size form.
            if (isText(type) && length >= 0 && length <= MAX_BODY) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                // type is non-null here, since isText returned true; UTF-8 is used when the type
                // names no charset.
                Charset charset = type.charset(Charset.forName("UTF-8"));
                curl.append(" --data ").append(quote(buffer.readString(charset)));
            } else {
                curl.append(" --data-binary ").append(quote("<" + length + " bytes>"));
            }
        }
        curl.append(' ').append(quote(request.url().toString()));
        return curl.toString();
    }

    private static boolean isText(MediaType type) {
        if (type == null) return false;
        String subtype = type.subtype();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("x-www-form-urlencoded") || subtype.contains("xml");
    }

    private static String quote(String s) {
        // Closes the quote, adds an escaped quote and reopens it, so it's becomes 'it'\''s'.
        return "'" + s.replace("'", "'\\''") + "'";
    }
}
