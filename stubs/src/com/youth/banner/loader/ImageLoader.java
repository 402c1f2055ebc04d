// Stand-in replacement for the youth Banner library (com.youth.banner.loader.ImageLoader), which
// Maven Central does not serve. Written from the app's calls: makes each page's ImageView and
// fills it from the image path or URL.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
