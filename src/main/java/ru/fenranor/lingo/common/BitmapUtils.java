package ru.fenranor.lingo.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

/**
 * Bitmap helpers for pictures the user picks (the avatar upload).
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Decodes the image file at path so that it fits in maxW x maxH, keeping its aspect ratio. The
     * file is first decoded at the largest power-of-two reduction that is still at least as large
     * as the box, then scaled down to fit. A smaller picture is returned at its own size. Example:
     * a 4000x3000 picture in a 1080x1080 box is decoded at 2000x1500 and scaled to 1080x810.
     *
     * @throws IOException when the file cannot be decoded as an image
     */
    public static Bitmap myScaleBitmap(String path, int maxW, int maxH) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + path);
        }

        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, maxW, maxH);
        options.inJustDecodeBounds = false;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            throw new IOException("Not an image: " + path);
        }

        int width = decoded.getWidth();
        int height = decoded.getHeight();
        if (width <= maxW && height <= maxH) {
            return decoded;
        }
        float ratio = Math.min((float) maxW / width, (float) maxH / height);
        int newWidth = Math.max(1, Math.round(width * ratio));
        int newHeight = Math.max(1, Math.round(height * ratio));
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, newWidth, newHeight, true);
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }

    /**
     * The largest power of two that keeps both decoded sides at or above the box.
     */
    private static int calculateInSampleSize(int width, int height, int maxW, int maxH) {
        int inSampleSize = 1;
        while (width / (inSampleSize * 2) >= maxW && height / (inSampleSize * 2) >= maxH) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
