package ru.fenranor.lingo;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Patterns;

import com.google.gson.Gson;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.fenranor.lingo.common.clients.image.picasso.ZipFileHandler;
import rx.Observable;

/**
 * Static helpers shared by the screens, jobs and sources.
 */
public class Utils {
    /** The bundled slide images, copied to where ZipFileHandler reads them. */
    public static final String IMAGES_ASSET = "images.zip";

    public static final Gson gson = new Gson();

    private static volatile boolean downloadInProgress;

    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Reader getReaderFromAssets(Context context, String fileName) throws IOException {
        return new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8);
    }

    /** Puts the bundled image archive where the slide images are read from. */
    public static void unpackZipFromAssets(Context context) throws IOException {
        try (InputStream in = context.getAssets().open(IMAGES_ASSET)) {
            FileUtils.copyInputStreamToFile(in, ZipFileHandler.getFile());
        }
    }

    /**
     * Puts a downloaded image archive in place of the current one; emits whether that worked.
     * The current archive is replaced only once the new one has been copied whole.
     */
    public static Observable<Boolean> unpackZipFileObservable(final Uri uri, final Context context) {
        return Observable.fromCallable(() -> {
            File target = ZipFileHandler.getFile();
            File temp = new File(target.getPath() + ".new");
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null) {
                    return false;
                }
                FileUtils.copyInputStreamToFile(in, temp);
                new java.util.zip.ZipFile(temp).close();
            } catch (IOException e) {
                temp.delete();
                return false;
            }
            return temp.renameTo(target);
        });
    }

    /** Queues the download with the system DownloadManager; returns its id, -1 on failure. */
    public static long downloadFile(Context context, String url) {
        try {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri)
                    .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
            long id = manager.enqueue(request);
            downloadInProgress = true;
            return id;
        } catch (RuntimeException e) {
            return -1L;
        }
    }

    public static boolean isDownloadInProgress() {
        return downloadInProgress;
    }

    public static void setDownloadInProgress(boolean inProgress) {
        downloadInProgress = inProgress;
    }

    /** Where a separately stored image lives on disk. */
    public static String getSecureName(String path) {
        return new File(LingoApp.getContext().getFilesDir(), "secure/" + md5(path)).getPath();
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String getRemindTime(int hours, int minutes) {
        return String.format(Locale.ROOT, "%d:%02d", hours, minutes);
    }

    /** The weekday names of the days set in the bit mask, Monday first, joined by ", ". */
    public static String daysToText(Context context, int days) {
        String[] names = context.getResources().getStringArray(R.array.daysToRemind);
        List<String> chosen = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if ((days & getDayOfWeek(i)) != 0) {
                chosen.add(names[i]);
            }
        }
        return android.text.TextUtils.join(", ", chosen);
    }

    /** The bit flag of a weekday, Monday being index 0. */
    public static int getDayOfWeek(int dayIndex) {
        return 1 << dayIndex;
    }
}
