// Stand-in replacement for lzy ImagePicker (com.lzy.imagepicker.loader.ImageLoader), which Maven
// Central does not serve. Written from the app's calls: the picker draws its grid through it.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
