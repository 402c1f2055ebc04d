// Stand-in replacement for lzy ImagePicker (com.lzy.imagepicker.bean.ImageItem), which Maven
// Central does not serve. Written from the app's calls: one picked image, read by its public
// fields.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** A file path the app can read. */
    public String path;
    public int width;
    public int height;
}
