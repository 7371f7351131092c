package ru.fenranor.lingo.common.clients.image.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.DimenRes;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds the picture's corners with the radius of a dimension
 * resource. The corners outside the radius become transparent.
 */
public class RoundedCornersTransform implements Transformation {

    private final float radius;

    public RoundedCornersTransform(Context context, @DimenRes int radius) {
        this.radius = context.getResources().getDimension(radius);
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), config);
        output.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(
                new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);

        // Picasso requires the source to be recycled when another bitmap is returned.
        source.recycle();
        return output;
    }

    /**
     * The radius is part of the key, so pictures rounded with different radii are cached apart.
     */
    @Override
    public String key() {
        return "rounded_corners(radius=" + radius + ")";
    }
}
