/*
 * Picasso request handler for zip URIs that reads entries from one fixed archive, data.zext in the
 * app's external "zip" files directory. The URI path without its leading slash names the entry,
 * and the host is only logged. load opens the archive, finds the entry and returns its stream; on
 * each failure after the archive opens, it is closed before the exception is rethrown.
 */
package ru.fenranor.lingo.common.clients.image.picasso;

import android.net.Uri;
import android.util.Log;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import ru.fenranor.lingo.LingoApp;

public class ZipFileHandler extends RequestHandler {
    private static final String TAG = ZipFileHandler.class.toString();

    public static File getFile() {
        return new File(LingoApp.getContext().getExternalFilesDir("zip") + "/data.zext");
    }

    @Override
    public boolean canHandleRequest(Request data) {
        String scheme = data.uri.getScheme() + ":";
        return "zip:".equals(scheme);
    }

    @Override
    public Result load(Request data, int i) throws IOException {
        Uri uri = data.uri;
        Log.d(TAG, uri.toString());

        String host = uri.getHost();
        String zipEntryPath = uri.getPath().substring(1);

        Log.d(TAG, "zip: " + host + ", path: " + zipEntryPath);

        ZipFile zipFile;
        // A failure here leaves nothing open, so the exception is logged and rethrown without
        // cleanup.
        try {
            zipFile = new ZipFile(getFile());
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
        // If the entry stream cannot be opened, no wrapper will ever own the archive, so it is
        // closed here before rethrowing.
        try {
            is = zipFile.getInputStream(zipEntry);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            zipFile.close();
            throw e;
        }

        // The ZipFile stays open until the returned entry stream is closed, then closes with it.
        final ZipFile openedZipFile = zipFile;
        return new Result(new FilterInputStream(is) {
            @Override
            public void close() throws IOException {
                // The finally closes the archive even when closing the entry stream throws.
                try {
                    super.close();
                } finally {
                    openedZipFile.close();
                }
            }
        }, Picasso.LoadedFrom.DISK);
    }
}
