/*
 * Wrapper over Glide that loads a resource id or a URL into an ImageView. Options are a
 * placeholder drawable that is also used on error, a fixed size via override, no fade, or a circle
 * crop. Each call starts a fresh Glide request tied to the given context. The circle variants use
 * the private CircleTransform, which cuts a centred square from the bitmap and paints it through a
 * circular shader.
 */
package com.android.core.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Image loading through Glide: plain, circle-cropped, with a placeholder (also shown on error) and
 * an optional target size.
 */
public class Glides {

    private static Glides instance;

    public static Glides getInstance() {
        // Created on the first call and then reused; the object holds no state.
        if (instance == null) {
            instance = new Glides();
        }
        return instance;
    }

    public void load(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public void load(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    public void load(Context context, String url, ImageView imageView, int placeholderRes, int width, int height) {
        // override sets the target size in pixels, so a large image is not kept at full size.
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes)
                .override(width, height).into(imageView);
    }

    /**
     * Loads without the cross-fade, so a refreshed image does not flicker.
     */
    public void loadNew(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).dontAnimate().into(imageView);
    }

    public void loadCircle(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).transform(new CircleTransform(context)).into(imageView);
    }

    public void loadCircle(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes)
                .transform(new CircleTransform(context)).into(imageView);
    }

    public void loadCircle(Context context, String url, ImageView imageView, int placeholderRes, int width, int height) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes)
                .override(width, height).transform(new CircleTransform(context)).into(imageView);
    }

    /**
     * Crops the bitmap to the largest centred circle.
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The circle's diameter is the shorter side. A 200x100 bitmap gives size 100, x 50 and
            // y 0, so the middle 100x100 square is kept.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // Reuses a bitmap from Glide's pool when one of this size is available; otherwise a
            // new one is allocated.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // Drawing a circle with a shader of the square copies only the pixels inside the
            // circle into result, and anti-aliasing smooths its edge.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // Centre and radius are both half the side, so the circle touches all four edges.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in the cache key of transformed images, so it must stay the same
            // and differ from other transformations.
            return "com.android.core.control.Glides.CircleTransform";
        }
    }
}
