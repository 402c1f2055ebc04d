package com.melladex.ydlife.widget.wxphonto;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melladex.ydlife.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner page (a URL) with Glide. Built with a width and height, it loads the picture
 * at that size.
 */
public class GlideImageLoaderBanner extends ImageLoader {

    private int width;
    private int height;

    public GlideImageLoaderBanner() {
    }

    public GlideImageLoaderBanner(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (width > 0 && height > 0) {
            Glide.with(context).load(String.valueOf(path)).placeholder(R.drawable.default_image_1_1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).override(width, height).into(imageView);
        } else {
            Glide.with(context).load(String.valueOf(path)).placeholder(R.drawable.default_image_1_1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }
}
