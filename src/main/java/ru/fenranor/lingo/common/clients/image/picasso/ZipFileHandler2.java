/*
 * Picasso request handler for a configurable scheme, where the URI host names an archive file in
 * the app's external files directory and the path names the entry inside it. Unlike the streaming
 * handler, it reads the whole entry into memory and closes the archive before returning, so the
 * result holds no open file. init copies a bundled asset of the given name into that directory
 * once. getPath builds the location for both, so the name passed to init must match the host used
 * in URIs.
 */
package ru.fenranor.lingo.common.clients.image.picasso;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class ZipFileHandler2 extends RequestHandler {
    private static final String TAG = ZipFileHandler2.class.toString();
    public static final String SCHEME = "zip:";

    private Context context;
    private String scheme = SCHEME;
    private String path;
    private String name;

    public ZipFileHandler2(Context context, String scheme, String path, String name) {
        this.context = context;
        this.scheme = scheme;
        this.path = path;
        this.name = name;
    }

    @Override
    public boolean canHandleRequest(Request data) {
        String scheme = data.uri.getScheme() + ":";
        return this.scheme.equals(scheme);
    }

    @Override
    public Result load(Request data, int i) throws IOException {
        final Uri uri = data.uri;
        Log.d(TAG, uri.toString());

        final String host = uri.getHost();
        final String zipEntryPath = uri.getPath().substring(1);

        Log.d(TAG, "zip: " + host + ", path: " + zipEntryPath);

        ZipFile zipFile;
        try {
            zipFile = new ZipFile(getPath(context, host));
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            throw e;
        }

        ZipEntry zipEntry;
        try {
            zipEntry = zipFile.getEntry(zipEntryPath);
            if (zipEntry == null) {
                Log.d(TAG, "zipEntry " + zipEntryPath + "not found");
                zipFile.close();
                throw new IOException("zipEntry " + zipEntryPath + " not found");
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            throw e;
        }

        InputStream is;
        try {
            is = new ByteArrayInputStream(IOUtils.toByteArray(zipFile.getInputStream(zipEntry)));
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            throw e;
        } finally {
            zipFile.close();
        }

        return new Result(is, Picasso.LoadedFrom.DISK);
    }

    public static void init(Context context, String name) throws IOException {
        final File file = new File(getPath(context, name));
        // Only existence is checked, so any file already at that path is kept as it is and the
        // asset is not copied again.
        if (file.exists()) {
            return;
        }

        FileUtils.copyInputStreamToFile(context.getAssets().open(name), file);
    }

    public static String getPath(Context context, String name) {
        return context.getExternalFilesDir("") + "/" + name;
    }
}
